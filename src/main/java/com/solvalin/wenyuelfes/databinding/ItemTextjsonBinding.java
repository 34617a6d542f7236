/*
 * Turns an inflated item_textjson view tree into typed references. inflate creates the tree from
 * the layout, can add it to a parent, and then calls bind. bind looks up each required child below
 * the root and either builds the binding or throws. The fields are final and are filled once by
 * the private constructor, so every instance comes from bind with all five children present.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Binding for one item_textjson row: a title, collapsible content and the LookClick toggle holding
 * tvLook and imLook.
 */
public final class ItemTextjsonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LookClick;

  @NonNull
  public final ImageView imLook;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvTitle;

  private ItemTextjsonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LookClick,
      @NonNull ImageView imLook, @NonNull TextView tvContent, @NonNull TextView tvLook,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.LookClick = LookClick;
    this.imLook = imLook;
    this.tvContent = tvContent;
    this.tvLook = tvLook;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextjsonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextjsonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching goes through addView.
    View root = inflater.inflate(R.layout.item_textjson, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      // The view is added before bind runs, so if a child is missing the exception comes after the
      // root already sits in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView; the root itself is never matched by id.
   */
  @NonNull
  public static ItemTextjsonBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id.
    int id;
    missingId: {
      // Lookups run in a fixed order and id always holds the one being tried. If both imLook and
      // tvTitle are missing, the error names imLook only.
      id = R.id.LookClick;
      LinearLayout LookClick = ViewBindings.findChildViewById(rootView, id);
      if (LookClick == null) {
        break missingId;
      }

      id = R.id.imLook;
      ImageView imLook = ViewBindings.findChildViewById(rootView, id);
      if (imLook == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLook;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view exception.
      return new ItemTextjsonBinding((LinearLayout) rootView, LookClick, imLook, tvContent, tvLook,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
