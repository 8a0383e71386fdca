/*
 * Binds the language screen layout, activity_language, to typed fields: three image views, a plain
 * View named line, a spinner and two text views. inflate builds the tree and delegates to bind.
 * bind checks each id in a fixed order and either returns a binding whose fields are all non-null
 * or throws naming the first missing id. The private constructor stores the references and does
 * nothing else.
 */
package com.solvebex.mathmagic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.mathmagic.R;
import com.solvebex.mathmagic.utility.RegularTextView;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLan;

  @NonNull
  public final AppCompatImageView ivLanguageClose;

  @NonNull
  public final AppCompatImageView ivLanguageLogo;

  /**
   * Typed as plain View, so its lookup needs no particular widget class and any element with this
   * id satisfies it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatSpinner spLanguage;

  @NonNull
  public final RegularTextView tvLan;

  @NonNull
  public final RegularTextView tvSubmit;

  /**
   * Argument order must match the call in bind, since the three image views share one type and the
   * two text views another, and a swap would still compile.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLan, @NonNull AppCompatImageView ivLanguageClose,
      @NonNull AppCompatImageView ivLanguageLogo, @NonNull View line,
      @NonNull AppCompatSpinner spLanguage, @NonNull RegularTextView tvLan,
      @NonNull RegularTextView tvSubmit) {
    this.rootView = rootView;
    this.ivLan = ivLan;
    this.ivLanguageClose = ivLanguageClose;
    this.ivLanguageLogo = ivLanguageLogo;
    this.line = line;
    this.spLanguage = spLanguage;
    this.tvLan = tvLan;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the root is added through
   * parent.addView after inflating with false.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree from activity_language whose root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the return, leaving id set to the missing
    // view's id.
    missingId: {
      // Checked in field order from ivLan to tvSubmit. For example, with both spLanguage and
      // tvSubmit absent, only spLanguage is reported.
      id = R.id.ivLan;
      AppCompatImageView ivLan = ViewBindings.findChildViewById(rootView, id);
      if (ivLan == null) {
        break missingId;
      }

      id = R.id.ivLanguageClose;
      AppCompatImageView ivLanguageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageClose == null) {
        break missingId;
      }

      id = R.id.ivLanguageLogo;
      AppCompatImageView ivLanguageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageLogo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.spLanguage;
      AppCompatSpinner spLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spLanguage == null) {
        break missingId;
      }

      id = R.id.tvLan;
      RegularTextView tvLan = ViewBindings.findChildViewById(rootView, id);
      if (tvLan == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      RegularTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, ivLan, ivLanguageClose,
          ivLanguageLogo, line, spLanguage, tvLan, tvSubmit);
    }
    // Resolves the missing id to its package:type/entry name for the message; getResourceName
    // throws Resources.NotFoundException if the id cannot be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
