/*
 * Binds the activity_single_digit layout to typed view fields. Either inflate overload inflates
 * the layout and hands its root to bind, which looks up twelve views by id. Only when all twelve
 * are found does bind build an instance through the private constructor. If any view is absent,
 * bind throws a NullPointerException naming the first missing id, so every public field of a
 * constructed instance is non-null. Callers read views through the public final fields, and
 * getRoot returns the root, which bind casts to ConstraintLayout without checking.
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

public final class ActivitySingleDigitBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Back and help image views; like every public field here they are set once in the constructor
   * and never reassigned.
   */
  @NonNull
  public final AppCompatImageView ivBackSingleDigitGame;

  @NonNull
  public final AppCompatImageView ivHelpSingleDigitGame;

  /**
   * Two nested ConstraintLayouts found by id under the root; the first keeps the
   * layoutMainFractionGame name as it stands.
   */
  @NonNull
  public final ConstraintLayout layoutMainFractionGame;

  @NonNull
  public final ConstraintLayout layoutSingleDigitGame;

  /**
   * The four answer text views are declared first, fourth, second, third, the same order bind
   * looks them up and the constructor takes them.
   */
  @NonNull
  public final RegularTextView tvAnswerFirstSingleDigitGame;

  @NonNull
  public final RegularTextView tvAnswerFourthSingleDigitGame;

  @NonNull
  public final RegularTextView tvAnswerSecondSingleDigitGame;

  @NonNull
  public final RegularTextView tvAnswerThirdSingleDigitGame;

  /**
   * Level, question, tvSingleDigitGame and timer text views, all of the RegularTextView type from
   * the app's utility package.
   */
  @NonNull
  public final RegularTextView tvLevelSingleDigitGame;

  @NonNull
  public final RegularTextView tvQueSingleDigitGame;

  @NonNull
  public final RegularTextView tvSingleDigitGame;

  @NonNull
  public final RegularTextView tvTimerSingleDigitGame;

  /**
   * Private, so bind is the only way to get an instance, and bind passes in only views it has
   * already checked against null.
   */
  private ActivitySingleDigitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackSingleDigitGame,
      @NonNull AppCompatImageView ivHelpSingleDigitGame,
      @NonNull ConstraintLayout layoutMainFractionGame,
      @NonNull ConstraintLayout layoutSingleDigitGame,
      @NonNull RegularTextView tvAnswerFirstSingleDigitGame,
      @NonNull RegularTextView tvAnswerFourthSingleDigitGame,
      @NonNull RegularTextView tvAnswerSecondSingleDigitGame,
      @NonNull RegularTextView tvAnswerThirdSingleDigitGame,
      @NonNull RegularTextView tvLevelSingleDigitGame,
      @NonNull RegularTextView tvQueSingleDigitGame, @NonNull RegularTextView tvSingleDigitGame,
      @NonNull RegularTextView tvTimerSingleDigitGame) {
    this.rootView = rootView;
    this.ivBackSingleDigitGame = ivBackSingleDigitGame;
    this.ivHelpSingleDigitGame = ivHelpSingleDigitGame;
    this.layoutMainFractionGame = layoutMainFractionGame;
    this.layoutSingleDigitGame = layoutSingleDigitGame;
    this.tvAnswerFirstSingleDigitGame = tvAnswerFirstSingleDigitGame;
    this.tvAnswerFourthSingleDigitGame = tvAnswerFourthSingleDigitGame;
    this.tvAnswerSecondSingleDigitGame = tvAnswerSecondSingleDigitGame;
    this.tvAnswerThirdSingleDigitGame = tvAnswerThirdSingleDigitGame;
    this.tvLevelSingleDigitGame = tvLevelSingleDigitGame;
    this.tvQueSingleDigitGame = tvQueSingleDigitGame;
    this.tvSingleDigitGame = tvSingleDigitGame;
    this.tvTimerSingleDigitGame = tvTimerSingleDigitGame;
  }

  /**
   * Returns the exact root view bind received, typed as ConstraintLayout because bind cast it on
   * the way in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so root layout params from the layout are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static ActivitySingleDigitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails with a NullPointerException at addView, so
   * callers that attach must pass a parent.
   */
  @NonNull
  public static ActivitySingleDigitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // rather than the layout root and bind would search the wrong view; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_single_digit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked one by one in a fixed order, and the first miss ends the search, so at
   * most one missing id is ever reported.
   */
  @NonNull
  public static ActivitySingleDigitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.ivBackSingleDigitGame;
      AppCompatImageView ivBackSingleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSingleDigitGame == null) {
        break missingId;
      }

      id = R.id.ivHelpSingleDigitGame;
      AppCompatImageView ivHelpSingleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpSingleDigitGame == null) {
        break missingId;
      }

      id = R.id.layoutMainFractionGame;
      ConstraintLayout layoutMainFractionGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainFractionGame == null) {
        break missingId;
      }

      id = R.id.layoutSingleDigitGame;
      ConstraintLayout layoutSingleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerFirstSingleDigitGame;
      RegularTextView tvAnswerFirstSingleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFirstSingleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerFourthSingleDigitGame;
      RegularTextView tvAnswerFourthSingleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFourthSingleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerSecondSingleDigitGame;
      RegularTextView tvAnswerSecondSingleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSecondSingleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerThirdSingleDigitGame;
      RegularTextView tvAnswerThirdSingleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerThirdSingleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvLevelSingleDigitGame;
      RegularTextView tvLevelSingleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelSingleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvQueSingleDigitGame;
      RegularTextView tvQueSingleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvQueSingleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvSingleDigitGame;
      RegularTextView tvSingleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvTimerSingleDigitGame;
      RegularTextView tvTimerSingleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSingleDigitGame == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivitySingleDigitBinding((ConstraintLayout) rootView, ivBackSingleDigitGame,
          ivHelpSingleDigitGame, layoutMainFractionGame, layoutSingleDigitGame,
          tvAnswerFirstSingleDigitGame, tvAnswerFourthSingleDigitGame,
          tvAnswerSecondSingleDigitGame, tvAnswerThirdSingleDigitGame, tvLevelSingleDigitGame,
          tvQueSingleDigitGame, tvSingleDigitGame, tvTimerSingleDigitGame);
    }
    // Example: if ivBackSingleDigitGame is found but ivHelpSingleDigitGame is not, id still holds
    // R.id.ivHelpSingleDigitGame, and getResourceName turns it into a package:type/entry name
    // ending in ivHelpSingleDigitGame for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
