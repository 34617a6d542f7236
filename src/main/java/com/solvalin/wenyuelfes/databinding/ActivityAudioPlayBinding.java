/*
 * Binds the activity_audio_play layout to typed fields. inflate produces the view tree, and bind
 * then looks up nine required children by id in a fixed order. Only when all nine are found does
 * it build an instance through the private constructor, so every public field is non-null. The
 * first missing child ends the lookup with a NullPointerException carrying that id's resource
 * name.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvalin.wenyuelfes.R;

public final class ActivityAudioPlayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout audioDelete;

  @NonNull
  public final RelativeLayout audioRename;

  @NonNull
  public final RelativeLayout audioShare;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final ImageView imPlay;

  /**
   * Bound to the id lottie_animation_view.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Only bind calls this, after confirming that each of the nine children exists.
   */
  private ActivityAudioPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout audioDelete, @NonNull RelativeLayout audioRename,
      @NonNull RelativeLayout audioShare, @NonNull TextView audioTime,
      @NonNull ImageView imPlay, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull SeekBar seekBar, @NonNull TextView totalTime, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.audioDelete = audioDelete;
    this.audioRename = audioRename;
    this.audioShare = audioShare;
    this.audioTime = audioTime;
    this.imPlay = imPlay;
    this.lottieAnimationView = lottieAnimationView;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens by hand on the next lines,
    // which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    // id lives outside the labelled block so that a break leaves it set to the id that failed. The
    // lookups run in the order written, so if seekBar and totalTime are both missing, the error
    // names seekBar because it is checked first.
    missingId: {
      id = R.id.audioDelete;
      RelativeLayout audioDelete = ViewBindings.findChildViewById(rootView, id);
      if (audioDelete == null) {
        break missingId;
      }

      id = R.id.audioRename;
      RelativeLayout audioRename = ViewBindings.findChildViewById(rootView, id);
      if (audioRename == null) {
        break missingId;
      }

      id = R.id.audioShare;
      RelativeLayout audioShare = ViewBindings.findChildViewById(rootView, id);
      if (audioShare == null) {
        break missingId;
      }

      id = R.id.audioTime;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.imPlay;
      ImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws a ClassCastException if the layout's top element is
      // some other type. It is reached only after all lookups succeed.
      return new ActivityAudioPlayBinding((CoordinatorLayout) rootView, audioDelete, audioRename,
          audioShare, audioTime, imPlay, lottieAnimationView, seekBar, totalTime, viewToolbar);
    }
    // getResourceName gives the readable package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
