/*
 * Gives dialog code typed access to the list and the cancel text of one inflated layout. Both
 * inflate overloads pass the new root to bind. bind finds the two children by id in order and
 * builds the instance only when both exist, otherwise throwing with the first absent id's name.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds the views of R.layout.dialog_rate: the list of rates and a cancel.
 */
public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private DialogRateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      // NullPointerException here when parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // tv_cancel is typed TextView, not Button, so any TextView subclass under this id passes the
      // assignment.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogRateBinding((LinearLayout) rootView, recyclerview, tvCancel);
    }
    // A layout missing both children reports recyclerview, the first one looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
