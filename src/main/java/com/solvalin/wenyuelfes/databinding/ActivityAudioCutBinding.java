/*
 * bind finds eleven views under the root in declaration order and passes them to the private
 * constructor; the two inflate overloads inflate activity_audio_cut and hand its root to bind. The
 * start and end controls are all TextViews, the two toggles are CheckBoxes and save is a Button,
 * so the layout must use those widget types or their subclasses.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds the views of R.layout.activity_audio_cut: start/end steppers, the span, fades and save.
 */
public final class ActivityAudioCutBinding implements ViewBinding {
  /**
   * The LinearLayout root is kept private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * findChildViewById is generic, so the TextView type is checked only when bind assigns the
   * result; another widget under im_start_reduce throws ClassCastException there.
   */
  @NonNull
  public final TextView imStartReduce;

  @NonNull
  public final TextView imStartAdd;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView imEndReduce;

  @NonNull
  public final TextView imEndAdd;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final CheckBox viewDanRu;

  @NonNull
  public final CheckBox viewDanChu;

  @NonNull
  public final Button viewSave;

  /**
   * Only bind calls this, so none of the final fields can be null.
   */
  private ActivityAudioCutBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar viewToolbar,
      @NonNull TextView imStartReduce,
      @NonNull TextView imStartAdd,
      @NonNull TextView tvStartTime,
      @NonNull TextView imEndReduce,
      @NonNull TextView imEndAdd,
      @NonNull TextView tvEndTime,
      @NonNull TextView tvSelectTime,
      @NonNull CheckBox viewDanRu,
      @NonNull CheckBox viewDanChu,
      @NonNull Button viewSave) {
    this.rootView = rootView;
    this.viewToolbar = viewToolbar;
    this.imStartReduce = imStartReduce;
    this.imStartAdd = imStartAdd;
    this.tvStartTime = tvStartTime;
    this.imEndReduce = imEndReduce;
    this.imEndAdd = imEndAdd;
    this.tvEndTime = tvEndTime;
    this.tvSelectTime = tvSelectTime;
    this.viewDanRu = viewDanRu;
    this.viewDanChu = viewDanChu;
    this.viewSave = viewSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_width and layout_height, so the
    // root gets no LayoutParams from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of the parent, so bind
    // always receives the LinearLayout even when attaching.
    View root = inflater.inflate(R.layout.activity_audio_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioCutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order; a layout missing both tv_end_time and viewSave reports only
    // tv_end_time.
    missingId: {
      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.im_start_reduce;
      TextView imStartReduce = ViewBindings.findChildViewById(rootView, id);
      if (imStartReduce == null) {
        break missingId;
      }

      id = R.id.im_start_add;
      TextView imStartAdd = ViewBindings.findChildViewById(rootView, id);
      if (imStartAdd == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.im_end_reduce;
      TextView imEndReduce = ViewBindings.findChildViewById(rootView, id);
      if (imEndReduce == null) {
        break missingId;
      }

      id = R.id.im_end_add;
      TextView imEndAdd = ViewBindings.findChildViewById(rootView, id);
      if (imEndAdd == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // viewDanRu and viewDanChu must be CheckBoxes; a plain TextView under those ids passes the
      // null check but fails the cast.
      id = R.id.viewDanRu;
      CheckBox viewDanRu = ViewBindings.findChildViewById(rootView, id);
      if (viewDanRu == null) {
        break missingId;
      }

      id = R.id.viewDanChu;
      CheckBox viewDanChu = ViewBindings.findChildViewById(rootView, id);
      if (viewDanChu == null) {
        break missingId;
      }

      id = R.id.viewSave;
      Button viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ActivityAudioCutBinding((LinearLayout) rootView, viewToolbar, imStartReduce, imStartAdd, tvStartTime, imEndReduce, imEndAdd, tvEndTime, tvSelectTime, viewDanRu, viewDanChu, viewSave);
    }
    // The message carries the full resource name: the app package followed by ":id/viewSave" when
    // the Button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
