/*
 * Gives dialog code typed access to the seven required children of one inflated layout: a close
 * button and six text views. Both inflate overloads pass the new root to bind. bind looks the
 * children up by id in declaration order, stops at the first one absent and throws with its name,
 * and otherwise casts the root and calls the private constructor.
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
 * Holds the views of R.layout.dialog_select: the six sort choices and a close.
 */
public final class DialogSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button viewClose;

  @NonNull
  public final TextView viewNameASC;

  @NonNull
  public final TextView viewNameDESC;

  @NonNull
  public final TextView viewSizeASC;

  @NonNull
  public final TextView viewSizeDESC;

  @NonNull
  public final TextView viewTimeASC;

  @NonNull
  public final TextView viewTimeDESC;

  /**
   * Private and unchecked; bind passes it only views it has found, in the same order as its
   * lookups.
   */
  private DialogSelectBinding(@NonNull LinearLayout rootView, @NonNull Button viewClose,
      @NonNull TextView viewNameASC, @NonNull TextView viewNameDESC, @NonNull TextView viewSizeASC,
      @NonNull TextView viewSizeDESC, @NonNull TextView viewTimeASC,
      @NonNull TextView viewTimeDESC) {
    this.rootView = rootView;
    this.viewClose = viewClose;
    this.viewNameASC = viewNameASC;
    this.viewNameDESC = viewNameDESC;
    this.viewSizeASC = viewSizeASC;
    this.viewSizeDESC = viewSizeDESC;
    this.viewTimeASC = viewTimeASC;
    this.viewTimeDESC = viewTimeDESC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root is returned detached, with no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root, so bind searches the right tree; attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewClose;
      // findChildViewById searches only the subtrees of rootView's direct children; a view under
      // viewClose that is not a Button throws ClassCastException here.
      Button viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewNameASC;
      // The six remaining fields are typed TextView, so any TextView subclass, a Button included,
      // passes these assignments.
      TextView viewNameASC = ViewBindings.findChildViewById(rootView, id);
      if (viewNameASC == null) {
        break missingId;
      }

      id = R.id.viewNameDESC;
      TextView viewNameDESC = ViewBindings.findChildViewById(rootView, id);
      if (viewNameDESC == null) {
        break missingId;
      }

      id = R.id.viewSizeASC;
      TextView viewSizeASC = ViewBindings.findChildViewById(rootView, id);
      if (viewSizeASC == null) {
        break missingId;
      }

      id = R.id.viewSizeDESC;
      TextView viewSizeDESC = ViewBindings.findChildViewById(rootView, id);
      if (viewSizeDESC == null) {
        break missingId;
      }

      id = R.id.viewTimeASC;
      TextView viewTimeASC = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeASC == null) {
        break missingId;
      }

      id = R.id.viewTimeDESC;
      TextView viewTimeDESC = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeDESC == null) {
        break missingId;
      }

      // Reached only after all seven lookups; the root cast comes last.
      return new DialogSelectBinding((LinearLayout) rootView, viewClose, viewNameASC, viewNameDESC,
          viewSizeASC, viewSizeDESC, viewTimeASC, viewTimeDESC);
    }
    // With viewSizeASC and viewTimeDESC both absent, the break at viewSizeASC skips the rest and
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
