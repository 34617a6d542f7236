/*
 * bind looks up five views under the root (the toolbar, the format RadioGroup, the two rate
 * TextViews and the save Button) and builds the binding; the inflate overloads inflate
 * activity_audio_format and pass its root to bind. A missing or wrongly typed child stops bind
 * with an exception, so an instance always has all five.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds the views of R.layout.activity_audio_format: format radios, bit rate, sample rate and save.
 */
public final class ActivityAudioFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * rgFormat is a RadioGroup, so the layout must hold a RadioGroup or a subclass under that id.
   */
  @NonNull
  public final RadioGroup rgFormat;

  @NonNull
  public final TextView viewTextBitRate;

  @NonNull
  public final TextView viewTextSamplingRate;

  @NonNull
  public final Button btSave;

  private ActivityAudioFormatBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar viewToolbar,
      @NonNull RadioGroup rgFormat,
      @NonNull TextView viewTextBitRate,
      @NonNull TextView viewTextSamplingRate,
      @NonNull Button btSave) {
    this.rootView = rootView;
    this.viewToolbar = viewToolbar;
    this.rgFormat = rgFormat;
    this.viewTextBitRate = viewTextBitRate;
    this.viewTextSamplingRate = viewTextSamplingRate;
    this.btSave = btSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and its layout_width and layout_height are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate returns the layout's root; inflating with attach true would return the
    // parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_audio_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFormatBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: viewToolbar, rgFormat, viewTextBitRate, viewTextSamplingRate, btSave; only
    // the first missing one is reported.
    missingId: {
      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.rgFormat;
      RadioGroup rgFormat = ViewBindings.findChildViewById(rootView, id);
      if (rgFormat == null) {
        break missingId;
      }

      id = R.id.viewTextBitRate;
      TextView viewTextBitRate = ViewBindings.findChildViewById(rootView, id);
      if (viewTextBitRate == null) {
        break missingId;
      }

      id = R.id.viewTextSamplingRate;
      TextView viewTextSamplingRate = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSamplingRate == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping the two TextViews would still
      // compile but bind the rates the wrong way round.
      return new ActivityAudioFormatBinding((LinearLayout) rootView, viewToolbar, rgFormat, viewTextBitRate, viewTextSamplingRate, btSave);
    }
    // For example, a layout without btSave gives "Missing required view with ID: " followed by the
    // app package and ":id/btSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
