/*
 * Collects the twenty-six views of the activity_settings layout into final fields of one binding
 * object, with the ConstraintLayout root exposed through getRoot. The inflate overloads create the
 * view tree and then pass its root to bind; callers that already hold a root call bind themselves.
 * bind checks the views in the order the fields are declared and passes them positionally to the
 * private constructor, so that order and the constructor's parameter list must stay in step. The
 * first view that cannot be found ends the binding with an exception naming its resource.
 */
package com.solvebex.mathmagic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.mathmagic.R;
import com.solvebex.mathmagic.utility.RegularTextView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight ivX fields are all AppCompatImageView; the two ivSetting ones are looked up and
   * required like the others.
   */
  @NonNull
  public final AppCompatImageView ivDailyReminder;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final AppCompatImageView ivLan;

  @NonNull
  public final AppCompatImageView ivMoreApps;

  @NonNull
  public final AppCompatImageView ivReminder;

  @NonNull
  public final AppCompatImageView ivSettingClose;

  @NonNull
  public final AppCompatImageView ivSettingLogo;

  @NonNull
  public final AppCompatImageView ivTimer;

  /**
   * layoutSetting1 to layoutSetting6 are ConstraintLayouts found below the root, separate from the
   * root ConstraintLayout itself.
   */
  @NonNull
  public final ConstraintLayout layoutSetting1;

  @NonNull
  public final ConstraintLayout layoutSetting2;

  @NonNull
  public final ConstraintLayout layoutSetting3;

  @NonNull
  public final ConstraintLayout layoutSetting4;

  @NonNull
  public final ConstraintLayout layoutSetting5;

  @NonNull
  public final ConstraintLayout layoutSetting6;

  /**
   * The six line fields are typed as plain View, so their lookups accept a view of any class under
   * those ids.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineDailyReminder;

  @NonNull
  public final View lineFeedback;

  @NonNull
  public final View lineMoreApps;

  @NonNull
  public final View lineReminder;

  @NonNull
  public final View lineTimer;

  @NonNull
  public final RegularTextView tvDailyReminder;

  @NonNull
  public final RegularTextView tvFeedback;

  @NonNull
  public final RegularTextView tvLan;

  @NonNull
  public final RegularTextView tvMoreApps;

  @NonNull
  public final RegularTextView tvReminder;

  @NonNull
  public final RegularTextView tvTimer;

  /**
   * Several parameters share a type and are told apart only by position, so a new view has to go
   * in at the same place here, in the field list and in bind's constructor call.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDailyReminder, @NonNull AppCompatImageView ivFeedback,
      @NonNull AppCompatImageView ivLan, @NonNull AppCompatImageView ivMoreApps,
      @NonNull AppCompatImageView ivReminder, @NonNull AppCompatImageView ivSettingClose,
      @NonNull AppCompatImageView ivSettingLogo, @NonNull AppCompatImageView ivTimer,
      @NonNull ConstraintLayout layoutSetting1, @NonNull ConstraintLayout layoutSetting2,
      @NonNull ConstraintLayout layoutSetting3, @NonNull ConstraintLayout layoutSetting4,
      @NonNull ConstraintLayout layoutSetting5, @NonNull ConstraintLayout layoutSetting6,
      @NonNull View line, @NonNull View lineDailyReminder, @NonNull View lineFeedback,
      @NonNull View lineMoreApps, @NonNull View lineReminder, @NonNull View lineTimer,
      @NonNull RegularTextView tvDailyReminder, @NonNull RegularTextView tvFeedback,
      @NonNull RegularTextView tvLan, @NonNull RegularTextView tvMoreApps,
      @NonNull RegularTextView tvReminder, @NonNull RegularTextView tvTimer) {
    this.rootView = rootView;
    this.ivDailyReminder = ivDailyReminder;
    this.ivFeedback = ivFeedback;
    this.ivLan = ivLan;
    this.ivMoreApps = ivMoreApps;
    this.ivReminder = ivReminder;
    this.ivSettingClose = ivSettingClose;
    this.ivSettingLogo = ivSettingLogo;
    this.ivTimer = ivTimer;
    this.layoutSetting1 = layoutSetting1;
    this.layoutSetting2 = layoutSetting2;
    this.layoutSetting3 = layoutSetting3;
    this.layoutSetting4 = layoutSetting4;
    this.layoutSetting5 = layoutSetting5;
    this.layoutSetting6 = layoutSetting6;
    this.line = line;
    this.lineDailyReminder = lineDailyReminder;
    this.lineFeedback = lineFeedback;
    this.lineMoreApps = lineMoreApps;
    this.lineReminder = lineReminder;
    this.lineTimer = lineTimer;
    this.tvDailyReminder = tvDailyReminder;
    this.tvFeedback = tvFeedback;
    this.tvLan = tvLan;
    this.tvMoreApps = tvMoreApps;
    this.tvReminder = tvReminder;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Both overloads pass through the three-argument inflate, so bind runs on every path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; with true it would return the
    // parent, which bind must not receive.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id below.
    int id;
    missingId: {
      // id changes before every lookup, so a break carries the id of the first missing view; later
      // views are not checked at all.
      id = R.id.ivDailyReminder;
      AppCompatImageView ivDailyReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyReminder == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivLan;
      AppCompatImageView ivLan = ViewBindings.findChildViewById(rootView, id);
      if (ivLan == null) {
        break missingId;
      }

      id = R.id.ivMoreApps;
      AppCompatImageView ivMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreApps == null) {
        break missingId;
      }

      id = R.id.ivReminder;
      AppCompatImageView ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.ivSettingClose;
      AppCompatImageView ivSettingClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingClose == null) {
        break missingId;
      }

      id = R.id.ivSettingLogo;
      AppCompatImageView ivSettingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLogo == null) {
        break missingId;
      }

      id = R.id.ivTimer;
      AppCompatImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      // From here the lookups move to the six nested ConstraintLayouts; a view under one of these
      // ids that is not a ConstraintLayout throws ClassCastException at the assignment rather than
      // breaking out.
      id = R.id.layoutSetting1;
      ConstraintLayout layoutSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting1 == null) {
        break missingId;
      }

      id = R.id.layoutSetting2;
      ConstraintLayout layoutSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting2 == null) {
        break missingId;
      }

      id = R.id.layoutSetting3;
      ConstraintLayout layoutSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting3 == null) {
        break missingId;
      }

      id = R.id.layoutSetting4;
      ConstraintLayout layoutSetting4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting4 == null) {
        break missingId;
      }

      id = R.id.layoutSetting5;
      ConstraintLayout layoutSetting5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting5 == null) {
        break missingId;
      }

      id = R.id.layoutSetting6;
      ConstraintLayout layoutSetting6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting6 == null) {
        break missingId;
      }

      // For the View-typed lines a null result is the only way to fail, since no narrower type is
      // checked.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineDailyReminder;
      View lineDailyReminder = ViewBindings.findChildViewById(rootView, id);
      if (lineDailyReminder == null) {
        break missingId;
      }

      id = R.id.lineFeedback;
      View lineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lineFeedback == null) {
        break missingId;
      }

      id = R.id.lineMoreApps;
      View lineMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (lineMoreApps == null) {
        break missingId;
      }

      id = R.id.lineReminder;
      View lineReminder = ViewBindings.findChildViewById(rootView, id);
      if (lineReminder == null) {
        break missingId;
      }

      id = R.id.lineTimer;
      View lineTimer = ViewBindings.findChildViewById(rootView, id);
      if (lineTimer == null) {
        break missingId;
      }

      // The six text views come last, so if both ivTimer and tvTimer were missing, the exception
      // would name ivTimer.
      id = R.id.tvDailyReminder;
      RegularTextView tvDailyReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyReminder == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      RegularTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvLan;
      RegularTextView tvLan = ViewBindings.findChildViewById(rootView, id);
      if (tvLan == null) {
        break missingId;
      }

      id = R.id.tvMoreApps;
      RegularTextView tvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApps == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      RegularTextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      RegularTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups have succeeded; the cast is where a
      // non-ConstraintLayout root fails.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, ivDailyReminder, ivFeedback,
          ivLan, ivMoreApps, ivReminder, ivSettingClose, ivSettingLogo, ivTimer, layoutSetting1,
          layoutSetting2, layoutSetting3, layoutSetting4, layoutSetting5, layoutSetting6, line,
          lineDailyReminder, lineFeedback, lineMoreApps, lineReminder, lineTimer, tvDailyReminder,
          tvFeedback, tvLan, tvMoreApps, tvReminder, tvTimer);
    }
    // The int id from the break is turned into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised instead of building a binding with any null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
