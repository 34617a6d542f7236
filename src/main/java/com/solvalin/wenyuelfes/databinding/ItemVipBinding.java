/*
 * Binds the item_vip layout to typed fields so callers reach its views without repeated lookups.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up each
 * required child by ID and builds the immutable binding only when all of them are found. getRoot
 * then returns the inflated root. The first lookup that fails stops the search with an exception
 * naming the missing resource.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout viewPayStart;

  @NonNull
  public final LinearLayout viewPayStartB;

  @NonNull
  public final TextView viewStartName;

  @NonNull
  public final TextView viewStartPrice;

  @NonNull
  public final TextView viewStartPriceYuan;

  @NonNull
  public final TextView viewStartTopName;

  private ItemVipBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout viewPayStart, @NonNull LinearLayout viewPayStartB,
      @NonNull TextView viewStartName, @NonNull TextView viewStartPrice,
      @NonNull TextView viewStartPriceYuan, @NonNull TextView viewStartTopName) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.viewPayStart = viewPayStart;
    this.viewPayStartB = viewPayStartB;
    this.viewStartName = viewStartName;
    this.viewStartPrice = viewStartPrice;
    this.viewStartPriceYuan = viewStartPriceYuan;
    this.viewStartTopName = viewStartTopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters, and
    // the addView below attaches the view at most once. A true flag with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // The root itself serves as rlItem, so rlItem and getRoot() are the same view. A root that is
    // not a RelativeLayout fails here with ClassCastException before any lookup runs.
    RelativeLayout rlItem = (RelativeLayout) rootView;

    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming exactly the
    // view that was not found among the root's descendants.
    missingId: {
      id = R.id.viewPayStart;
      RelativeLayout viewPayStart = ViewBindings.findChildViewById(rootView, id);
      if (viewPayStart == null) {
        break missingId;
      }

      id = R.id.viewPayStartB;
      LinearLayout viewPayStartB = ViewBindings.findChildViewById(rootView, id);
      if (viewPayStartB == null) {
        break missingId;
      }

      id = R.id.viewStartName;
      TextView viewStartName = ViewBindings.findChildViewById(rootView, id);
      if (viewStartName == null) {
        break missingId;
      }

      id = R.id.viewStartPrice;
      TextView viewStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewStartPrice == null) {
        break missingId;
      }

      id = R.id.viewStartPriceYuan;
      TextView viewStartPriceYuan = ViewBindings.findChildViewById(rootView, id);
      if (viewStartPriceYuan == null) {
        break missingId;
      }

      id = R.id.viewStartTopName;
      TextView viewStartTopName = ViewBindings.findChildViewById(rootView, id);
      if (viewStartTopName == null) {
        break missingId;
      }

      return new ItemVipBinding((RelativeLayout) rootView, rlItem, viewPayStart, viewPayStartB,
          viewStartName, viewStartPrice, viewStartPriceYuan, viewStartTopName);
    }
    // getResourceName gives the full resource name for id. For example, if viewStartPrice is
    // absent, the search stops at that step and the message reports that ID, while the later views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
