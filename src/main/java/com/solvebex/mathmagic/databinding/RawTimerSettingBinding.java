/*
 * Binds the raw_timer_setting layout: a radio group, four radio buttons and a title text view
 * under a ConstraintLayout root. inflate inflates the layout detached, optionally adds it to a
 * parent and calls bind. bind looks up each of the six views by ID in a fixed order and builds the
 * binding only if none is missing. The buttons are found by their own IDs below the root, so the
 * binding does not depend on them being direct children of the group.
 */
package com.solvebex.mathmagic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.mathmagic.R;
import com.solvebex.mathmagic.utility.RegularTextView;

public final class RawTimerSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup rgTimerSetting;

  @NonNull
  public final RadioButton rv0Seconds;

  @NonNull
  public final RadioButton rv10Seconds;

  @NonNull
  public final RadioButton rv15Seconds;

  @NonNull
  public final RadioButton rv20Seconds;

  @NonNull
  public final RegularTextView tvTimerSettingTitle;

  /**
   * Private: bind calls it only after all six views are found, so no field is null.
   */
  private RawTimerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup rgTimerSetting, @NonNull RadioButton rv0Seconds,
      @NonNull RadioButton rv10Seconds, @NonNull RadioButton rv15Seconds,
      @NonNull RadioButton rv20Seconds, @NonNull RegularTextView tvTimerSettingTitle) {
    this.rootView = rootView;
    this.rgTimerSetting = rgTimerSetting;
    this.rv0Seconds = rv0Seconds;
    this.rv10Seconds = rv10Seconds;
    this.rv15Seconds = rv15Seconds;
    this.rv20Seconds = rv20Seconds;
    this.tvTimerSettingTitle = tvTimerSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawTimerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawTimerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent; with attachToParent true, a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.raw_timer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawTimerSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The group is checked first, so a layout lacking both the group and a button reports the
      // group.
      id = R.id.rg_timer_setting;
      RadioGroup rgTimerSetting = ViewBindings.findChildViewById(rootView, id);
      if (rgTimerSetting == null) {
        break missingId;
      }

      id = R.id.rv_0_seconds;
      RadioButton rv0Seconds = ViewBindings.findChildViewById(rootView, id);
      if (rv0Seconds == null) {
        break missingId;
      }

      id = R.id.rv_10_seconds;
      RadioButton rv10Seconds = ViewBindings.findChildViewById(rootView, id);
      if (rv10Seconds == null) {
        break missingId;
      }

      id = R.id.rv_15_seconds;
      RadioButton rv15Seconds = ViewBindings.findChildViewById(rootView, id);
      if (rv15Seconds == null) {
        break missingId;
      }

      id = R.id.rv_20_seconds;
      RadioButton rv20Seconds = ViewBindings.findChildViewById(rootView, id);
      if (rv20Seconds == null) {
        break missingId;
      }

      id = R.id.tv_timer_setting_title;
      RegularTextView tvTimerSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSettingTitle == null) {
        break missingId;
      }

      // The cast happens only after every lookup passes and needs the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new RawTimerSettingBinding((ConstraintLayout) rootView, rgTimerSetting, rv0Seconds,
          rv10Seconds, rv15Seconds, rv20Seconds, tvTimerSettingTitle);
    }
    // For a missing rv_15_seconds, the group, rv_0_seconds and rv_10_seconds pass, id equals
    // R.id.rv_15_seconds at the break, and rv_20_seconds and the title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
