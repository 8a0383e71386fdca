/*
 * Gives typed access to the views of the dialog_help layout, which include two plain background
 * views, two image buttons and an ExoPlayer PlayerView. inflate creates the layout and passes the
 * root to bind, and bind can also be used on an existing root. bind looks up five children in
 * order, takes parentHelp from the root itself, and constructs the binding only when every lookup
 * succeeds. Otherwise it throws an exception that names the first absent view.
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
import com.google.android.exoplayer2.ui.PlayerView;

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get just the base View methods without a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View backgroundView2;

  @NonNull
  public final AppCompatImageView ivCancelButton;

  @NonNull
  public final AppCompatImageView ivVideoButton;

  @NonNull
  public final ConstraintLayout parentHelp;

  @NonNull
  public final PlayerView videoView;

  /**
   * The constructor receives rootView and parentHelp as the same object, as passed in by bind.
   */
  private DialogHelpBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull View backgroundView2, @NonNull AppCompatImageView ivCancelButton,
      @NonNull AppCompatImageView ivVideoButton, @NonNull ConstraintLayout parentHelp,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.backgroundView2 = backgroundView2;
    this.ivCancelButton = ivCancelButton;
    this.ivVideoButton = ivVideoButton;
    this.parentHelp = parentHelp;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the dialog root itself. The optional
    // addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to that view's id, so a break carries the absent view's id out
    // of the block. For example, if only videoView is missing, the four earlier lookups pass and
    // the message names videoView.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.backgroundView2;
      View backgroundView2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView2 == null) {
        break missingId;
      }

      id = R.id.ivCancelButton;
      AppCompatImageView ivCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelButton == null) {
        break missingId;
      }

      id = R.id.ivVideoButton;
      AppCompatImageView ivVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoButton == null) {
        break missingId;
      }

      // Needs no lookup and sets no id, since parentHelp is the root view cast to
      // ConstraintLayout. A root of another type throws ClassCastException at this point, after
      // the first four lookups have already succeeded.
      ConstraintLayout parentHelp = (ConstraintLayout) rootView;

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new DialogHelpBinding((ConstraintLayout) rootView, backgroundView, backgroundView2,
          ivCancelButton, ivVideoButton, parentHelp, videoView);
    }
    // Reached only through a break. getResourceName turns the remembered id into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
