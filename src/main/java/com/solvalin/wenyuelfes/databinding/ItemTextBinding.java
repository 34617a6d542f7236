/*
 * Wraps one item_text row in a binding that holds its seven text views, so code filling a row
 * needs no further lookups in its tree. Creation goes inflate then bind: inflate builds the row
 * with the parent's layout params, and bind resolves each required child id in turn. bind either
 * returns a complete binding or throws NullPointerException naming the first absent id. Every
 * field is final and set once in the private constructor, so a binding kept with a row always
 * refers to that row's views.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Binding for one item_text row: name, duration, date, size, the online/local marker and the
 * conversion status.
 */
public final class ItemTextBinding implements ViewBinding {
  /**
   * The row's top view; getRoot hands out this same object every time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLastModified;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView viewLocal;

  @NonNull
  public final TextView viewOnline;

  /**
   * Reachable only from bind, which has already checked every view for null.
   */
  private ItemTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLastModified,
      @NonNull TextView tvName, @NonNull TextView tvSize, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView viewLocal, @NonNull TextView viewOnline) {
    this.rootView = rootView;
    this.tvLastModified = tvLastModified;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewLocal = viewLocal;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is built without layout params from any container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching goes through addView.
    View root = inflater.inflate(R.layout.item_text, parent, false);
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
  public static ItemTextBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id.
    int id;
    missingId: {
      id = R.id.tvLastModified;
      // The generic return type means a view found under this id that is not a TextView throws
      // ClassCastException here, before the null check.
      TextView tvLastModified = ViewBindings.findChildViewById(rootView, id);
      if (tvLastModified == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLocal;
      TextView viewLocal = ViewBindings.findChildViewById(rootView, id);
      if (viewLocal == null) {
        break missingId;
      }

      id = R.id.viewOnline;
      TextView viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemTextBinding((LinearLayout) rootView, tvLastModified, tvName, tvSize, tvStatus,
          tvTime, viewLocal, viewOnline);
    }
    // getResourceName gives the id's package:type/name form, so a missing tvStatus is reported by
    // its full resource name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
