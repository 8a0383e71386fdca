/*
 * Binds the home screen layout, activity_home, to six image view fields on a ConstraintLayout
 * root. Either inflate overload builds the tree and passes the root to bind. bind resolves each id
 * in turn and returns a fully filled binding, or throws naming the first id it could not find.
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

/**
 * Every public field is final and set only by the private constructor, which only bind calls.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHomeLogo;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivScore;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSound;

  /**
   * All six views share the AppCompatImageView type, so argument order alone decides which field
   * each view lands in and must match the call in bind.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHomeLogo, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivScore, @NonNull AppCompatImageView ivSetting,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivSound) {
    this.rootView = rootView;
    this.ivHomeLogo = ivHomeLogo;
    this.ivPlay = ivPlay;
    this.ivScore = ivScore;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.ivSound = ivSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attaching.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with parent.addView
   * after inflating with false.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree from activity_home whose root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block and reaches the exception code, with id holding the id whose
    // lookup returned null.
    missingId: {
      // Lookups run from ivHomeLogo to ivSound, so if several views are missing, only the earliest
      // is reported.
      id = R.id.ivHomeLogo;
      AppCompatImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivScore;
      AppCompatImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSound;
      AppCompatImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast fails with ClassCastException if the
      // root has another type.
      return new ActivityHomeBinding((ConstraintLayout) rootView, ivHomeLogo, ivPlay, ivScore,
          ivSetting, ivShare, ivSound);
    }
    // Translates the int id into its package:type/entry name for the message, throwing
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
