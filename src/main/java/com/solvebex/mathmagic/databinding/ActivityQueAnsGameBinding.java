/*
 * Maps the activity_que_ans_game layout onto final typed fields: a root ConstraintLayout, two
 * image views, two inner ConstraintLayouts and eight RegularTextView children, four of which are
 * answer slots. The inflate overloads create the tree and delegate to bind, which resolves each
 * child by id and throws if any is absent, so a returned instance never holds a null field. The
 * binding holds no other state and only exposes the views through getRoot and its public fields.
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

public final class ActivityQueAnsGameBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so it is read through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackQueAnsGame;

  @NonNull
  public final AppCompatImageView ivHelpQueAnsGame;

  @NonNull
  public final ConstraintLayout layoutMainFractionGame;

  @NonNull
  public final ConstraintLayout layoutQueAns;

  /**
   * Answer fields follow First, Fourth, Second, Third order in the declarations, the constructor
   * and bind. When adding or reordering answer views, change the parameter list and the
   * constructor call together.
   */
  @NonNull
  public final RegularTextView tvAnswerFirstQueAnsGame;

  @NonNull
  public final RegularTextView tvAnswerFourthQueAnsGame;

  @NonNull
  public final RegularTextView tvAnswerSecondQueAnsGame;

  @NonNull
  public final RegularTextView tvAnswerThirdQueAnsGame;

  @NonNull
  public final RegularTextView tvLevelQueAnsGame;

  @NonNull
  public final RegularTextView tvQueAnsGame;

  @NonNull
  public final RegularTextView tvQueQueAnsGame;

  @NonNull
  public final RegularTextView tvTimerQueAnsGame;

  /**
   * Receives the root and the twelve children that bind has already found, and stores each one
   * unchanged.
   */
  private ActivityQueAnsGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackQueAnsGame,
      @NonNull AppCompatImageView ivHelpQueAnsGame,
      @NonNull ConstraintLayout layoutMainFractionGame,
      @NonNull ConstraintLayout layoutQueAns,
      @NonNull RegularTextView tvAnswerFirstQueAnsGame,
      @NonNull RegularTextView tvAnswerFourthQueAnsGame,
      @NonNull RegularTextView tvAnswerSecondQueAnsGame,
      @NonNull RegularTextView tvAnswerThirdQueAnsGame,
      @NonNull RegularTextView tvLevelQueAnsGame,
      @NonNull RegularTextView tvQueAnsGame,
      @NonNull RegularTextView tvQueQueAnsGame,
      @NonNull RegularTextView tvTimerQueAnsGame) {
    this.rootView = rootView;
    this.ivBackQueAnsGame = ivBackQueAnsGame;
    this.ivHelpQueAnsGame = ivHelpQueAnsGame;
    this.layoutMainFractionGame = layoutMainFractionGame;
    this.layoutQueAns = layoutQueAns;
    this.tvAnswerFirstQueAnsGame = tvAnswerFirstQueAnsGame;
    this.tvAnswerFourthQueAnsGame = tvAnswerFourthQueAnsGame;
    this.tvAnswerSecondQueAnsGame = tvAnswerSecondQueAnsGame;
    this.tvAnswerThirdQueAnsGame = tvAnswerThirdQueAnsGame;
    this.tvLevelQueAnsGame = tvLevelQueAnsGame;
    this.tvQueAnsGame = tvQueAnsGame;
    this.tvQueQueAnsGame = tvQueQueAnsGame;
    this.tvTimerQueAnsGame = tvTimerQueAnsGame;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the XML layout_ attributes on the root tag have
   * no LayoutParams to go into and are ignored.
   */
  @NonNull
  public static ActivityQueAnsGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueAnsGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, because inflate would
    // otherwise return parent instead of the new root that bind must receive.
    View root = inflater.inflate(R.layout.activity_que_ans_game, parent, false);
    // parent is @Nullable but must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueAnsGameBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, leave the block with its id.
    int id;
    // Every lookup assigns id before searching, so a break leaves id holding exactly the id that
    // failed. The order of the checks below decides which view is named when more than one is
    // missing, e.g. ivBackQueAnsGame before any text view.
    missingId: {
      id = R.id.ivBackQueAnsGame;
      AppCompatImageView ivBackQueAnsGame = ViewBindings.findChildViewById(rootView, id);
      if (ivBackQueAnsGame == null) {
        break missingId;
      }

      id = R.id.ivHelpQueAnsGame;
      AppCompatImageView ivHelpQueAnsGame = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpQueAnsGame == null) {
        break missingId;
      }

      id = R.id.layoutMainFractionGame;
      ConstraintLayout layoutMainFractionGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainFractionGame == null) {
        break missingId;
      }

      id = R.id.layoutQueAns;
      ConstraintLayout layoutQueAns = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueAns == null) {
        break missingId;
      }

      id = R.id.tvAnswerFirstQueAnsGame;
      RegularTextView tvAnswerFirstQueAnsGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFirstQueAnsGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerFourthQueAnsGame;
      RegularTextView tvAnswerFourthQueAnsGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFourthQueAnsGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerSecondQueAnsGame;
      RegularTextView tvAnswerSecondQueAnsGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSecondQueAnsGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerThirdQueAnsGame;
      RegularTextView tvAnswerThirdQueAnsGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerThirdQueAnsGame == null) {
        break missingId;
      }

      id = R.id.tvLevelQueAnsGame;
      RegularTextView tvLevelQueAnsGame = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelQueAnsGame == null) {
        break missingId;
      }

      id = R.id.tvQueAnsGame;
      RegularTextView tvQueAnsGame = ViewBindings.findChildViewById(rootView, id);
      if (tvQueAnsGame == null) {
        break missingId;
      }

      id = R.id.tvQueQueAnsGame;
      RegularTextView tvQueQueAnsGame = ViewBindings.findChildViewById(rootView, id);
      if (tvQueQueAnsGame == null) {
        break missingId;
      }

      id = R.id.tvTimerQueAnsGame;
      RegularTextView tvTimerQueAnsGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerQueAnsGame == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeed; the root cast throws ClassCastException when
      // the layout's root is another view class.
      return new ActivityQueAnsGameBinding((ConstraintLayout) rootView, ivBackQueAnsGame,
          ivHelpQueAnsGame, layoutMainFractionGame, layoutQueAns, tvAnswerFirstQueAnsGame,
          tvAnswerFourthQueAnsGame, tvAnswerSecondQueAnsGame, tvAnswerThirdQueAnsGame,
          tvLevelQueAnsGame, tvQueAnsGame, tvQueQueAnsGame, tvTimerQueAnsGame);
    }
    // Converts the numeric id to its resource name so the thrown message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
