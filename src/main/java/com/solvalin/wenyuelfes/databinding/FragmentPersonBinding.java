/*
 * Gives typed access to the views of the person screen layout, rooted in a CoordinatorLayout.
 * inflate builds fragment_person and passes it to bind; bind can also be called on an existing
 * view tree. bind looks up eleven child views by id, one after another. If all eleven are present,
 * it packs them with the root into a new object; if not, it stops at the first absent one and
 * throws an exception naming it. getRoot then hands back the root for the caller to display.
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

/**
 * The constructor is private, so bind is the only way in, and each field it fills has passed a
 * null check first.
 */
public final class FragmentPersonBinding implements ViewBinding {
  /**
   * This is the CoordinatorLayout that bind received. getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout viewAudioList;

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
  public final RelativeLayout viewQQLine;

  @NonNull
  public final RelativeLayout viewTextList;

  @NonNull
  public final TextView viewVip;

  @NonNull
  public final TextView viewVipTime;

  @NonNull
  public final TextView viewVipTitle;

  private FragmentPersonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout viewAudioList, @NonNull RelativeLayout viewFeedback,
      @NonNull RelativeLayout viewMore, @NonNull ImageView viewPersonImg,
      @NonNull TextView viewPersonName, @NonNull RelativeLayout viewQQ,
      @NonNull RelativeLayout viewQQLine, @NonNull RelativeLayout viewTextList,
      @NonNull TextView viewVip, @NonNull TextView viewVipTime, @NonNull TextView viewVipTitle) {
    this.rootView = rootView;
    this.viewAudioList = viewAudioList;
    this.viewFeedback = viewFeedback;
    this.viewMore = viewMore;
    this.viewPersonImg = viewPersonImg;
    this.viewPersonName = viewPersonName;
    this.viewQQ = viewQQ;
    this.viewQQLine = viewQQLine;
    this.viewTextList = viewTextList;
    this.viewVip = viewVip;
    this.viewVipTime = viewVipTime;
    this.viewVipTitle = viewVipTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Handing parent to the inflater gives the root layout params that fit that parent, while
   * attaching is left to the addView call below. A true attachToParent therefore needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    // Set just before every lookup, so after a break it names the view that was missing rather
    // than the last one found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. The return inside is
    // reached only when all eleven views exist.
    missingId: {
      id = R.id.viewAudioList;
      RelativeLayout viewAudioList = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioList == null) {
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

      id = R.id.viewQQLine;
      RelativeLayout viewQQLine = ViewBindings.findChildViewById(rootView, id);
      if (viewQQLine == null) {
        break missingId;
      }

      id = R.id.viewTextList;
      RelativeLayout viewTextList = ViewBindings.findChildViewById(rootView, id);
      if (viewTextList == null) {
        break missingId;
      }

      // The same id name appears as an ImageView in FragmentHomeBinding and as a RelativeLayout in
      // FragmentToolBinding. Each binding declares the type its own layout uses, and a mismatch
      // fails at this assignment with a ClassCastException.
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

      // Casting rootView throws ClassCastException if bind was given a view that is not a
      // CoordinatorLayout.
      return new FragmentPersonBinding((CoordinatorLayout) rootView, viewAudioList, viewFeedback,
          viewMore, viewPersonImg, viewPersonName, viewQQ, viewQQLine, viewTextList, viewVip,
          viewVipTime, viewVipTitle);
    }
    // For example, a missing viewQQ gives "Missing required view with ID:
    // com.solvalin.wenyuelfes:id/viewQQ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
