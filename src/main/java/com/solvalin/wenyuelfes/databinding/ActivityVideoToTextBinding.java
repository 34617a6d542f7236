/*
 * Gives activity code typed access to the five required children of one inflated layout. Either
 * inflate overload builds the tree and passes its root to bind, and bind can also take a tree
 * inflated elsewhere. bind resolves each child by id in declaration order and reaches the private
 * constructor only when every lookup succeeds, so an instance never holds a null field.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds R.layout.activity_video_to_text: the video preview, its name and duration, and the start
 * button.
 */
public final class ActivityVideoToTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final Button btSure;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private and unchecked: bind is the only caller and passes only views it has already found.
   */
  private ActivityVideoToTextBinding(@NonNull LinearLayout rootView, @NonNull TextView audioName,
      @NonNull TextView audioTime, @NonNull Button btSure, @NonNull VideoView videoView,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.audioTime = audioTime;
    this.btSure = btSure;
    this.videoView = videoView;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityVideoToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's LayoutParams from, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching goes through addView.
    View root = inflater.inflate(R.layout.activity_video_to_text, parent, false);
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
  public static ActivityVideoToTextBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id.
    int id;
    missingId: {
      id = R.id.audioName;
      // findChildViewById looks inside each direct child of rootView in turn and returns the first
      // match. The result is cast at this assignment, so a view of another class under this id
      // throws ClassCastException.
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.audioTime;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.btSure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityVideoToTextBinding((LinearLayout) rootView, audioName, audioTime, btSure,
          videoView, viewToolbar);
    }
    // Only the first absent id is reported: if audioTime and btSure are both missing, the break at
    // audioTime skips btSure's lookup. The name comes back in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
