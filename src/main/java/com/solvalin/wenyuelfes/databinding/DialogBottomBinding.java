/*
 * Gives dialog code typed access to the three required children of one inflated layout. Both
 * inflate overloads pass the new root to bind. bind finds each child by id in order and constructs
 * the instance only when all three exist, otherwise throwing with the first absent id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds the views of R.layout.dialog_bottom: title, the chosen clips and a confirm.
 */
public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button viewConfirm;

  /**
   * Private; bind calls it with views it has already found.
   */
  private DialogBottomBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvTitle, @NonNull Button viewConfirm) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root has no LayoutParams until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // This layout uses the snake_case id tv_title, unlike the tvTitle id in the confirm dialog.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      Button viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      return new DialogBottomBinding((LinearLayout) rootView, recyclerview, tvTitle, viewConfirm);
    }
    // If the layout lacks only viewConfirm, the first two lookups succeed and the message names
    // viewConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
