/*
 * Binds the activity_audio_online layout. inflate builds the view tree, and bind then finds four
 * required children below the root and passes them to the private constructor. The constructor is
 * reached only when every lookup succeeds, so each public field is non-null. Otherwise bind throws
 * a NullPointerException naming the first id it could not find.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvalin.wenyuelfes.R;

public final class ActivityAudioOnlineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btSure;

  @NonNull
  public final ImageView imDeldetText;

  /**
   * Bound to the id input_text.
   */
  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAudioOnlineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btSure, @NonNull ImageView imDeldetText,
      @NonNull AppCompatEditText inputText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.imDeldetText = imDeldetText;
    this.inputText = inputText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioOnlineBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    // After a break, id holds the failing lookup's id. The checks run btSure, imDeldetText,
    // input_text, toolbar, in that order, so with both imDeldetText and toolbar absent only
    // imDeldetText is reported.
    missingId: {
      id = R.id.btSure;
      MaterialButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.imDeldetText;
      ImageView imDeldetText = ViewBindings.findChildViewById(rootView, id);
      if (imDeldetText == null) {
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

      // The cast throws a ClassCastException unless the layout's top element is a
      // CoordinatorLayout.
      return new ActivityAudioOnlineBinding((CoordinatorLayout) rootView, btSure, imDeldetText,
          inputText, toolbar);
    }
    // The numeric id is turned into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
