/*
 * Binds the activity_choose_game layout and exposes a back icon, nine game containers and nine
 * game name labels as typed final fields. Both inflate overloads produce a view tree and pass it
 * to bind. bind looks up all nineteen child views in a fixed order: back icon, then containers 1
 * to 9, then labels 1 to 9. It builds the binding only when every view is present, and otherwise
 * throws with the first missing ID. getRoot hands back the ConstraintLayout root that bind was
 * given.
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

/**
 * Instances are immutable: every view reference is final and set once by the private constructor.
 * The field names follow the layout IDs one to one, such as layoutGame5 for R.id.layoutGame5.
 */
public final class ActivityChooseGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutGame1;

  @NonNull
  public final ConstraintLayout layoutGame2;

  @NonNull
  public final ConstraintLayout layoutGame3;

  @NonNull
  public final ConstraintLayout layoutGame4;

  @NonNull
  public final ConstraintLayout layoutGame5;

  @NonNull
  public final ConstraintLayout layoutGame6;

  @NonNull
  public final ConstraintLayout layoutGame7;

  @NonNull
  public final ConstraintLayout layoutGame8;

  @NonNull
  public final ConstraintLayout layoutGame9;

  @NonNull
  public final RegularTextView tvGameName1;

  @NonNull
  public final RegularTextView tvGameName2;

  @NonNull
  public final RegularTextView tvGameName3;

  @NonNull
  public final RegularTextView tvGameName4;

  @NonNull
  public final RegularTextView tvGameName5;

  @NonNull
  public final RegularTextView tvGameName6;

  @NonNull
  public final RegularTextView tvGameName7;

  @NonNull
  public final RegularTextView tvGameName8;

  @NonNull
  public final RegularTextView tvGameName9;

  /**
   * Private, so instances come only from bind, which reaches this call only after all nineteen
   * lookups returned non-null views.
   */
  private ActivityChooseGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout layoutGame1,
      @NonNull ConstraintLayout layoutGame2, @NonNull ConstraintLayout layoutGame3,
      @NonNull ConstraintLayout layoutGame4, @NonNull ConstraintLayout layoutGame5,
      @NonNull ConstraintLayout layoutGame6, @NonNull ConstraintLayout layoutGame7,
      @NonNull ConstraintLayout layoutGame8, @NonNull ConstraintLayout layoutGame9,
      @NonNull RegularTextView tvGameName1, @NonNull RegularTextView tvGameName2,
      @NonNull RegularTextView tvGameName3, @NonNull RegularTextView tvGameName4,
      @NonNull RegularTextView tvGameName5, @NonNull RegularTextView tvGameName6,
      @NonNull RegularTextView tvGameName7, @NonNull RegularTextView tvGameName8,
      @NonNull RegularTextView tvGameName9) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutGame1 = layoutGame1;
    this.layoutGame2 = layoutGame2;
    this.layoutGame3 = layoutGame3;
    this.layoutGame4 = layoutGame4;
    this.layoutGame5 = layoutGame5;
    this.layoutGame6 = layoutGame6;
    this.layoutGame7 = layoutGame7;
    this.layoutGame8 = layoutGame8;
    this.layoutGame9 = layoutGame9;
    this.tvGameName1 = tvGameName1;
    this.tvGameName2 = tvGameName2;
    this.tvGameName3 = tvGameName3;
    this.tvGameName4 = tvGameName4;
    this.tvGameName5 = tvGameName5;
    this.tvGameName6 = tvGameName6;
    this.tvGameName7 = tvGameName7;
    this.tvGameName8 = tvGameName8;
    this.tvGameName9 = tvGameName9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place getRoot() in a view tree, for
    // example by setting it as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because false keeps the return value
    // the layout root. Passing true would return the parent and break the view handed to bind.
    View root = inflater.inflate(R.layout.activity_choose_game, parent, false);
    // Attaching happens after inflation and before bind; a true flag with a null parent fails at
    // addView, so callers that attach must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with a single
    // break. Assigning id before each search keeps it on the view that failed.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutGame1;
      ConstraintLayout layoutGame1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGame1 == null) {
        break missingId;
      }

      id = R.id.layoutGame2;
      ConstraintLayout layoutGame2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGame2 == null) {
        break missingId;
      }

      id = R.id.layoutGame3;
      ConstraintLayout layoutGame3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGame3 == null) {
        break missingId;
      }

      id = R.id.layoutGame4;
      ConstraintLayout layoutGame4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGame4 == null) {
        break missingId;
      }

      id = R.id.layoutGame5;
      ConstraintLayout layoutGame5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGame5 == null) {
        break missingId;
      }

      id = R.id.layoutGame6;
      ConstraintLayout layoutGame6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGame6 == null) {
        break missingId;
      }

      id = R.id.layoutGame7;
      ConstraintLayout layoutGame7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGame7 == null) {
        break missingId;
      }

      id = R.id.layoutGame8;
      ConstraintLayout layoutGame8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGame8 == null) {
        break missingId;
      }

      // Worked case: if only layoutGame7 is missing, lookups for ivBack and layoutGame1 to
      // layoutGame6 succeed, id becomes R.id.layoutGame7, the search returns null, and the break
      // skips this container and all nine labels.
      id = R.id.layoutGame9;
      ConstraintLayout layoutGame9 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGame9 == null) {
        break missingId;
      }

      // The labels are checked only after every container succeeds, so a layout missing both
      // layoutGame2 and tvGameName8 reports layoutGame2 only.
      id = R.id.tvGameName1;
      RegularTextView tvGameName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName1 == null) {
        break missingId;
      }

      id = R.id.tvGameName2;
      RegularTextView tvGameName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName2 == null) {
        break missingId;
      }

      id = R.id.tvGameName3;
      RegularTextView tvGameName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName3 == null) {
        break missingId;
      }

      id = R.id.tvGameName4;
      RegularTextView tvGameName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName4 == null) {
        break missingId;
      }

      id = R.id.tvGameName5;
      RegularTextView tvGameName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName5 == null) {
        break missingId;
      }

      id = R.id.tvGameName6;
      RegularTextView tvGameName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName6 == null) {
        break missingId;
      }

      id = R.id.tvGameName7;
      RegularTextView tvGameName7 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName7 == null) {
        break missingId;
      }

      id = R.id.tvGameName8;
      RegularTextView tvGameName8 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName8 == null) {
        break missingId;
      }

      id = R.id.tvGameName9;
      RegularTextView tvGameName9 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName9 == null) {
        break missingId;
      }

      // The cast requires the root element of activity_choose_game to be a ConstraintLayout; any
      // other root type throws ClassCastException here rather than the missing-view exception.
      return new ActivityChooseGameBinding((ConstraintLayout) rootView, ivBack, layoutGame1,
          layoutGame2, layoutGame3, layoutGame4, layoutGame5, layoutGame6, layoutGame7, layoutGame8,
          layoutGame9, tvGameName1, tvGameName2, tvGameName3, tvGameName4, tvGameName5, tvGameName6,
          tvGameName7, tvGameName8, tvGameName9);
    }
    // Only reached through a break. getResourceName turns the stored numeric id into
    // package:type/name text, so the message ends with, for example, id/layoutGame7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
