/*
 * Binds the dialog_result layout, finding a result label, three action views, a score view and a
 * timer view by ID below the root and holding them as final fields. Callers use inflate or bind.
 * inflate inflates the layout detached, optionally adds it to a parent, then calls bind, which
 * checks the six lookups in a fixed order and calls the private constructor only when all succeed.
 * parentLevel and the root field refer to one ConstraintLayout.
 */
package com.solvebex.mathmagic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.mathmagic.R;
import com.solvebex.mathmagic.utility.RegularTextView;

public final class DialogResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLevel;

  @NonNull
  public final RegularTextView tvResult;

  @NonNull
  public final RegularTextView tvResultAction1;

  @NonNull
  public final RegularTextView tvResultAction2;

  @NonNull
  public final RegularTextView tvResultAction3;

  @NonNull
  public final RegularTextView tvScore;

  @NonNull
  public final RegularTextView tvTimer;

  /**
   * Stores the views as given; it is private so that no binding can exist with a missing view.
   */
  private DialogResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLevel, @NonNull RegularTextView tvResult,
      @NonNull RegularTextView tvResultAction1, @NonNull RegularTextView tvResultAction2,
      @NonNull RegularTextView tvResultAction3, @NonNull RegularTextView tvScore,
      @NonNull RegularTextView tvTimer) {
    this.rootView = rootView;
    this.parentLevel = parentLevel;
    this.tvResult = tvResult;
    this.tvResultAction1 = tvResultAction1;
    this.tvResultAction2 = tvResultAction2;
    this.tvResultAction3 = tvResultAction3;
    this.tvScore = tvScore;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, while passing parent still lets
    // its layout params be applied; addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      // There is no lookup for the root: the cast reuses it as parentLevel and fails with
      // ClassCastException for any other root type.
      ConstraintLayout parentLevel = (ConstraintLayout) rootView;

      // Order matters only for the error: the first absent view in this sequence is the one
      // reported.
      id = R.id.tvResult;
      RegularTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultAction1;
      RegularTextView tvResultAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultAction1 == null) {
        break missingId;
      }

      id = R.id.tvResultAction2;
      RegularTextView tvResultAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultAction2 == null) {
        break missingId;
      }

      id = R.id.tvResultAction3;
      RegularTextView tvResultAction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultAction3 == null) {
        break missingId;
      }

      id = R.id.tvScore;
      RegularTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      RegularTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new DialogResultBinding((ConstraintLayout) rootView, parentLevel, tvResult,
          tvResultAction1, tvResultAction2, tvResultAction3, tvScore, tvTimer);
    }
    // With tvScore missing, for example, the four earlier lookups pass, id is R.id.tvScore when
    // the break fires, and tvTimer is not examined before this throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
