/*
 * Binds the activity_person layout by inflating it, finding its eleven required child views by id,
 * and holding them as final fields next to the top CoordinatorLayout. Both inflate overloads lead
 * into bind, which looks each view up in a fixed order. It builds the object only when every view
 * is present, and otherwise throws a NullPointerException naming the first missing id. Once built,
 * the fields never change, so a binding stays tied to the one view tree it was made from.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

public final class ActivityPersonBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private so callers reach it only through getRoot(), which
   * returns it with its concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final RelativeLayout viewFeedback;

  @NonNull
  public final RelativeLayout viewMore;

  @NonNull
  public final ImageView viewPersonImg;

  @NonNull
  public final TextView viewPersonName;

  @NonNull
  public final RelativeLayout viewQQ;

  @NonNull
  public final RelativeLayout viewTextList;

  @NonNull
  public final TextView viewVip;

  @NonNull
  public final TextView viewVipTime;

  @NonNull
  public final TextView viewVipTitle;

  @NonNull
  public final RelativeLayout viewWorks;

  /**
   * Private, so instances come only from bind, which passes views it has already found and checked
   * for null.
   */
  private ActivityPersonBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView viewBack,
      @NonNull RelativeLayout viewFeedback, @NonNull RelativeLayout viewMore,
      @NonNull ImageView viewPersonImg, @NonNull TextView viewPersonName,
      @NonNull RelativeLayout viewQQ, @NonNull RelativeLayout viewTextList,
      @NonNull TextView viewVip, @NonNull TextView viewVipTime, @NonNull TextView viewVipTitle,
      @NonNull RelativeLayout viewWorks) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewFeedback = viewFeedback;
    this.viewMore = viewMore;
    this.viewPersonImg = viewPersonImg;
    this.viewPersonName = viewPersonName;
    this.viewQQ = viewQQ;
    this.viewTextList = viewTextList;
    this.viewVip = viewVip;
    this.viewVipTime = viewVipTime;
    this.viewVipTitle = viewVipTitle;
    this.viewWorks = viewWorks;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, which is what bind needs; a parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Each failed lookup jumps past the return to the lines after this block, so the thrown
    // message names the first view missing in this order; for example, if viewBack is found but
    // viewFeedback is not, id still holds the viewFeedback id when the block is left.
    missingId: {
      id = R.id.viewBack;
      // Searches the root's descendants; a view found under this id but of another class fails
      // with ClassCastException at this assignment, not with the missing-view error.
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewFeedback;
      RelativeLayout viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.viewMore;
      RelativeLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.viewPersonImg;
      ImageView viewPersonImg = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonImg == null) {
        break missingId;
      }

      id = R.id.viewPersonName;
      TextView viewPersonName = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonName == null) {
        break missingId;
      }

      id = R.id.viewQQ;
      RelativeLayout viewQQ = ViewBindings.findChildViewById(rootView, id);
      if (viewQQ == null) {
        break missingId;
      }

      id = R.id.viewTextList;
      RelativeLayout viewTextList = ViewBindings.findChildViewById(rootView, id);
      if (viewTextList == null) {
        break missingId;
      }

      id = R.id.viewVip;
      TextView viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      id = R.id.viewVipTime;
      TextView viewVipTime = ViewBindings.findChildViewById(rootView, id);
      if (viewVipTime == null) {
        break missingId;
      }

      id = R.id.viewVipTitle;
      TextView viewVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewVipTitle == null) {
        break missingId;
      }

      id = R.id.viewWorks;
      RelativeLayout viewWorks = ViewBindings.findChildViewById(rootView, id);
      if (viewWorks == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CoordinatorLayout, even when
      // every child view was found.
      return new ActivityPersonBinding((CoordinatorLayout) rootView, viewBack, viewFeedback,
          viewMore, viewPersonImg, viewPersonName, viewQQ, viewTextList, viewVip, viewVipTime,
          viewVipTitle, viewWorks);
    }
    // Only reached through a break; the name comes back in package:type/entry form, such as one
    // ending in id/viewFeedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
