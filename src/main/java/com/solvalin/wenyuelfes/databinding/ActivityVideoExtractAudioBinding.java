/*
 * Binds the video-to-audio layout: a video player, a radio group with five format buttons, a
 * toolbar and the extract button, all as typed fields. Callers either inflate the layout, which
 * passes the new tree to bind, or call bind on an existing tree. bind resolves all nine children
 * by id before any construction happens, so a binding exists only when every field is non-null.
 * The binding keeps no selection state, so which format is checked must be read from the radio
 * views themselves.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds R.layout.activity_video_extract_audio: the video, the output format choice (rgVoice with
 * mp3, aac, m4a, wav, flac) and the extract button.
 */
public final class ActivityVideoExtractAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton aac;

  @NonNull
  public final RadioButton flac;

  @NonNull
  public final RadioButton m4a;

  @NonNull
  public final RadioButton mp3;

  /**
   * Looked up by its own id, separately from the five RadioButton fields; it is not derived from
   * them.
   */
  @NonNull
  public final RadioGroup rgVoice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button tvVideoAudio;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final RadioButton wav;

  private ActivityVideoExtractAudioBinding(@NonNull LinearLayout rootView, @NonNull RadioButton aac,
      @NonNull RadioButton flac, @NonNull RadioButton m4a, @NonNull RadioButton mp3,
      @NonNull RadioGroup rgVoice, @NonNull Toolbar toolbar, @NonNull Button tvVideoAudio,
      @NonNull VideoView videoView, @NonNull RadioButton wav) {
    this.rootView = rootView;
    this.aac = aac;
    this.flac = flac;
    this.m4a = m4a;
    this.mp3 = mp3;
    this.rgVoice = rgVoice;
    this.toolbar = toolbar;
    this.tvVideoAudio = tvVideoAudio;
    this.videoView = videoView;
    this.wav = wav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoExtractAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root. With no parent to build LayoutParams from, the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching goes through addView.
    View root = inflater.inflate(R.layout.activity_video_extract_audio, parent, false);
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
  public static ActivityVideoExtractAudioBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id.
    int id;
    missingId: {
      // The radio buttons are checked before their group. So if both aac and rg_voice are missing,
      // the message names aac.
      id = R.id.aac;
      RadioButton aac = ViewBindings.findChildViewById(rootView, id);
      if (aac == null) {
        break missingId;
      }

      id = R.id.flac;
      RadioButton flac = ViewBindings.findChildViewById(rootView, id);
      if (flac == null) {
        break missingId;
      }

      id = R.id.m4a;
      RadioButton m4a = ViewBindings.findChildViewById(rootView, id);
      if (m4a == null) {
        break missingId;
      }

      id = R.id.mp3;
      RadioButton mp3 = ViewBindings.findChildViewById(rootView, id);
      if (mp3 == null) {
        break missingId;
      }

      id = R.id.rg_voice;
      RadioGroup rgVoice = ViewBindings.findChildViewById(rootView, id);
      if (rgVoice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_video_audio;
      Button tvVideoAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAudio == null) {
        break missingId;
      }

      // The lookup result is assigned as a VideoView. A different view class under this id fails
      // with a ClassCastException at this assignment instead of being reported as missing.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.wav;
      RadioButton wav = ViewBindings.findChildViewById(rootView, id);
      if (wav == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityVideoExtractAudioBinding((LinearLayout) rootView, aac, flac, m4a, mp3,
          rgVoice, toolbar, tvVideoAudio, videoView, wav);
    }
    // Reached only through a break. getResourceName gives a package:id/entry name, such as one
    // ending in id/rg_voice, and the exception reports the view by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
