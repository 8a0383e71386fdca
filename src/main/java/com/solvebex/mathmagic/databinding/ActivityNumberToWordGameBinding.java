/*
 * Binds the activity_number_to_word_game layout to typed fields: the root ConstraintLayout plus
 * two image views, two nested ConstraintLayouts and seven RegularTextView children, three of which
 * are answer slots. Control runs from either inflate overload to bind, and from bind to the
 * private constructor. bind is also callable directly on a view tree that was inflated elsewhere.
 * Every field is final and non-null once construction succeeds, and nothing here changes after
 * that.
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

public final class ActivityNumberToWordGameBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; it is the view bind was given, so it may already have a parent if
   * the three-argument inflate attached it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackNumberToWordGame;

  @NonNull
  public final AppCompatImageView ivHelpNumberToWordGame;

  @NonNull
  public final ConstraintLayout layoutMainNumberToWordGame;

  @NonNull
  public final ConstraintLayout layoutNumberToWordGame;

  /**
   * Three answer views are bound here, and they appear in the fields, the constructor and bind in
   * First, Second, Third order.
   */
  @NonNull
  public final RegularTextView tvAnswerFirstNumberToWordGame;

  @NonNull
  public final RegularTextView tvAnswerSecondNumberToWordGame;

  @NonNull
  public final RegularTextView tvAnswerThirdNumberToWordGame;

  @NonNull
  public final RegularTextView tvLevelNumberToWordGame;

  @NonNull
  public final RegularTextView tvNumberToWordGame;

  @NonNull
  public final RegularTextView tvQueNumberToWordGame;

  @NonNull
  public final RegularTextView tvTimerNumberToWordGame;

  /**
   * The constructor is private, so an instance cannot be built with arbitrary views; it is reached
   * only from bind after all eleven lookups succeed.
   */
  private ActivityNumberToWordGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackNumberToWordGame,
      @NonNull AppCompatImageView ivHelpNumberToWordGame,
      @NonNull ConstraintLayout layoutMainNumberToWordGame,
      @NonNull ConstraintLayout layoutNumberToWordGame,
      @NonNull RegularTextView tvAnswerFirstNumberToWordGame,
      @NonNull RegularTextView tvAnswerSecondNumberToWordGame,
      @NonNull RegularTextView tvAnswerThirdNumberToWordGame,
      @NonNull RegularTextView tvLevelNumberToWordGame,
      @NonNull RegularTextView tvNumberToWordGame,
      @NonNull RegularTextView tvQueNumberToWordGame,
      @NonNull RegularTextView tvTimerNumberToWordGame) {
    this.rootView = rootView;
    this.ivBackNumberToWordGame = ivBackNumberToWordGame;
    this.ivHelpNumberToWordGame = ivHelpNumberToWordGame;
    this.layoutMainNumberToWordGame = layoutMainNumberToWordGame;
    this.layoutNumberToWordGame = layoutNumberToWordGame;
    this.tvAnswerFirstNumberToWordGame = tvAnswerFirstNumberToWordGame;
    this.tvAnswerSecondNumberToWordGame = tvAnswerSecondNumberToWordGame;
    this.tvAnswerThirdNumberToWordGame = tvAnswerThirdNumberToWordGame;
    this.tvLevelNumberToWordGame = tvLevelNumberToWordGame;
    this.tvNumberToWordGame = tvNumberToWordGame;
    this.tvQueNumberToWordGame = tvQueNumberToWordGame;
    this.tvTimerNumberToWordGame = tvTimerNumberToWordGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is not attached, and with no parent to
   * supply LayoutParams, its layout_ attributes from XML are dropped.
   */
  @NonNull
  public static ActivityNumberToWordGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberToWordGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself; with true it
    // would return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_number_to_word_game, parent, false);
    // Attaching is done by hand after inflating; a null parent with attachToParent true fails here
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberToWordGameBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, leave the block with its id.
    int id;
    // Because the block is labelled, each failed check jumps straight past the constructor call to
    // the error path with id still set. The checks run top to bottom, so the reported id is the
    // earliest missing one in this order, for example layoutMainNumberToWordGame ahead of
    // tvQueNumberToWordGame if both are missing.
    missingId: {
      id = R.id.ivBackNumberToWordGame;
      AppCompatImageView ivBackNumberToWordGame = ViewBindings.findChildViewById(rootView, id);
      if (ivBackNumberToWordGame == null) {
        break missingId;
      }

      id = R.id.ivHelpNumberToWordGame;
      AppCompatImageView ivHelpNumberToWordGame = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpNumberToWordGame == null) {
        break missingId;
      }

      id = R.id.layoutMainNumberToWordGame;
      ConstraintLayout layoutMainNumberToWordGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainNumberToWordGame == null) {
        break missingId;
      }

      id = R.id.layoutNumberToWordGame;
      ConstraintLayout layoutNumberToWordGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberToWordGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerFirstNumberToWordGame;
      RegularTextView tvAnswerFirstNumberToWordGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFirstNumberToWordGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerSecondNumberToWordGame;
      RegularTextView tvAnswerSecondNumberToWordGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSecondNumberToWordGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerThirdNumberToWordGame;
      RegularTextView tvAnswerThirdNumberToWordGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerThirdNumberToWordGame == null) {
        break missingId;
      }

      id = R.id.tvLevelNumberToWordGame;
      RegularTextView tvLevelNumberToWordGame = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNumberToWordGame == null) {
        break missingId;
      }

      id = R.id.tvNumberToWordGame;
      RegularTextView tvNumberToWordGame = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberToWordGame == null) {
        break missingId;
      }

      id = R.id.tvQueNumberToWordGame;
      RegularTextView tvQueNumberToWordGame = ViewBindings.findChildViewById(rootView, id);
      if (tvQueNumberToWordGame == null) {
        break missingId;
      }

      id = R.id.tvTimerNumberToWordGame;
      RegularTextView tvTimerNumberToWordGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerNumberToWordGame == null) {
        break missingId;
      }

      // rootView is cast without a type check; a root of any other class throws ClassCastException
      // here even though every child was found.
      return new ActivityNumberToWordGameBinding((ConstraintLayout) rootView,
          ivBackNumberToWordGame, ivHelpNumberToWordGame, layoutMainNumberToWordGame,
          layoutNumberToWordGame, tvAnswerFirstNumberToWordGame, tvAnswerSecondNumberToWordGame,
          tvAnswerThirdNumberToWordGame, tvLevelNumberToWordGame, tvNumberToWordGame,
          tvQueNumberToWordGame, tvTimerNumberToWordGame);
    }
    // Only reached after a break; the resource name in package:id/entry form is appended so the
    // exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
