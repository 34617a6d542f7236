/*
 * Gives dialog code typed access to the four required children of one inflated layout: two text
 * views and two buttons. Both inflate overloads pass the new root to bind. bind looks each child
 * up by id in order, throws naming the first one absent, and otherwise builds the instance with
 * every field set.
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
 * Holds the views of R.layout.dialog_confirm: title, message, cancel and confirm.
 */
public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button viewCancel;

  @NonNull
  public final Button viewConfirm;

  /**
   * Private and unchecked; reached only from bind after all four lookups succeed.
   */
  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle, @NonNull Button viewCancel, @NonNull Button viewConfirm) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.viewCancel = viewCancel;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root is detached and has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      // NullPointerException here if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      // Assigned to Button, so a plain TextView under viewCancel throws ClassCastException even
      // though Button extends TextView.
      Button viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      Button viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // The root cast runs last, so a root of the wrong class is reported only after all four
      // children are found.
      return new DialogConfirmBinding((LinearLayout) rootView, tvMsg, tvTitle, viewCancel,
          viewConfirm);
    }
    // With both tvTitle and viewConfirm missing, the message names only tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
