/*
 * Binds the activity_triple_digit_game layout to twelve typed views. Either inflate overload
 * inflates the layout and passes its root to bind. bind finds each view by id in a fixed order and
 * builds an instance through the private constructor only when all are present. Otherwise it
 * throws a NullPointerException naming the first absent id, so the public fields of any instance
 * are all non-null. getRoot returns the root, which bind casts to ConstraintLayout.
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

public final class ActivityTripleDigitGameBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Back and help image views, set once in the constructor like every public field.
   */
  @NonNull
  public final AppCompatImageView ivBackTripleDigitGame;

  @NonNull
  public final AppCompatImageView ivHelpTripleDigitGame;

  /**
   * Two nested ConstraintLayouts found by id; the first keeps the layoutMainFractionGame name as
   * it stands.
   */
  @NonNull
  public final ConstraintLayout layoutMainFractionGame;

  @NonNull
  public final ConstraintLayout layoutTripleDigitGame;

  /**
   * The four answer text views are declared first, fourth, second, third, matching the lookup
   * order in bind and the constructor's parameter order.
   */
  @NonNull
  public final RegularTextView tvAnswerFirstTripleDigitGame;

  @NonNull
  public final RegularTextView tvAnswerFourthTripleDigitGame;

  @NonNull
  public final RegularTextView tvAnswerSecondTripleDigitGame;

  @NonNull
  public final RegularTextView tvAnswerThirdTripleDigitGame;

  /**
   * Level, question, timer and tvTripleDigitGame text views; here timer comes before
   * tvTripleDigitGame in the field, lookup and constructor order.
   */
  @NonNull
  public final RegularTextView tvLevelTripleDigitGame;

  @NonNull
  public final RegularTextView tvQueTripleDigitGame;

  @NonNull
  public final RegularTextView tvTimerTripleDigitGame;

  @NonNull
  public final RegularTextView tvTripleDigitGame;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ActivityTripleDigitGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackTripleDigitGame,
      @NonNull AppCompatImageView ivHelpTripleDigitGame,
      @NonNull ConstraintLayout layoutMainFractionGame,
      @NonNull ConstraintLayout layoutTripleDigitGame,
      @NonNull RegularTextView tvAnswerFirstTripleDigitGame,
      @NonNull RegularTextView tvAnswerFourthTripleDigitGame,
      @NonNull RegularTextView tvAnswerSecondTripleDigitGame,
      @NonNull RegularTextView tvAnswerThirdTripleDigitGame,
      @NonNull RegularTextView tvLevelTripleDigitGame,
      @NonNull RegularTextView tvQueTripleDigitGame,
      @NonNull RegularTextView tvTimerTripleDigitGame,
      @NonNull RegularTextView tvTripleDigitGame) {
    this.rootView = rootView;
    this.ivBackTripleDigitGame = ivBackTripleDigitGame;
    this.ivHelpTripleDigitGame = ivHelpTripleDigitGame;
    this.layoutMainFractionGame = layoutMainFractionGame;
    this.layoutTripleDigitGame = layoutTripleDigitGame;
    this.tvAnswerFirstTripleDigitGame = tvAnswerFirstTripleDigitGame;
    this.tvAnswerFourthTripleDigitGame = tvAnswerFourthTripleDigitGame;
    this.tvAnswerSecondTripleDigitGame = tvAnswerSecondTripleDigitGame;
    this.tvAnswerThirdTripleDigitGame = tvAnswerThirdTripleDigitGame;
    this.tvLevelTripleDigitGame = tvLevelTripleDigitGame;
    this.tvQueTripleDigitGame = tvQueTripleDigitGame;
    this.tvTimerTripleDigitGame = tvTimerTripleDigitGame;
    this.tvTripleDigitGame = tvTripleDigitGame;
  }

  /**
   * Returns the same root bind received, typed as ConstraintLayout after bind's cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root unattached and without layout params from a container.
   */
  @NonNull
  public static ActivityTripleDigitGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityTripleDigitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, which bind
    // needs; the parent still supplies layout params, and attaching is done by hand.
    View root = inflater.inflate(R.layout.activity_triple_digit_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the twelve ids in declaration order and stops at the first null, so later views go
   * unchecked and only one id is reported.
   */
  @NonNull
  public static ActivityTripleDigitGameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.ivBackTripleDigitGame;
      AppCompatImageView ivBackTripleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTripleDigitGame == null) {
        break missingId;
      }

      id = R.id.ivHelpTripleDigitGame;
      AppCompatImageView ivHelpTripleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpTripleDigitGame == null) {
        break missingId;
      }

      id = R.id.layoutMainFractionGame;
      ConstraintLayout layoutMainFractionGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainFractionGame == null) {
        break missingId;
      }

      id = R.id.layoutTripleDigitGame;
      ConstraintLayout layoutTripleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerFirstTripleDigitGame;
      RegularTextView tvAnswerFirstTripleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFirstTripleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerFourthTripleDigitGame;
      RegularTextView tvAnswerFourthTripleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFourthTripleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerSecondTripleDigitGame;
      RegularTextView tvAnswerSecondTripleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSecondTripleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerThirdTripleDigitGame;
      RegularTextView tvAnswerThirdTripleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerThirdTripleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvLevelTripleDigitGame;
      RegularTextView tvLevelTripleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTripleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvQueTripleDigitGame;
      RegularTextView tvQueTripleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvQueTripleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvTimerTripleDigitGame;
      RegularTextView tvTimerTripleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTripleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvTripleDigitGame;
      RegularTextView tvTripleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTripleDigitGame == null) {
        break missingId;
      }

      // Runs only when all twelve views were found; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityTripleDigitGameBinding((ConstraintLayout) rootView, ivBackTripleDigitGame,
          ivHelpTripleDigitGame, layoutMainFractionGame, layoutTripleDigitGame,
          tvAnswerFirstTripleDigitGame, tvAnswerFourthTripleDigitGame,
          tvAnswerSecondTripleDigitGame, tvAnswerThirdTripleDigitGame, tvLevelTripleDigitGame,
          tvQueTripleDigitGame, tvTimerTripleDigitGame, tvTripleDigitGame);
    }
    // Example: if every view up to tvQueTripleDigitGame is present but tvTimerTripleDigitGame is
    // absent, id holds R.id.tvTimerTripleDigitGame and the message ends with its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
