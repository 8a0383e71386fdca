/*
 * Gives typed access to the child views of the activity_word_to_number_game layout. Callers use
 * one of the inflate overloads, which inflate the layout and hand the root to bind, or they call
 * bind directly on an existing root. bind checks twelve required children one after another and
 * builds the instance only when all are present. Otherwise it throws a NullPointerException naming
 * the first absent view. The resulting object holds only final references, so it is fixed once
 * created.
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

public final class ActivityWordToNumberGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackWordToNumberGame;

  @NonNull
  public final AppCompatImageView ivHelpWordToNumberGame;

  @NonNull
  public final ConstraintLayout layoutMainFractionGame;

  @NonNull
  public final ConstraintLayout layoutWordToNumber;

  @NonNull
  public final RegularTextView tvAnswerFirstWordToNumberGame;

  @NonNull
  public final RegularTextView tvAnswerFourthWordToNumberGame;

  @NonNull
  public final RegularTextView tvAnswerSecondWordToNumberGame;

  @NonNull
  public final RegularTextView tvAnswerThirdWordToNumberGame;

  @NonNull
  public final RegularTextView tvLevelWordToNumberGame;

  @NonNull
  public final RegularTextView tvQueWordToNumberGame;

  @NonNull
  public final RegularTextView tvTimerWordToNumberGame;

  @NonNull
  public final RegularTextView tvWordToNumberGame;

  /**
   * Arguments are positional and ten of them share the type RegularTextView, so reordering them
   * here or in the call in bind would still compile but would bind the wrong views. Note that the
   * answer views arrive in the order First, Fourth, Second, Third, and both places must keep that
   * order.
   */
  private ActivityWordToNumberGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackWordToNumberGame,
      @NonNull AppCompatImageView ivHelpWordToNumberGame,
      @NonNull ConstraintLayout layoutMainFractionGame,
      @NonNull ConstraintLayout layoutWordToNumber,
      @NonNull RegularTextView tvAnswerFirstWordToNumberGame,
      @NonNull RegularTextView tvAnswerFourthWordToNumberGame,
      @NonNull RegularTextView tvAnswerSecondWordToNumberGame,
      @NonNull RegularTextView tvAnswerThirdWordToNumberGame,
      @NonNull RegularTextView tvLevelWordToNumberGame,
      @NonNull RegularTextView tvQueWordToNumberGame,
      @NonNull RegularTextView tvTimerWordToNumberGame,
      @NonNull RegularTextView tvWordToNumberGame) {
    this.rootView = rootView;
    this.ivBackWordToNumberGame = ivBackWordToNumberGame;
    this.ivHelpWordToNumberGame = ivHelpWordToNumberGame;
    this.layoutMainFractionGame = layoutMainFractionGame;
    this.layoutWordToNumber = layoutWordToNumber;
    this.tvAnswerFirstWordToNumberGame = tvAnswerFirstWordToNumberGame;
    this.tvAnswerFourthWordToNumberGame = tvAnswerFourthWordToNumberGame;
    this.tvAnswerSecondWordToNumberGame = tvAnswerSecondWordToNumberGame;
    this.tvAnswerThirdWordToNumberGame = tvAnswerThirdWordToNumberGame;
    this.tvLevelWordToNumberGame = tvLevelWordToNumberGame;
    this.tvQueWordToNumberGame = tvQueWordToNumberGame;
    this.tvTimerWordToNumberGame = tvTimerWordToNumberGame;
    this.tvWordToNumberGame = tvWordToNumberGame;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordToNumberGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which leaves the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordToNumberGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new root rather than the parent. The parent is
    // still used to derive the root's layout params. A true attachToParent needs a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_word_to_number_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordToNumberGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for all twelve checks. id is reassigned before each
    // lookup, so whichever check breaks leaves its own id behind. For example, a layout lacking
    // only tvTimerWordToNumberGame passes ten checks and breaks on the eleventh, with id equal to
    // R.id.tvTimerWordToNumberGame.
    missingId: {
      id = R.id.ivBackWordToNumberGame;
      AppCompatImageView ivBackWordToNumberGame = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWordToNumberGame == null) {
        break missingId;
      }

      id = R.id.ivHelpWordToNumberGame;
      AppCompatImageView ivHelpWordToNumberGame = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpWordToNumberGame == null) {
        break missingId;
      }

      id = R.id.layoutMainFractionGame;
      ConstraintLayout layoutMainFractionGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainFractionGame == null) {
        break missingId;
      }

      id = R.id.layoutWordToNumber;
      ConstraintLayout layoutWordToNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordToNumber == null) {
        break missingId;
      }

      id = R.id.tvAnswerFirstWordToNumberGame;
      RegularTextView tvAnswerFirstWordToNumberGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFirstWordToNumberGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerFourthWordToNumberGame;
      RegularTextView tvAnswerFourthWordToNumberGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFourthWordToNumberGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerSecondWordToNumberGame;
      RegularTextView tvAnswerSecondWordToNumberGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSecondWordToNumberGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerThirdWordToNumberGame;
      RegularTextView tvAnswerThirdWordToNumberGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerThirdWordToNumberGame == null) {
        break missingId;
      }

      id = R.id.tvLevelWordToNumberGame;
      RegularTextView tvLevelWordToNumberGame = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelWordToNumberGame == null) {
        break missingId;
      }

      id = R.id.tvQueWordToNumberGame;
      RegularTextView tvQueWordToNumberGame = ViewBindings.findChildViewById(rootView, id);
      if (tvQueWordToNumberGame == null) {
        break missingId;
      }

      id = R.id.tvTimerWordToNumberGame;
      RegularTextView tvTimerWordToNumberGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerWordToNumberGame == null) {
        break missingId;
      }

      id = R.id.tvWordToNumberGame;
      RegularTextView tvWordToNumberGame = ViewBindings.findChildViewById(rootView, id);
      if (tvWordToNumberGame == null) {
        break missingId;
      }

      // Only reached once every lookup found a view. Casting the root requires the layout's top
      // element to be a ConstraintLayout, or a ClassCastException is thrown here.
      return new ActivityWordToNumberGameBinding((ConstraintLayout) rootView,
          ivBackWordToNumberGame, ivHelpWordToNumberGame, layoutMainFractionGame,
          layoutWordToNumber, tvAnswerFirstWordToNumberGame, tvAnswerFourthWordToNumberGame,
          tvAnswerSecondWordToNumberGame, tvAnswerThirdWordToNumberGame, tvLevelWordToNumberGame,
          tvQueWordToNumberGame, tvTimerWordToNumberGame, tvWordToNumberGame);
    }
    // Converts the id left by the break into its resource name, so the failure says which view is
    // absent instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
