/*
 * Gives typed access to the views of the tool screen layout, whose root is a LinearLayout. inflate
 * builds fragment_tool and passes it to bind, which also works on a view tree built elsewhere.
 * bind checks eight ids in a fixed order. Only when every check succeeds does it construct the
 * binding; otherwise it throws, naming the first missing id.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Reachable only through bind and its private constructor, so none of the public view fields can
 * be null.
 */
public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ViewPhoto;

  @NonNull
  public final RelativeLayout ViewWorks;

  @NonNull
  public final ImageView imIm;

  @NonNull
  public final RelativeLayout viewCut;

  @NonNull
  public final RelativeLayout viewExtract;

  @NonNull
  public final RelativeLayout viewMerge;

  @NonNull
  public final RelativeLayout viewMix;

  @NonNull
  public final RelativeLayout viewVip;

  private FragmentToolBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ViewPhoto,
      @NonNull RelativeLayout ViewWorks, @NonNull ImageView imIm, @NonNull RelativeLayout viewCut,
      @NonNull RelativeLayout viewExtract, @NonNull RelativeLayout viewMerge,
      @NonNull RelativeLayout viewMix, @NonNull RelativeLayout viewVip) {
    this.rootView = rootView;
    this.ViewPhoto = ViewPhoto;
    this.ViewWorks = ViewWorks;
    this.imIm = imIm;
    this.viewCut = viewCut;
    this.viewExtract = viewExtract;
    this.viewMerge = viewMerge;
    this.viewMix = viewMix;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, but attaching happens
    // separately. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // Updated before each search, so after a break it holds the id of the view that was not found.
    int id;
    // Leaving this labeled block by break skips the return and reaches the throw below.
    missingId: {
      id = R.id.ViewPhoto;
      RelativeLayout ViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ViewPhoto == null) {
        break missingId;
      }

      id = R.id.ViewWorks;
      RelativeLayout ViewWorks = ViewBindings.findChildViewById(rootView, id);
      if (ViewWorks == null) {
        break missingId;
      }

      // The id here is im_im with an underscore, while the field is imIm. The field name does not
      // have to match the id spelling, so renaming one does not rename the other.
      id = R.id.im_im;
      ImageView imIm = ViewBindings.findChildViewById(rootView, id);
      if (imIm == null) {
        break missingId;
      }

      id = R.id.viewCut;
      RelativeLayout viewCut = ViewBindings.findChildViewById(rootView, id);
      if (viewCut == null) {
        break missingId;
      }

      id = R.id.viewExtract;
      RelativeLayout viewExtract = ViewBindings.findChildViewById(rootView, id);
      if (viewExtract == null) {
        break missingId;
      }

      id = R.id.viewMerge;
      RelativeLayout viewMerge = ViewBindings.findChildViewById(rootView, id);
      if (viewMerge == null) {
        break missingId;
      }

      id = R.id.viewMix;
      RelativeLayout viewMix = ViewBindings.findChildViewById(rootView, id);
      if (viewMix == null) {
        break missingId;
      }

      id = R.id.viewVip;
      RelativeLayout viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new FragmentToolBinding((LinearLayout) rootView, ViewPhoto, ViewWorks, imIm, viewCut,
          viewExtract, viewMerge, viewMix, viewVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
