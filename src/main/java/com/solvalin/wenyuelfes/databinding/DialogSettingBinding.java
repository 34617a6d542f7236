/*
 * Wraps the dialog_setting layout in typed references, so callers reach its radio group, two seek
 * bars, two labels, close button and four voice radio buttons without repeated lookups. Both
 * inflate overloads end in bind, which searches the inflated tree for each required id and builds
 * the binding only when every view is present. The one-argument inflate gives the root no layout
 * params from a parent; the three-argument form takes them from parent and attaches through
 * addView when asked. All fields are final, so a binding keeps pointing at the same view objects
 * for its lifetime.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds the views of R.layout.dialog_setting: the voice radio group, speed and volume bars with
 * their labels, and the close button.
 */
public final class DialogSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgVoice;

  @NonNull
  public final SeekBar sbVoiceStep;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final Button tvClose;

  @NonNull
  public final TextView tvVoiceStep;

  @NonNull
  public final TextView tvVoiceVolume;

  @NonNull
  public final RadioButton voiceMan;

  @NonNull
  public final RadioButton voiceWoman;

  @NonNull
  public final RadioButton voiceXiaoYao;

  @NonNull
  public final RadioButton voiceYaYa;

  private DialogSettingBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgVoice,
      @NonNull SeekBar sbVoiceStep, @NonNull SeekBar sbVolume, @NonNull Button tvClose,
      @NonNull TextView tvVoiceStep, @NonNull TextView tvVoiceVolume,
      @NonNull RadioButton voiceMan, @NonNull RadioButton voiceWoman,
      @NonNull RadioButton voiceXiaoYao, @NonNull RadioButton voiceYaYa) {
    this.rootView = rootView;
    this.rgVoice = rgVoice;
    this.sbVoiceStep = sbVoiceStep;
    this.sbVolume = sbVolume;
    this.tvClose = tvClose;
    this.tvVoiceStep = tvVoiceStep;
    this.tvVoiceVolume = tvVoiceVolume;
    this.voiceMan = voiceMan;
    this.voiceWoman = voiceWoman;
    this.voiceXiaoYao = voiceXiaoYao;
    this.voiceYaYa = voiceYaYa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error code below, with id still
    // holding the id that was not found. The lookups run in a fixed order, so if rg_voice and
    // sb_volume are both absent, the message names rg_voice.
    missingId: {
      id = R.id.rg_voice;
      // findChildViewById is generic, so a view with this id but a different class fails the
      // implicit cast with ClassCastException rather than reaching the null check.
      RadioGroup rgVoice = ViewBindings.findChildViewById(rootView, id);
      if (rgVoice == null) {
        break missingId;
      }

      id = R.id.sb_voice_step;
      SeekBar sbVoiceStep = ViewBindings.findChildViewById(rootView, id);
      if (sbVoiceStep == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tvClose;
      Button tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_voice_step;
      TextView tvVoiceStep = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceStep == null) {
        break missingId;
      }

      id = R.id.tv_voice_volume;
      TextView tvVoiceVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceVolume == null) {
        break missingId;
      }

      id = R.id.voiceMan;
      RadioButton voiceMan = ViewBindings.findChildViewById(rootView, id);
      if (voiceMan == null) {
        break missingId;
      }

      id = R.id.voiceWoman;
      RadioButton voiceWoman = ViewBindings.findChildViewById(rootView, id);
      if (voiceWoman == null) {
        break missingId;
      }

      id = R.id.voiceXiaoYao;
      RadioButton voiceXiaoYao = ViewBindings.findChildViewById(rootView, id);
      if (voiceXiaoYao == null) {
        break missingId;
      }

      id = R.id.voiceYaYa;
      RadioButton voiceYaYa = ViewBindings.findChildViewById(rootView, id);
      if (voiceYaYa == null) {
        break missingId;
      }

      return new DialogSettingBinding((LinearLayout) rootView, rgVoice, sbVoiceStep, sbVolume,
          tvClose, tvVoiceStep, tvVoiceVolume, voiceMan, voiceWoman, voiceXiaoYao, voiceYaYa);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
