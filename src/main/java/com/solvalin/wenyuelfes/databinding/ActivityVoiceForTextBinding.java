/*
 * Gives activity code typed access to the six required children of one inflated layout. Both
 * inflate overloads hand the new root to bind. bind resolves the children by id in declaration
 * order and builds the instance only when all six are found; otherwise it throws with the name of
 * the first one absent.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds the child views of R.layout.activity_voice_for_text. bind throws before construction if any
 * required child is absent, so no field is null.
 */
public final class ActivityVoiceForTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTextCopy;

  @NonNull
  public final RelativeLayout rlVoiceReplay;

  @NonNull
  public final Button starttext;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView txtResult;

  /**
   * Private and unchecked; bind is the only caller.
   */
  private ActivityVoiceForTextBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlTextCopy, @NonNull RelativeLayout rlVoiceReplay, @NonNull Button starttext, @NonNull Toolbar toolbar, @NonNull TextView tvLanguage, @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.rlTextCopy = rlTextCopy;
    this.rlVoiceReplay = rlVoiceReplay;
    this.starttext = starttext;
    this.toolbar = toolbar;
    this.tvLanguage = tvLanguage;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceForTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned detached with no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceForTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; with true the inflater would return
    // the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_voice_for_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceForTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout ids here are snake_case while the fields are camel case. The lookup goes by the R
      // constant alone, so the field name plays no part in matching.
      id = R.id.rl_text_copy;
      // findChildViewById searches only below rootView; a view under this id that is not a
      // RelativeLayout throws ClassCastException at this assignment.
      RelativeLayout rlTextCopy = ViewBindings.findChildViewById(rootView, id);
      if (rlTextCopy == null) {
        break missingId;
      }

      id = R.id.rl_voice_replay;
      RelativeLayout rlVoiceReplay = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceReplay == null) {
        break missingId;
      }

      id = R.id.starttext;
      Button starttext = ViewBindings.findChildViewById(rootView, id);
      if (starttext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once all six children are found.
      return new ActivityVoiceForTextBinding((LinearLayout) rootView, rlTextCopy, rlVoiceReplay, starttext, toolbar, tvLanguage, txtResult);
    }
    // Only the first absent id is named: with starttext and txtResult both missing, the message
    // reports starttext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
