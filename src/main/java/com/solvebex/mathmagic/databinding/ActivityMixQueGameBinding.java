/*
 * Gives typed access to the views of the activity_mix_que_game layout: a root ConstraintLayout,
 * two image views, two nested ConstraintLayouts and eight RegularTextView children, four of them
 * answer slots. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up every child by id and passes them to the private constructor, so an instance exists
 * only once every view has been found. Callers then reach the tree through getRoot and the public
 * final fields, which are set once and never reassigned.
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

public final class ActivityMixQueGameBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackMixQueGame;

  @NonNull
  public final AppCompatImageView ivHelpMixQueGame;

  @NonNull
  public final ConstraintLayout layoutMainFractionGame;

  @NonNull
  public final ConstraintLayout layoutMixQue;

  /**
   * The four answer fields are declared, and taken by the constructor, in the order First, Fourth,
   * Second, Third rather than numeric order, so positional arguments must follow that sequence.
   */
  @NonNull
  public final RegularTextView tvAnswerFirstMixQueGame;

  @NonNull
  public final RegularTextView tvAnswerFourthMixQueGame;

  @NonNull
  public final RegularTextView tvAnswerSecondMixQueGame;

  @NonNull
  public final RegularTextView tvAnswerThirdMixQueGame;

  @NonNull
  public final RegularTextView tvLevelMixQueGame;

  @NonNull
  public final RegularTextView tvMixQueGame;

  @NonNull
  public final RegularTextView tvQueMixQueGame;

  @NonNull
  public final RegularTextView tvTimerMixQueGame;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it just stores each reference.
   */
  private ActivityMixQueGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackMixQueGame, @NonNull AppCompatImageView ivHelpMixQueGame,
      @NonNull ConstraintLayout layoutMainFractionGame, @NonNull ConstraintLayout layoutMixQue,
      @NonNull RegularTextView tvAnswerFirstMixQueGame,
      @NonNull RegularTextView tvAnswerFourthMixQueGame,
      @NonNull RegularTextView tvAnswerSecondMixQueGame,
      @NonNull RegularTextView tvAnswerThirdMixQueGame,
      @NonNull RegularTextView tvLevelMixQueGame, @NonNull RegularTextView tvMixQueGame,
      @NonNull RegularTextView tvQueMixQueGame, @NonNull RegularTextView tvTimerMixQueGame) {
    this.rootView = rootView;
    this.ivBackMixQueGame = ivBackMixQueGame;
    this.ivHelpMixQueGame = ivHelpMixQueGame;
    this.layoutMainFractionGame = layoutMainFractionGame;
    this.layoutMixQue = layoutMixQue;
    this.tvAnswerFirstMixQueGame = tvAnswerFirstMixQueGame;
    this.tvAnswerFourthMixQueGame = tvAnswerFourthMixQueGame;
    this.tvAnswerSecondMixQueGame = tvAnswerSecondMixQueGame;
    this.tvAnswerThirdMixQueGame = tvAnswerThirdMixQueGame;
    this.tvLevelMixQueGame = tvLevelMixQueGame;
    this.tvMixQueGame = tvMixQueGame;
    this.tvQueMixQueGame = tvQueMixQueGame;
    this.tvTimerMixQueGame = tvTimerMixQueGame;
  }

  /**
   * Satisfies ViewBinding by returning the top of the view tree that bind received, typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; without a parent, LayoutInflater builds no
   * LayoutParams, so layout_ attributes on the root tag are ignored.
   */
  @NonNull
  public static ActivityMixQueGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMixQueGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root tag.
    // attachToRoot is false so the call returns the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_mix_que_game, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMixQueGameBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, leave the block with its id.
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the id that
    // failed the lookup. The checks run in declaration order, so only the first missing view is
    // reported: with ivHelpMixQueGame and tvTimerMixQueGame both absent, the block stops at the
    // second check and the message names ivHelpMixQueGame.
    missingId: {
      id = R.id.ivBackMixQueGame;
      AppCompatImageView ivBackMixQueGame = ViewBindings.findChildViewById(rootView, id);
      if (ivBackMixQueGame == null) {
        break missingId;
      }

      id = R.id.ivHelpMixQueGame;
      AppCompatImageView ivHelpMixQueGame = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpMixQueGame == null) {
        break missingId;
      }

      id = R.id.layoutMainFractionGame;
      ConstraintLayout layoutMainFractionGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainFractionGame == null) {
        break missingId;
      }

      id = R.id.layoutMixQue;
      ConstraintLayout layoutMixQue = ViewBindings.findChildViewById(rootView, id);
      if (layoutMixQue == null) {
        break missingId;
      }

      id = R.id.tvAnswerFirstMixQueGame;
      RegularTextView tvAnswerFirstMixQueGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFirstMixQueGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerFourthMixQueGame;
      RegularTextView tvAnswerFourthMixQueGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFourthMixQueGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerSecondMixQueGame;
      RegularTextView tvAnswerSecondMixQueGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSecondMixQueGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerThirdMixQueGame;
      RegularTextView tvAnswerThirdMixQueGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerThirdMixQueGame == null) {
        break missingId;
      }

      id = R.id.tvLevelMixQueGame;
      RegularTextView tvLevelMixQueGame = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMixQueGame == null) {
        break missingId;
      }

      id = R.id.tvMixQueGame;
      RegularTextView tvMixQueGame = ViewBindings.findChildViewById(rootView, id);
      if (tvMixQueGame == null) {
        break missingId;
      }

      id = R.id.tvQueMixQueGame;
      RegularTextView tvQueMixQueGame = ViewBindings.findChildViewById(rootView, id);
      if (tvQueMixQueGame == null) {
        break missingId;
      }

      id = R.id.tvTimerMixQueGame;
      RegularTextView tvTimerMixQueGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerMixQueGame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, since bind does
      // not check the root's type.
      return new ActivityMixQueGameBinding((ConstraintLayout) rootView, ivBackMixQueGame,
          ivHelpMixQueGame, layoutMainFractionGame, layoutMixQue, tvAnswerFirstMixQueGame,
          tvAnswerFourthMixQueGame, tvAnswerSecondMixQueGame, tvAnswerThirdMixQueGame,
          tvLevelMixQueGame, tvMixQueGame, tvQueMixQueGame, tvTimerMixQueGame);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
