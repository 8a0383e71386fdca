/*
 * Binds the activity_splash layout to eight image views held in public final fields. Each inflate
 * overload inflates the layout and passes the root to bind. bind finds every view by id and builds
 * an instance only if none is missing; otherwise it throws a NullPointerException naming the first
 * absent id. getRoot returns that root, which bind casts to ConstraintLayout.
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

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The root handed to bind, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight image views are non-null because the private constructor runs only after bind has
   * found each of them.
   */
  @NonNull
  public final AppCompatImageView ivAnimFirst;

  @NonNull
  public final AppCompatImageView ivAnimSecond;

  @NonNull
  public final AppCompatImageView ivAnimThird;

  @NonNull
  public final AppCompatImageView ivBackRound;

  @NonNull
  public final AppCompatImageView ivEqual;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivTrue;

  /**
   * Private, so instances come only from bind.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAnimFirst, @NonNull AppCompatImageView ivAnimSecond,
      @NonNull AppCompatImageView ivAnimThird, @NonNull AppCompatImageView ivBackRound,
      @NonNull AppCompatImageView ivEqual, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivPlus, @NonNull AppCompatImageView ivTrue) {
    this.rootView = rootView;
    this.ivAnimFirst = ivAnimFirst;
    this.ivAnimSecond = ivAnimSecond;
    this.ivAnimThird = ivAnimThird;
    this.ivBackRound = ivBackRound;
    this.ivEqual = ivEqual;
    this.ivLogo = ivLogo;
    this.ivPlus = ivPlus;
    this.ivTrue = ivTrue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no container is used for layout params and nothing is attached.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view in the fixed lookup order, so views after it are not looked
   * up.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.ivAnimFirst;
      AppCompatImageView ivAnimFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimFirst == null) {
        break missingId;
      }

      id = R.id.ivAnimSecond;
      AppCompatImageView ivAnimSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimSecond == null) {
        break missingId;
      }

      id = R.id.ivAnimThird;
      AppCompatImageView ivAnimThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimThird == null) {
        break missingId;
      }

      id = R.id.ivBackRound;
      AppCompatImageView ivBackRound = ViewBindings.findChildViewById(rootView, id);
      if (ivBackRound == null) {
        break missingId;
      }

      id = R.id.ivEqual;
      AppCompatImageView ivEqual = ViewBindings.findChildViewById(rootView, id);
      if (ivEqual == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivTrue;
      AppCompatImageView ivTrue = ViewBindings.findChildViewById(rootView, id);
      if (ivTrue == null) {
        break missingId;
      }

      // Runs only when all eight views were found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivAnimFirst, ivAnimSecond,
          ivAnimThird, ivBackRound, ivEqual, ivLogo, ivPlus, ivTrue);
    }
    // Example: a missing ivLogo leaves id at R.id.ivLogo, and the message ends with its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
