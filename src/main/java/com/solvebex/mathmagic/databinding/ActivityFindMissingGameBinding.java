/*
 * Maps the find-missing game layout, activity_find_missing_game, onto public fields: back and help
 * icons, two constraint layouts, four answer views, and title, level, question and timer texts.
 * Control runs from either inflate overload into bind. bind resolves each id under the root in a
 * set sequence and constructs the binding only if every one is found; otherwise it throws, naming
 * the missing id. Instances hold only final references fixed at construction.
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

public final class ActivityFindMissingGameBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout before storing it here, so the layout's
   * outermost element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackFindMissingGame;

  @NonNull
  public final AppCompatImageView ivHelpFindMissingGame;

  @NonNull
  public final ConstraintLayout layoutFindMissing;

  @NonNull
  public final ConstraintLayout layoutMainFractionGame;

  /**
   * The answer fields are in alphabetical order (First, Fourth, Second, Third), and the
   * constructor and bind follow that order rather than answer position.
   */
  @NonNull
  public final RegularTextView tvAnswerFirstFindMissingGame;

  @NonNull
  public final RegularTextView tvAnswerFourthFindMissingGame;

  @NonNull
  public final RegularTextView tvAnswerSecondFindMissingGame;

  @NonNull
  public final RegularTextView tvAnswerThirdFindMissingGame;

  @NonNull
  public final RegularTextView tvFindMissingGame;

  @NonNull
  public final RegularTextView tvLevelFindMissingGame;

  @NonNull
  public final RegularTextView tvQueFindMissingGame;

  @NonNull
  public final RegularTextView tvTimerFindMissingGame;

  /**
   * Arguments are matched by position, and eight share the RegularTextView type, so any reordering
   * must change this signature and the call in bind together or views end up in the wrong fields.
   */
  private ActivityFindMissingGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackFindMissingGame,
      @NonNull AppCompatImageView ivHelpFindMissingGame,
      @NonNull ConstraintLayout layoutFindMissing, @NonNull ConstraintLayout layoutMainFractionGame,
      @NonNull RegularTextView tvAnswerFirstFindMissingGame,
      @NonNull RegularTextView tvAnswerFourthFindMissingGame,
      @NonNull RegularTextView tvAnswerSecondFindMissingGame,
      @NonNull RegularTextView tvAnswerThirdFindMissingGame,
      @NonNull RegularTextView tvFindMissingGame, @NonNull RegularTextView tvLevelFindMissingGame,
      @NonNull RegularTextView tvQueFindMissingGame,
      @NonNull RegularTextView tvTimerFindMissingGame) {
    this.rootView = rootView;
    this.ivBackFindMissingGame = ivBackFindMissingGame;
    this.ivHelpFindMissingGame = ivHelpFindMissingGame;
    this.layoutFindMissing = layoutFindMissing;
    this.layoutMainFractionGame = layoutMainFractionGame;
    this.tvAnswerFirstFindMissingGame = tvAnswerFirstFindMissingGame;
    this.tvAnswerFourthFindMissingGame = tvAnswerFourthFindMissingGame;
    this.tvAnswerSecondFindMissingGame = tvAnswerSecondFindMissingGame;
    this.tvAnswerThirdFindMissingGame = tvAnswerThirdFindMissingGame;
    this.tvFindMissingGame = tvFindMissingGame;
    this.tvLevelFindMissingGame = tvLevelFindMissingGame;
    this.tvQueFindMissingGame = tvQueFindMissingGame;
    this.tvTimerFindMissingGame = tvTimerFindMissingGame;
  }

  /**
   * Returns the root exactly as bind stored it, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root is neither
   * attached nor given layout params by a container.
   */
  @NonNull
  public static ActivityFindMissingGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with false, and attaching is done afterwards by parent.addView.
   * A true flag therefore needs a non-null parent, while a null parent with false is accepted.
   */
  @NonNull
  public static ActivityFindMissingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_missing_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing id throws even though the root may already
    // be in the parent.
    return bind(root);
  }

  /**
   * Accepts any tree built from activity_find_missing_game, however it was inflated.
   */
  @NonNull
  public static ActivityFindMissingGameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break anywhere in this block jumps over the return to the exception code below, and id
    // keeps the value of the lookup that failed.
    missingId: {
      // Order decides which id is reported. For example, if layoutFindMissing and
      // tvTimerFindMissingGame are both absent, the third lookup breaks first and only
      // layoutFindMissing is named.
      id = R.id.ivBackFindMissingGame;
      AppCompatImageView ivBackFindMissingGame = ViewBindings.findChildViewById(rootView, id);
      if (ivBackFindMissingGame == null) {
        break missingId;
      }

      id = R.id.ivHelpFindMissingGame;
      AppCompatImageView ivHelpFindMissingGame = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpFindMissingGame == null) {
        break missingId;
      }

      id = R.id.layoutFindMissing;
      ConstraintLayout layoutFindMissing = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindMissing == null) {
        break missingId;
      }

      id = R.id.layoutMainFractionGame;
      ConstraintLayout layoutMainFractionGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainFractionGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerFirstFindMissingGame;
      RegularTextView tvAnswerFirstFindMissingGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFirstFindMissingGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerFourthFindMissingGame;
      RegularTextView tvAnswerFourthFindMissingGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFourthFindMissingGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerSecondFindMissingGame;
      RegularTextView tvAnswerSecondFindMissingGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSecondFindMissingGame == null) {
        break missingId;
      }

      id = R.id.tvAnswerThirdFindMissingGame;
      RegularTextView tvAnswerThirdFindMissingGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerThirdFindMissingGame == null) {
        break missingId;
      }

      id = R.id.tvFindMissingGame;
      RegularTextView tvFindMissingGame = ViewBindings.findChildViewById(rootView, id);
      if (tvFindMissingGame == null) {
        break missingId;
      }

      id = R.id.tvLevelFindMissingGame;
      RegularTextView tvLevelFindMissingGame = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelFindMissingGame == null) {
        break missingId;
      }

      id = R.id.tvQueFindMissingGame;
      RegularTextView tvQueFindMissingGame = ViewBindings.findChildViewById(rootView, id);
      if (tvQueFindMissingGame == null) {
        break missingId;
      }

      id = R.id.tvTimerFindMissingGame;
      RegularTextView tvTimerFindMissingGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerFindMissingGame == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityFindMissingGameBinding((ConstraintLayout) rootView,
          ivBackFindMissingGame, ivHelpFindMissingGame, layoutFindMissing,
          layoutMainFractionGame, tvAnswerFirstFindMissingGame, tvAnswerFourthFindMissingGame,
          tvAnswerSecondFindMissingGame, tvAnswerThirdFindMissingGame, tvFindMissingGame,
          tvLevelFindMissingGame, tvQueFindMissingGame, tvTimerFindMissingGame);
    }
    // Converts the failed id to its package:type/entry resource name; getResourceName throws
    // Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
