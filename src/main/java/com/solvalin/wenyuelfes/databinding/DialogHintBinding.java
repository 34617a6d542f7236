/*
 * Gives dialog code typed access to the two required children of one inflated layout, a close
 * button and a text view. inflate creates the tree and passes it to bind. bind finds both by id
 * and builds the instance, or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds the views of R.layout.dialog_hint: a message and its close button.
 */
public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a Button despite its tv prefix; bind's assignment enforces that type.
   */
  @NonNull
  public final Button tvClose;

  @NonNull
  public final TextView tvHint;

  private DialogHintBinding(@NonNull LinearLayout rootView, @NonNull Button tvClose,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvClose;
      // A plain TextView under tvClose fails here with ClassCastException, since it is not a
      // Button.
      Button tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new DialogHintBinding((LinearLayout) rootView, tvClose, tvHint);
    }
    // With both children absent only tvClose is named, as it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
