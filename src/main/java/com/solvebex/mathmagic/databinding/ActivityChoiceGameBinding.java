/*
 * Binds the activity_choice_game layout and exposes a back icon, six choice containers and six
 * name labels as typed final fields. inflate builds the view tree from the layout and hands it to
 * bind. bind looks up all thirteen child views in a fixed order and calls the private constructor
 * only when every one is found. Otherwise it throws an exception that names the first missing ID.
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
 * The numeric suffixes 1 to 6 on the fields match the IDs in the layout that bind looks up, and
 * they carry no other ordering in this class.
 */
public final class ActivityChoiceGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutChoice1;

  @NonNull
  public final ConstraintLayout layoutChoice2;

  @NonNull
  public final ConstraintLayout layoutChoice3;

  @NonNull
  public final ConstraintLayout layoutChoice4;

  @NonNull
  public final ConstraintLayout layoutChoice5;

  @NonNull
  public final ConstraintLayout layoutChoice6;

  @NonNull
  public final RegularTextView tvChoiceName1;

  @NonNull
  public final RegularTextView tvChoiceName2;

  @NonNull
  public final RegularTextView tvChoiceName3;

  @NonNull
  public final RegularTextView tvChoiceName4;

  @NonNull
  public final RegularTextView tvChoiceName5;

  @NonNull
  public final RegularTextView tvChoiceName6;

  /**
   * Private, so bind is the only caller; every argument it receives is a view already confirmed
   * non-null by its lookup.
   */
  private ActivityChoiceGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout layoutChoice1,
      @NonNull ConstraintLayout layoutChoice2, @NonNull ConstraintLayout layoutChoice3,
      @NonNull ConstraintLayout layoutChoice4, @NonNull ConstraintLayout layoutChoice5,
      @NonNull ConstraintLayout layoutChoice6, @NonNull RegularTextView tvChoiceName1,
      @NonNull RegularTextView tvChoiceName2, @NonNull RegularTextView tvChoiceName3,
      @NonNull RegularTextView tvChoiceName4, @NonNull RegularTextView tvChoiceName5,
      @NonNull RegularTextView tvChoiceName6) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutChoice1 = layoutChoice1;
    this.layoutChoice2 = layoutChoice2;
    this.layoutChoice3 = layoutChoice3;
    this.layoutChoice4 = layoutChoice4;
    this.layoutChoice5 = layoutChoice5;
    this.layoutChoice6 = layoutChoice6;
    this.tvChoiceName1 = tvChoiceName1;
    this.tvChoiceName2 = tvChoiceName2;
    this.tvChoiceName3 = tvChoiceName3;
    this.tvChoiceName4 = tvChoiceName4;
    this.tvChoiceName5 = tvChoiceName5;
    this.tvChoiceName6 = tvChoiceName6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, and
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_choice_game, parent, false);
    // Attaching is done by hand after inflation, and a true flag needs a non-null parent or
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed and the code
    // below can report it. The first failure stops the search, so only one missing view is ever
    // named.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutChoice1;
      ConstraintLayout layoutChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoice1 == null) {
        break missingId;
      }

      id = R.id.layoutChoice2;
      ConstraintLayout layoutChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoice2 == null) {
        break missingId;
      }

      id = R.id.layoutChoice3;
      ConstraintLayout layoutChoice3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoice3 == null) {
        break missingId;
      }

      id = R.id.layoutChoice4;
      ConstraintLayout layoutChoice4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoice4 == null) {
        break missingId;
      }

      id = R.id.layoutChoice5;
      ConstraintLayout layoutChoice5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoice5 == null) {
        break missingId;
      }

      id = R.id.layoutChoice6;
      ConstraintLayout layoutChoice6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoice6 == null) {
        break missingId;
      }

      // The labels are checked only after all six containers succeed. For example, if
      // layoutChoice3 and tvChoiceName1 are both absent, the break happens at layoutChoice3 and
      // the message names that ID alone.
      id = R.id.tvChoiceName1;
      RegularTextView tvChoiceName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceName1 == null) {
        break missingId;
      }

      id = R.id.tvChoiceName2;
      RegularTextView tvChoiceName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceName2 == null) {
        break missingId;
      }

      id = R.id.tvChoiceName3;
      RegularTextView tvChoiceName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceName3 == null) {
        break missingId;
      }

      id = R.id.tvChoiceName4;
      RegularTextView tvChoiceName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceName4 == null) {
        break missingId;
      }

      id = R.id.tvChoiceName5;
      RegularTextView tvChoiceName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceName5 == null) {
        break missingId;
      }

      id = R.id.tvChoiceName6;
      RegularTextView tvChoiceName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceName6 == null) {
        break missingId;
      }

      // The cast assumes the root element of activity_choice_game is a ConstraintLayout; a
      // different root type throws ClassCastException instead of the missing-view exception.
      return new ActivityChoiceGameBinding((ConstraintLayout) rootView, ivBack, layoutChoice1,
          layoutChoice2, layoutChoice3, layoutChoice4, layoutChoice5, layoutChoice6, tvChoiceName1,
          tvChoiceName2, tvChoiceName3, tvChoiceName4, tvChoiceName5, tvChoiceName6);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the message ends
    // with, for example, id/tvChoiceName4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
