/*
 * Binds the activity_text layout, locating an AppCompatImageView, an AppCompatEditText, a Toolbar,
 * a TextView and four RelativeLayouts beneath a CoordinatorLayout root. Both inflate overloads
 * delegate to bind, which looks the eight views up in declaration order. It either returns a
 * complete binding or throws a NullPointerException naming the first missing id.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

public final class ActivityTextBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView imPlay;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final RelativeLayout viewCopy;

  @NonNull
  public final RelativeLayout viewPlay;

  @NonNull
  public final RelativeLayout viewTxt;

  @NonNull
  public final RelativeLayout viewWorld;

  /**
   * Reachable only from bind, which supplies views already found to be non-null.
   */
  private ActivityTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView imPlay, @NonNull AppCompatEditText inputText,
      @NonNull Toolbar toolbar, @NonNull TextView tvPlay, @NonNull RelativeLayout viewCopy,
      @NonNull RelativeLayout viewPlay, @NonNull RelativeLayout viewTxt,
      @NonNull RelativeLayout viewWorld) {
    this.rootView = rootView;
    this.imPlay = imPlay;
    this.inputText = inputText;
    this.toolbar = toolbar;
    this.tvPlay = tvPlay;
    this.viewCopy = viewCopy;
    this.viewPlay = viewPlay;
    this.viewTxt = viewTxt;
    this.viewWorld = viewWorld;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.activity_text, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Each break leaves id on the view that failed; with im_play, input_text and toolbar present
    // but tv_play missing, the thrown message names tv_play.
    missingId: {
      id = R.id.im_play;
      AppCompatImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.input_text;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_play;
      // Held as a plain TextView here, so any TextView subclass under tv_play satisfies the
      // assignment.
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.viewCopy;
      RelativeLayout viewCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewCopy == null) {
        break missingId;
      }

      id = R.id.viewPlay;
      RelativeLayout viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.viewTxt;
      RelativeLayout viewTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewTxt == null) {
        break missingId;
      }

      id = R.id.viewWorld;
      RelativeLayout viewWorld = ViewBindings.findChildViewById(rootView, id);
      if (viewWorld == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here even after all eight
      // views have been found.
      return new ActivityTextBinding((CoordinatorLayout) rootView, imPlay, inputText, toolbar,
          tvPlay, viewCopy, viewPlay, viewTxt, viewWorld);
    }
    // Runs only after a break; getResourceName converts the stored id into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
