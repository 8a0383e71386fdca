/*
 * Binds the activity_table_game layout to sixteen views: a back image, a choice container, a plain
 * View, two answer texts, ten choice texts and one more text view. Either inflate overload
 * inflates the layout and calls bind on its root. bind looks each view up by id in a fixed order
 * and builds an instance through the private constructor only when every lookup succeeds. The
 * first missing id ends binding with a NullPointerException naming it, so the public fields of any
 * instance are all non-null. getRoot returns the root, which bind casts to ConstraintLayout.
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

public final class ActivityTableGameBinding implements ViewBinding {
  /**
   * The root bind was given, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Back image view, set once in the constructor like every public field.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A nested ConstraintLayout found by id under the root.
   */
  @NonNull
  public final ConstraintLayout layoutChoice;

  /**
   * Typed as plain View, so its lookup places no narrower type on whatever view carries this id.
   */
  @NonNull
  public final View line;

  /**
   * Two answer text views, tvAnsTable2Game and tvAnsTableGame, both of the app's RegularTextView
   * type.
   */
  @NonNull
  public final RegularTextView tvAnsTable2Game;

  @NonNull
  public final RegularTextView tvAnsTableGame;

  /**
   * The ten choice text views are declared in alphabetical order of their ordinal words (Eighth,
   * Fifth, First, Fourth, Ninth, Second, Seventh, Sixth, Tenth, Third), not in numeric order, and
   * bind and the constructor use the same order.
   */
  @NonNull
  public final RegularTextView tvChoiceEighthTableGame;

  @NonNull
  public final RegularTextView tvChoiceFifthTableGame;

  @NonNull
  public final RegularTextView tvChoiceFirstTableGame;

  @NonNull
  public final RegularTextView tvChoiceFourthTableGame;

  @NonNull
  public final RegularTextView tvChoiceNinthTableGame;

  @NonNull
  public final RegularTextView tvChoiceSecondTableGame;

  @NonNull
  public final RegularTextView tvChoiceSeventhTableGame;

  @NonNull
  public final RegularTextView tvChoiceSixthTableGame;

  @NonNull
  public final RegularTextView tvChoiceTenthTableGame;

  @NonNull
  public final RegularTextView tvChoiceThirdTableGame;

  /**
   * Final text view, looked up last in bind.
   */
  @NonNull
  public final RegularTextView tvMixQueGame;

  /**
   * Private, so bind is the only source of instances and every argument has already passed a null
   * check.
   */
  private ActivityTableGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout layoutChoice,
      @NonNull View line, @NonNull RegularTextView tvAnsTable2Game,
      @NonNull RegularTextView tvAnsTableGame,
      @NonNull RegularTextView tvChoiceEighthTableGame, @NonNull RegularTextView tvChoiceFifthTableGame,
      @NonNull RegularTextView tvChoiceFirstTableGame,
      @NonNull RegularTextView tvChoiceFourthTableGame,
      @NonNull RegularTextView tvChoiceNinthTableGame,
      @NonNull RegularTextView tvChoiceSecondTableGame,
      @NonNull RegularTextView tvChoiceSeventhTableGame,
      @NonNull RegularTextView tvChoiceSixthTableGame,
      @NonNull RegularTextView tvChoiceTenthTableGame,
      @NonNull RegularTextView tvChoiceThirdTableGame, @NonNull RegularTextView tvMixQueGame) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutChoice = layoutChoice;
    this.line = line;
    this.tvAnsTable2Game = tvAnsTable2Game;
    this.tvAnsTableGame = tvAnsTableGame;
    this.tvChoiceEighthTableGame = tvChoiceEighthTableGame;
    this.tvChoiceFifthTableGame = tvChoiceFifthTableGame;
    this.tvChoiceFirstTableGame = tvChoiceFirstTableGame;
    this.tvChoiceFourthTableGame = tvChoiceFourthTableGame;
    this.tvChoiceNinthTableGame = tvChoiceNinthTableGame;
    this.tvChoiceSecondTableGame = tvChoiceSecondTableGame;
    this.tvChoiceSeventhTableGame = tvChoiceSeventhTableGame;
    this.tvChoiceSixthTableGame = tvChoiceSixthTableGame;
    this.tvChoiceTenthTableGame = tvChoiceTenthTableGame;
    this.tvChoiceThirdTableGame = tvChoiceThirdTableGame;
    this.tvMixQueGame = tvMixQueGame;
  }

  /**
   * Returns the root exactly as bind received it, typed as ConstraintLayout after bind's cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityTableGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; a null one throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityTableGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent, letting
    // bind search the right view; the parent still shapes layout params, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.activity_table_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all sixteen ids in declaration order and quits at the first null, so only the
   * earliest missing view is reported and the rest are not searched.
   */
  @NonNull
  public static ActivityTableGameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutChoice;
      ConstraintLayout layoutChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoice == null) {
        break missingId;
      }

      // Unlike the RegularTextView and ConstraintLayout lookups, this result is held as View, so
      // any view class with this id satisfies it.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAnsTable2Game;
      RegularTextView tvAnsTable2Game = ViewBindings.findChildViewById(rootView, id);
      if (tvAnsTable2Game == null) {
        break missingId;
      }

      id = R.id.tvAnsTableGame;
      RegularTextView tvAnsTableGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnsTableGame == null) {
        break missingId;
      }

      // The choice lookups follow the field order, so a missing tvChoiceFirstTableGame is found
      // only after Eighth and Fifth have been found.
      id = R.id.tvChoiceEighthTableGame;
      RegularTextView tvChoiceEighthTableGame = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceEighthTableGame == null) {
        break missingId;
      }

      id = R.id.tvChoiceFifthTableGame;
      RegularTextView tvChoiceFifthTableGame = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceFifthTableGame == null) {
        break missingId;
      }

      id = R.id.tvChoiceFirstTableGame;
      RegularTextView tvChoiceFirstTableGame = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceFirstTableGame == null) {
        break missingId;
      }

      id = R.id.tvChoiceFourthTableGame;
      RegularTextView tvChoiceFourthTableGame = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceFourthTableGame == null) {
        break missingId;
      }

      id = R.id.tvChoiceNinthTableGame;
      RegularTextView tvChoiceNinthTableGame = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceNinthTableGame == null) {
        break missingId;
      }

      id = R.id.tvChoiceSecondTableGame;
      RegularTextView tvChoiceSecondTableGame = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceSecondTableGame == null) {
        break missingId;
      }

      id = R.id.tvChoiceSeventhTableGame;
      RegularTextView tvChoiceSeventhTableGame = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceSeventhTableGame == null) {
        break missingId;
      }

      id = R.id.tvChoiceSixthTableGame;
      RegularTextView tvChoiceSixthTableGame = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceSixthTableGame == null) {
        break missingId;
      }

      id = R.id.tvChoiceTenthTableGame;
      RegularTextView tvChoiceTenthTableGame = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceTenthTableGame == null) {
        break missingId;
      }

      id = R.id.tvChoiceThirdTableGame;
      RegularTextView tvChoiceThirdTableGame = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceThirdTableGame == null) {
        break missingId;
      }

      id = R.id.tvMixQueGame;
      RegularTextView tvMixQueGame = ViewBindings.findChildViewById(rootView, id);
      if (tvMixQueGame == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityTableGameBinding((ConstraintLayout) rootView, ivBack, layoutChoice, line,
          tvAnsTable2Game, tvAnsTableGame, tvChoiceEighthTableGame, tvChoiceFifthTableGame,
          tvChoiceFirstTableGame, tvChoiceFourthTableGame, tvChoiceNinthTableGame,
          tvChoiceSecondTableGame, tvChoiceSeventhTableGame, tvChoiceSixthTableGame,
          tvChoiceTenthTableGame, tvChoiceThirdTableGame, tvMixQueGame);
    }
    // Example: if every view through tvChoiceNinthTableGame is present but tvChoiceSecondTableGame
    // is absent, id holds R.id.tvChoiceSecondTableGame and the message ends with its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
