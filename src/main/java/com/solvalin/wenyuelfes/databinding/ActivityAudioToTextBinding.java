/*
 * Binds the activity_audio_to_text layout to typed fields. inflate builds the view tree, and bind
 * then looks up fourteen required children by id, one after another. All of them must exist before
 * the private constructor runs, so each public field is non-null on any instance. The first child
 * not found stops the lookup, and bind throws a NullPointerException naming that id. The radio
 * group and its two buttons are found separately by id under the root, each as its own field.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvalin.wenyuelfes.R;

public final class ActivityAudioToTextBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final MaterialButton btSure;

  @NonNull
  public final TextView expendTime;

  @NonNull
  public final AppCompatImageView imAudio;

  /**
   * Bound to the id im_play.
   */
  @NonNull
  public final AppCompatImageView imPlay;

  @NonNull
  public final RadioGroup lanGroup;

  /**
   * Looked up by its own id under the root, not through lanGroup.
   */
  @NonNull
  public final RadioButton lanY;

  @NonNull
  public final RadioButton lanZ;

  @NonNull
  public final TextView playingTime;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Only bind calls this, after all fourteen children have been found.
   */
  private ActivityAudioToTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView audioName, @NonNull TextView audioTime, @NonNull MaterialButton btSure,
      @NonNull TextView expendTime, @NonNull AppCompatImageView imAudio,
      @NonNull AppCompatImageView imPlay, @NonNull RadioGroup lanGroup, @NonNull RadioButton lanY,
      @NonNull RadioButton lanZ, @NonNull TextView playingTime, @NonNull SeekBar seekBar,
      @NonNull TextView totalTime, @NonNull TextView useTime, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.audioTime = audioTime;
    this.btSure = btSure;
    this.expendTime = expendTime;
    this.imAudio = imAudio;
    this.imPlay = imPlay;
    this.lanGroup = lanGroup;
    this.lanY = lanY;
    this.lanZ = lanZ;
    this.playingTime = playingTime;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
    this.useTime = useTime;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_to_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioToTextBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    // id is declared before the block so that after a break it still names the failed lookup. The
    // checks follow the order written, so if lanY and useTime are both missing, only lanY is
    // reported, because it comes first.
    missingId: {
      id = R.id.audioName;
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
      MaterialButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.expendTime;
      TextView expendTime = ViewBindings.findChildViewById(rootView, id);
      if (expendTime == null) {
        break missingId;
      }

      id = R.id.imAudio;
      AppCompatImageView imAudio = ViewBindings.findChildViewById(rootView, id);
      if (imAudio == null) {
        break missingId;
      }

      id = R.id.im_play;
      AppCompatImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.lanGroup;
      RadioGroup lanGroup = ViewBindings.findChildViewById(rootView, id);
      if (lanGroup == null) {
        break missingId;
      }

      // lanY and lanZ are each required. A layout whose group holds only one of them fails here.
      id = R.id.lanY;
      RadioButton lanY = ViewBindings.findChildViewById(rootView, id);
      if (lanY == null) {
        break missingId;
      }

      id = R.id.lanZ;
      RadioButton lanZ = ViewBindings.findChildViewById(rootView, id);
      if (lanZ == null) {
        break missingId;
      }

      id = R.id.playingTime;
      TextView playingTime = ViewBindings.findChildViewById(rootView, id);
      if (playingTime == null) {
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

      id = R.id.useTime;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast throws a ClassCastException if the root is
      // not a CoordinatorLayout.
      return new ActivityAudioToTextBinding((CoordinatorLayout) rootView, audioName, audioTime,
          btSure, expendTime, imAudio, imPlay, lanGroup, lanY, lanZ, playingTime, seekBar,
          totalTime, useTime, viewToolbar);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
