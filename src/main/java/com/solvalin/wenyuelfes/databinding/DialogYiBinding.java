/*
 * Binds the dialog_yi layout to typed fields for its two buttons, agreen and unagreen, and its two
 * text views, tv_title and tv_ys. Both inflate overloads inflate with attachToParent false and
 * then call bind. Attaching, when requested, happens through parent.addView, which throws if
 * parent is null. bind looks the four ids up in a fixed order and throws NullPointerException
 * naming the first one it cannot find.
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
 * Holds the views of R.layout.dialog_yi: the agreement prompt with agree and disagree.
 */
public final class DialogYiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agreen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final Button unagreen;

  /**
   * Private: instances come only from bind, which passes non-null views for every field.
   */
  private DialogYiBinding(@NonNull LinearLayout rootView, @NonNull Button agreen,
      @NonNull TextView tvTitle, @NonNull TextView tvYs, @NonNull Button unagreen) {
    this.rootView = rootView;
    this.agreen = agreen;
    this.tvTitle = tvTitle;
    this.tvYs = tvYs;
    this.unagreen = unagreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_yi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreen;
      // A view with this id that is not a Button fails the implicit generic cast with
      // ClassCastException before the null check.
      Button agreen = ViewBindings.findChildViewById(rootView, id);
      if (agreen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      id = R.id.unagreen;
      Button unagreen = ViewBindings.findChildViewById(rootView, id);
      if (unagreen == null) {
        break missingId;
      }

      return new DialogYiBinding((LinearLayout) rootView, agreen, tvTitle, tvYs, unagreen);
    }
    // Reached only through a break, so id holds the id that was missing; an id unknown to the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
