/*
 * Gives typed access to the child views of the activity_true_false_game layout. Both inflate
 * overloads end in bind, and bind can also be called directly on a root view that is already
 * inflated. bind looks up ten required children in a fixed order and builds an instance only when
 * every one is found. If any is absent, it throws an exception naming the first one that is
 * missing. All fields are final, so an instance never changes after construction.
 */
package com.solvebex.mathmagic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.mathmagic.R;
import com.solvebex.mathmagic.utility.RegularTextView;

public final class ActivityTrueFalseGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackTrueFalseGame;

  @NonNull
  public final ImageView ivFalse;

  @NonNull
  public final AppCompatImageView ivHelpTrueFalseGame;

  @NonNull
  public final ImageView ivTrue;

  @NonNull
  public final ConstraintLayout layoutMainTrueFalse;

  @NonNull
  public final ConstraintLayout layoutTrueFalse;

  @NonNull
  public final RegularTextView tvLevelTrueFalseGame;

  @NonNull
  public final RegularTextView tvMixQueGame;

  @NonNull
  public final RegularTextView tvQueTrueFalseGame;

  @NonNull
  public final RegularTextView tvTimerTrueFalseGame;

  /**
   * Private, so the only way to get an instance is through bind, which passes every argument only
   * after checking it for null.
   */
  private ActivityTrueFalseGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackTrueFalseGame, @NonNull ImageView ivFalse,
      @NonNull AppCompatImageView ivHelpTrueFalseGame, @NonNull ImageView ivTrue,
      @NonNull ConstraintLayout layoutMainTrueFalse, @NonNull ConstraintLayout layoutTrueFalse,
      @NonNull RegularTextView tvLevelTrueFalseGame, @NonNull RegularTextView tvMixQueGame,
      @NonNull RegularTextView tvQueTrueFalseGame, @NonNull RegularTextView tvTimerTrueFalseGame) {
    this.rootView = rootView;
    this.ivBackTrueFalseGame = ivBackTrueFalseGame;
    this.ivFalse = ivFalse;
    this.ivHelpTrueFalseGame = ivHelpTrueFalseGame;
    this.ivTrue = ivTrue;
    this.layoutMainTrueFalse = layoutMainTrueFalse;
    this.layoutTrueFalse = layoutTrueFalse;
    this.tvLevelTrueFalseGame = tvLevelTrueFalseGame;
    this.tvMixQueGame = tvMixQueGame;
    this.tvQueTrueFalseGame = tvQueTrueFalseGame;
    this.tvTimerTrueFalseGame = tvTimerTrueFalseGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrueFalseGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a parent and the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrueFalseGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, which is
    // what bind expects. The parent is still handed over so the inflater can build layout params
    // for the root. When attachToParent is true, parent must be non-null because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.activity_true_false_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrueFalseGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the resource id in id before its lookup, so a break leaves id naming the
    // absent view. For example, if only tvMixQueGame is missing, seven lookups succeed, the eighth
    // breaks with id equal to R.id.tvMixQueGame, and the message names that entry. Only the first
    // missing view in this order is ever reported.
    missingId: {
      id = R.id.ivBackTrueFalseGame;
      AppCompatImageView ivBackTrueFalseGame = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTrueFalseGame == null) {
        break missingId;
      }

      id = R.id.ivFalse;
      ImageView ivFalse = ViewBindings.findChildViewById(rootView, id);
      if (ivFalse == null) {
        break missingId;
      }

      id = R.id.ivHelpTrueFalseGame;
      AppCompatImageView ivHelpTrueFalseGame = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpTrueFalseGame == null) {
        break missingId;
      }

      id = R.id.ivTrue;
      ImageView ivTrue = ViewBindings.findChildViewById(rootView, id);
      if (ivTrue == null) {
        break missingId;
      }

      id = R.id.layoutMainTrueFalse;
      ConstraintLayout layoutMainTrueFalse = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainTrueFalse == null) {
        break missingId;
      }

      id = R.id.layoutTrueFalse;
      ConstraintLayout layoutTrueFalse = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrueFalse == null) {
        break missingId;
      }

      id = R.id.tvLevelTrueFalseGame;
      RegularTextView tvLevelTrueFalseGame = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTrueFalseGame == null) {
        break missingId;
      }

      id = R.id.tvMixQueGame;
      RegularTextView tvMixQueGame = ViewBindings.findChildViewById(rootView, id);
      if (tvMixQueGame == null) {
        break missingId;
      }

      id = R.id.tvQueTrueFalseGame;
      RegularTextView tvQueTrueFalseGame = ViewBindings.findChildViewById(rootView, id);
      if (tvQueTrueFalseGame == null) {
        break missingId;
      }

      id = R.id.tvTimerTrueFalseGame;
      RegularTextView tvTimerTrueFalseGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTrueFalseGame == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityTrueFalseGameBinding((ConstraintLayout) rootView, ivBackTrueFalseGame,
          ivFalse, ivHelpTrueFalseGame, ivTrue, layoutMainTrueFalse, layoutTrueFalse,
          tvLevelTrueFalseGame, tvMixQueGame, tvQueTrueFalseGame, tvTimerTrueFalseGame);
    }
    // Runs only after a break, so id still holds the absent view's id, and getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
