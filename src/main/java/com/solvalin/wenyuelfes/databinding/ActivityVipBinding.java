/*
 * Gives activity code typed access to the eight required children of one inflated layout. Both
 * inflate overloads end in bind, which looks each child up by id in declaration order and throws
 * on the first one absent. Otherwise it casts the root and calls the private constructor. bind may
 * also be given a tree inflated elsewhere.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds the child views of R.layout.activity_vip. bind throws before construction if any
 * required child is absent, so no field is null.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aLiPay;

  @NonNull
  public final RadioButton aLiPaySelect;

  @NonNull
  public final TextView payXY;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewPay;

  @NonNull
  public final RelativeLayout weChatPay;

  @NonNull
  public final RadioButton weChatSelect;

  /**
   * Private and unchecked; bind passes only views it has already found, which is what makes the
   * NonNull fields hold.
   */
  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aLiPay,
      @NonNull RadioButton aLiPaySelect, @NonNull TextView payXY,
      @NonNull RecyclerView recyclerview, @NonNull Toolbar toolbar, @NonNull TextView viewPay,
      @NonNull RelativeLayout weChatPay, @NonNull RadioButton weChatSelect) {
    this.rootView = rootView;
    this.aLiPay = aLiPay;
    this.aLiPaySelect = aLiPaySelect;
    this.payXY = payXY;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.viewPay = viewPay;
    this.weChatPay = weChatPay;
    this.weChatSelect = weChatSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no LayoutParams from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams. Attaching through addView
    // keeps bind working on the layout root, whereas inflating with true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the child that was not
    // found.
    missingId: {
      id = R.id.aLiPay;
      // Searches the subtrees of rootView's direct children, never rootView itself, and yields
      // null when rootView is not a ViewGroup. A match of another class fails with
      // ClassCastException at this assignment.
      RelativeLayout aLiPay = ViewBindings.findChildViewById(rootView, id);
      if (aLiPay == null) {
        break missingId;
      }

      id = R.id.aLiPaySelect;
      RadioButton aLiPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (aLiPaySelect == null) {
        break missingId;
      }

      id = R.id.payXY;
      TextView payXY = ViewBindings.findChildViewById(rootView, id);
      if (payXY == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPay;
      TextView viewPay = ViewBindings.findChildViewById(rootView, id);
      if (viewPay == null) {
        break missingId;
      }

      id = R.id.weChatPay;
      RelativeLayout weChatPay = ViewBindings.findChildViewById(rootView, id);
      if (weChatPay == null) {
        break missingId;
      }

      id = R.id.weChatSelect;
      RadioButton weChatSelect = ViewBindings.findChildViewById(rootView, id);
      if (weChatSelect == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a non-LinearLayout root that
      // holds every child fails with ClassCastException rather than the missing-view message.
      return new ActivityVipBinding((LinearLayout) rootView, aLiPay, aLiPaySelect, payXY,
          recyclerview, toolbar, viewPay, weChatPay, weChatSelect);
    }
    // With both toolbar and weChatSelect absent, the break comes at toolbar and only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
