/*
 * Gives dialog code typed access to the two required buttons of one inflated layout. inflate
 * produces the tree and passes it to bind, which finds both by id and builds the instance,
 * throwing with the first absent id's name otherwise.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds the views of R.layout.dialog_media: open VIP and close (the message is fixed text).
 */
public final class DialogMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Button despite its tv prefix; bind's assignment enforces that type.
   */
  @NonNull
  public final Button tvClose;

  @NonNull
  public final Button viewStart;

  private DialogMediaBinding(@NonNull LinearLayout rootView, @NonNull Button tvClose,
      @NonNull Button viewStart) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root is returned detached with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; true would make the inflater return the
    // parent.
    View root = inflater.inflate(R.layout.dialog_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvClose;
      Button tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.viewStart;
      // Reached only if tvClose was found; a non-Button under viewStart throws ClassCastException
      // here.
      Button viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      return new DialogMediaBinding((LinearLayout) rootView, tvClose, viewStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
