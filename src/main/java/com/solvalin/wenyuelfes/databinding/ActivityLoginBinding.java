/*
 * Turns the activity_login layout into typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up each required child under that root in a fixed order. It
 * either returns a binding holding all five views or throws a NullPointerException naming the
 * first id it could not find. The binding keeps only final references, so one instance belongs to
 * one inflated tree.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds R.layout.activity_login: WeChat and QQ login buttons and the agreement check box with its
 * policy text.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the view passed to bind, cast to LinearLayout, so a layout
   * whose root is another type fails in bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewBack;

  @NonNull
  public final CheckBox viewCheck;

  @NonNull
  public final Button viewLogin;

  @NonNull
  public final Button viewLoginQQ;

  @NonNull
  public final TextView viewPolicy;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView viewBack,
      @NonNull CheckBox viewCheck, @NonNull Button viewLogin, @NonNull Button viewLoginQQ,
      @NonNull TextView viewPolicy) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewCheck = viewCheck;
    this.viewLogin = viewLogin;
    this.viewLoginQQ = viewLoginQQ;
    this.viewPolicy = viewPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching goes through addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView; the root itself is never matched by id.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id.
    int id;
    missingId: {
      // The lookup order decides which id the exception reports when several are missing. viewBack
      // is checked first, so if both viewBack and viewPolicy are absent, the message names
      // viewBack.
      id = R.id.viewBack;
      TextView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      CheckBox viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.viewLogin;
      Button viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.viewLoginQQ;
      Button viewLoginQQ = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginQQ == null) {
        break missingId;
      }

      id = R.id.viewPolicy;
      TextView viewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPolicy == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so no field of the binding is null.
      return new ActivityLoginBinding((LinearLayout) rootView, viewBack, viewCheck, viewLogin,
          viewLoginQQ, viewPolicy);
    }
    // id still holds the value set just before the break, and getResourceName turns it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
