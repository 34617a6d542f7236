/*
 * Binds the text-from-photo layout: a toolbar, a result text view and three buttons, reached
 * through typed fields. Both inflate overloads build the tree and pass it to bind. bind looks up
 * each child below the root and throws, naming the first absent one. bind can also be used on a
 * tree that has already been inflated.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds the child views of R.layout.activity_text_photo. bind throws before construction if any
 * required child is absent, so no field is null.
 */
public final class ActivityTextPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final Button viewIm;

  @NonNull
  public final Button viewKong;

  @NonNull
  public final Button viewWen;

  private ActivityTextPhotoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView txtResult, @NonNull Button viewIm, @NonNull Button viewKong, @NonNull Button viewWen) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtResult = txtResult;
    this.viewIm = viewIm;
    this.viewKong = viewKong;
    this.viewWen = viewWen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent gives the root LayoutParams from that parent.
    // The later addView does the attaching, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.activity_text_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout id is txt_result while the field is txtResult; the lookup goes by the layout's
      // id.
      id = R.id.txt_result;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.viewIm;
      Button viewIm = ViewBindings.findChildViewById(rootView, id);
      if (viewIm == null) {
        break missingId;
      }

      id = R.id.viewKong;
      Button viewKong = ViewBindings.findChildViewById(rootView, id);
      if (viewKong == null) {
        break missingId;
      }

      id = R.id.viewWen;
      Button viewWen = ViewBindings.findChildViewById(rootView, id);
      if (viewWen == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all five
      // children were found.
      return new ActivityTextPhotoBinding((LinearLayout) rootView, toolbar, txtResult, viewIm, viewKong, viewWen);
    }
    // id holds the lookup that failed. For example, with viewIm and viewWen both absent, the name
    // is for viewIm, because the search stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
