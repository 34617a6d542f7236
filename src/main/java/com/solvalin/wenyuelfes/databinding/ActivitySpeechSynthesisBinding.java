/*
 * Binds the activity_speech_synthesis layout under a CoordinatorLayout root, collecting fourteen
 * child views: two ImageViews, an AppCompatImageView, an AppCompatEditText, six RelativeLayouts,
 * two TextViews, an AppCompatTextView and a Toolbar. Callers either inflate through one of the
 * overloads or hand an existing tree to bind, and both paths run the same ordered lookups.
 * Construction succeeds only when every view is present, so holders of a binding can use each
 * field without null checks.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

public final class ActivitySpeechSynthesisBinding implements ViewBinding {
  /**
   * Private top view, exposed only through getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imDeldetAudio;

  @NonNull
  public final ImageView imDeldetText;

  @NonNull
  public final AppCompatImageView imPlay;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final RelativeLayout rlAddText;

  @NonNull
  public final RelativeLayout rlBgAudio;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlVoiceSave;

  @NonNull
  public final RelativeLayout rlVoiceSetting;

  @NonNull
  public final TextView tvBgAudioName;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final AppCompatTextView tvPlay;

  @NonNull
  public final RelativeLayout viewBgAudio;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Only bind calls this, passing views it has already found; the argument order must match the
   * field list, since several arguments share a type and a swap would still compile.
   */
  private ActivitySpeechSynthesisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imDeldetAudio, @NonNull ImageView imDeldetText,
      @NonNull AppCompatImageView imPlay, @NonNull AppCompatEditText inputText,
      @NonNull RelativeLayout rlAddText, @NonNull RelativeLayout rlBgAudio,
      @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlVoiceSave,
      @NonNull RelativeLayout rlVoiceSetting, @NonNull TextView tvBgAudioName,
      @NonNull TextView tvLength, @NonNull AppCompatTextView tvPlay,
      @NonNull RelativeLayout viewBgAudio, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.imDeldetAudio = imDeldetAudio;
    this.imDeldetText = imDeldetText;
    this.imPlay = imPlay;
    this.inputText = inputText;
    this.rlAddText = rlAddText;
    this.rlBgAudio = rlBgAudio;
    this.rlPlay = rlPlay;
    this.rlVoiceSave = rlVoiceSave;
    this.rlVoiceSetting = rlVoiceSetting;
    this.tvBgAudioName = tvBgAudioName;
    this.tvLength = tvLength;
    this.tvPlay = tvPlay;
    this.viewBgAudio = viewBgAudio;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechSynthesisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind expects; any
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_speech_synthesis, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechSynthesisBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Some ids differ from their field names, for example imPlay is looked up as im_play and
    // inputText as input_text, so renaming an id in the layout means changing its line here. A
    // break jumps out with id holding the first absent view's id.
    missingId: {
      id = R.id.imDeldetAudio;
      ImageView imDeldetAudio = ViewBindings.findChildViewById(rootView, id);
      if (imDeldetAudio == null) {
        break missingId;
      }

      id = R.id.imDeldetText;
      ImageView imDeldetText = ViewBindings.findChildViewById(rootView, id);
      if (imDeldetText == null) {
        break missingId;
      }

      id = R.id.im_play;
      // The result is cast to AppCompatImageView on assignment, so a view under im_play that is
      // not one raises ClassCastException rather than the missing-view error.
      AppCompatImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.input_text;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.rl_add_text;
      RelativeLayout rlAddText = ViewBindings.findChildViewById(rootView, id);
      if (rlAddText == null) {
        break missingId;
      }

      id = R.id.rlBgAudio;
      RelativeLayout rlBgAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlBgAudio == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_voice_save;
      RelativeLayout rlVoiceSave = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceSave == null) {
        break missingId;
      }

      id = R.id.rl_voice_setting;
      RelativeLayout rlVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceSetting == null) {
        break missingId;
      }

      id = R.id.tvBgAudioName;
      TextView tvBgAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvBgAudioName == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_play;
      // Held here as an AppCompatTextView, while the activity_text binding holds the same tv_play
      // id as a plain TextView.
      AppCompatTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.viewBgAudio;
      RelativeLayout viewBgAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewBgAudio == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast throws ClassCastException if
      // the layout's top view is not a CoordinatorLayout.
      return new ActivitySpeechSynthesisBinding((CoordinatorLayout) rootView, imDeldetAudio,
          imDeldetText, imPlay, inputText, rlAddText, rlBgAudio, rlPlay, rlVoiceSave,
          rlVoiceSetting, tvBgAudioName, tvLength, tvPlay, viewBgAudio, viewToolbar);
    }
    // Converts the remembered id to its resource name; for example, if rl_play is absent after the
    // earlier views were found, the message names the rl_play entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
