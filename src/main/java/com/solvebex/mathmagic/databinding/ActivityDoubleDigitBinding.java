/*
 * Binds the double-digit game layout, activity_double_digit, to typed fields, giving callers its
 * two image views, two nested constraint layouts and eight text views without repeated lookups.
 * Callers use inflate, which builds the view tree and passes its root to bind, or they call bind
 * directly on a tree they inflated themselves. bind looks up each child id in a fixed order and
 * either builds one instance or throws on the first id it cannot find. The private constructor
 * only stores what bind passes in, so every public field is assigned once and is non-null.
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

public final class ActivityDoubleDigitBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackDoubleDigitGame;

  @NonNull
  public final AppCompatImageView ivHelpDoubleDigitGame;

  @NonNull
  public final ConstraintLayout layoutDoubleDigitGame;

  @NonNull
  public final ConstraintLayout layoutMainFractionGame;

  /**
   * The four answer views are declared in alphabetical order (First, Fourth, Second, Third), not
   * numeric order, and the constructor and bind use that same order.
   */
  @NonNull
  public final RegularTextView tvAnswerFirstDoubleDigitGame;

  @NonNull
  public final RegularTextView tvAnswerFourthDoubleDigitGame;

  @NonNull
  public final RegularTextView tvAnswerSecondDoubleDigitGame;

  @NonNull
  public final RegularTextView tvAnswerThirdDoubleDigitGame;

  @NonNull
  public final RegularTextView tvDoubleDigitGame;

  @NonNull
  public final RegularTextView tvLevelDoubleDigitGame;

  @NonNull
  public final RegularTextView tvQueDoubleDigitGame;

  @NonNull
  public final RegularTextView tvTimerDoubleDigitGame;

  /**
   * Parameters are positional and several share a type, so bind must pass them in exactly this
   * order; swapping two RegularTextView arguments would still compile but would store a view in
   * the wrong field.
   */
  private ActivityDoubleDigitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackDoubleDigitGame,
      @NonNull AppCompatImageView ivHelpDoubleDigitGame,
      @NonNull ConstraintLayout layoutDoubleDigitGame,
      @NonNull ConstraintLayout layoutMainFractionGame,
      @NonNull RegularTextView tvAnswerFirstDoubleDigitGame,
      @NonNull RegularTextView tvAnswerFourthDoubleDigitGame,
      @NonNull RegularTextView tvAnswerSecondDoubleDigitGame,
      @NonNull RegularTextView tvAnswerThirdDoubleDigitGame,
      @NonNull RegularTextView tvDoubleDigitGame,
      @NonNull RegularTextView tvLevelDoubleDigitGame,
      @NonNull RegularTextView tvQueDoubleDigitGame,
      @NonNull RegularTextView tvTimerDoubleDigitGame) {
    this.rootView = rootView;
    this.ivBackDoubleDigitGame = ivBackDoubleDigitGame;
    this.ivHelpDoubleDigitGame = ivHelpDoubleDigitGame;
    this.layoutDoubleDigitGame = layoutDoubleDigitGame;
    this.layoutMainFractionGame = layoutMainFractionGame;
    this.tvAnswerFirstDoubleDigitGame = tvAnswerFirstDoubleDigitGame;
    this.tvAnswerFourthDoubleDigitGame = tvAnswerFourthDoubleDigitGame;
    this.tvAnswerSecondDoubleDigitGame = tvAnswerSecondDoubleDigitGame;
    this.tvAnswerThirdDoubleDigitGame = tvAnswerThirdDoubleDigitGame;
    this.tvDoubleDigitGame = tvDoubleDigitGame;
    this.tvLevelDoubleDigitGame = tvLevelDoubleDigitGame;
    this.tvQueDoubleDigitGame = tvQueDoubleDigitGame;
    this.tvTimerDoubleDigitGame = tvTimerDoubleDigitGame;
  }

  /**
   * Returns the ConstraintLayout that bind was given, with the narrower return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityDoubleDigitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added through
   * parent.addView. The inflater always gets false, so attaching happens only here, after
   * inflation, while parent still supplies layout params for the root.
   */
  @NonNull
  public static ActivityDoubleDigitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_double_digit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout that lacks any expected id fails here with
    // bind's exception.
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleDigitBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labelled block gives all twelve lookups a single failure exit: any break skips the
    // return and reaches the exception code, with id still holding the id that was not found.
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first is reported. For
      // example, if both the back and help icons are gone, the message names
      // ivBackDoubleDigitGame.
      id = R.id.ivBackDoubleDigitGame;
      AppCompatImageView ivBackDoubleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (ivBackDoubleDigitGame == null) {
        break missingId;
      }

      id = R.id.ivHelpDoubleDigitGame;
      AppCompatImageView ivHelpDoubleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpDoubleDigitGame == null) {
        break missingId;
      }

      id = R.id.layoutDoubleDigitGame;
      ConstraintLayout layoutDoubleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoubleDigitGame == null) {
        break missingId;
      }

      id = R.id.layoutMainFractionGame;
      ConstraintLayout layoutMainFractionGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainFractionGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerFirstDoubleDigitGame;
      RegularTextView tvAnswerFirstDoubleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFirstDoubleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerFourthDoubleDigitGame;
      RegularTextView tvAnswerFourthDoubleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFourthDoubleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerSecondDoubleDigitGame;
      RegularTextView tvAnswerSecondDoubleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSecondDoubleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerThirdDoubleDigitGame;
      RegularTextView tvAnswerThirdDoubleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerThirdDoubleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvDoubleDigitGame;
      RegularTextView tvDoubleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvLevelDoubleDigitGame;
      RegularTextView tvLevelDoubleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDoubleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvQueDoubleDigitGame;
      RegularTextView tvQueDoubleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvQueDoubleDigitGame == null) {
        break missingId;
      }

      id = R.id.tvTimerDoubleDigitGame;
      RegularTextView tvTimerDoubleDigitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerDoubleDigitGame == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityDoubleDigitBinding((ConstraintLayout) rootView, ivBackDoubleDigitGame,
          ivHelpDoubleDigitGame, layoutDoubleDigitGame, layoutMainFractionGame,
          tvAnswerFirstDoubleDigitGame, tvAnswerFourthDoubleDigitGame,
          tvAnswerSecondDoubleDigitGame, tvAnswerThirdDoubleDigitGame, tvDoubleDigitGame,
          tvLevelDoubleDigitGame, tvQueDoubleDigitGame, tvTimerDoubleDigitGame);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
