/*
 * Wraps the activity_roman_number_game layout in a typed binding whose seven view fields are found
 * once, in bind. Both inflate overloads funnel into bind, which checks that every view is present
 * before calling the private constructor. If any view is absent, bind throws and names that view's
 * resource.
 */
package com.solvebex.mathmagic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.mathmagic.R;
import com.solvebex.mathmagic.utility.RegularTextView;

public final class ActivityRomanNumberGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable field in this binding; the other views are image and text views.
   */
  @NonNull
  public final AppCompatEditText etEnterNumber;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RegularTextView tvAnswerRomanNumber;

  @NonNull
  public final RegularTextView tvDoneRomanNumber;

  @NonNull
  public final RegularTextView tvEnterNumber;

  @NonNull
  public final RegularTextView tvMixQueGame;

  @NonNull
  public final RegularTextView tvRomanNumber;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private ActivityRomanNumberGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etEnterNumber, @NonNull AppCompatImageView ivBack,
      @NonNull RegularTextView tvAnswerRomanNumber, @NonNull RegularTextView tvDoneRomanNumber,
      @NonNull RegularTextView tvEnterNumber, @NonNull RegularTextView tvMixQueGame,
      @NonNull RegularTextView tvRomanNumber) {
    this.rootView = rootView;
    this.etEnterNumber = etEnterNumber;
    this.ivBack = ivBack;
    this.tvAnswerRomanNumber = tvAnswerRomanNumber;
    this.tvDoneRomanNumber = tvDoneRomanNumber;
    this.tvEnterNumber = tvEnterNumber;
    this.tvMixQueGame = tvMixQueGame;
    this.tvRomanNumber = tvRomanNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRomanNumberGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRomanNumberGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, not the parent;
    // attaching happens on the next lines, and only when a parent is given.
    View root = inflater.inflate(R.layout.activity_roman_number_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRomanNumberGameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id below.
    int id;
    missingId: {
      // Lookups run in field order. If etEnterNumber is found but ivBack is not, the break leaves
      // id equal to R.id.ivBack, and that name goes into the exception.
      id = R.id.etEnterNumber;
      AppCompatEditText etEnterNumber = ViewBindings.findChildViewById(rootView, id);
      if (etEnterNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAnswerRomanNumber;
      RegularTextView tvAnswerRomanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerRomanNumber == null) {
        break missingId;
      }

      id = R.id.tvDoneRomanNumber;
      RegularTextView tvDoneRomanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneRomanNumber == null) {
        break missingId;
      }

      id = R.id.tvEnterNumber;
      RegularTextView tvEnterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterNumber == null) {
        break missingId;
      }

      id = R.id.tvMixQueGame;
      RegularTextView tvMixQueGame = ViewBindings.findChildViewById(rootView, id);
      if (tvMixQueGame == null) {
        break missingId;
      }

      id = R.id.tvRomanNumber;
      RegularTextView tvRomanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRomanNumber == null) {
        break missingId;
      }

      // Runs only after all seven views have been found.
      return new ActivityRomanNumberGameBinding((ConstraintLayout) rootView, etEnterNumber, ivBack,
          tvAnswerRomanNumber, tvDoneRomanNumber, tvEnterNumber, tvMixQueGame, tvRomanNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
