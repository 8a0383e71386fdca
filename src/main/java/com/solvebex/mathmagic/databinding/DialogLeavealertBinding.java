/*
 * Gives typed access to the views of the dialog_leavealert layout: its ConstraintLayout root and
 * three text views. Both inflate overloads inflate the layout and then call bind, and bind can
 * also wrap a root that is already inflated. bind reuses the root as parentTheme and finds
 * tvMessage, tvNo and tvYes in that order. The binding is created only when all three are present;
 * otherwise an exception names the first one missing.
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

public final class DialogLeavealertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentTheme;

  @NonNull
  public final RegularTextView tvMessage;

  @NonNull
  public final RegularTextView tvNo;

  @NonNull
  public final RegularTextView tvYes;

  /**
   * bind passes the same root object as both rootView and parentTheme.
   */
  private DialogLeavealertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentTheme, @NonNull RegularTextView tvMessage,
      @NonNull RegularTextView tvNo, @NonNull RegularTextView tvYes) {
    this.rootView = rootView;
    this.parentTheme = parentTheme;
    this.tvMessage = tvMessage;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeavealertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeavealertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is left to the separate addView call, the inflater returns the root
    // itself. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_leavealert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeavealertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // parentTheme needs no lookup because it is the root view cast to ConstraintLayout. This
      // happens before id is ever assigned, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout parentTheme = (ConstraintLayout) rootView;

      // Each following step records its id before the lookup, so when tvNo is absent, for example,
      // the break leaves id equal to R.id.tvNo.
      id = R.id.tvMessage;
      RegularTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNo;
      RegularTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      RegularTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new DialogLeavealertBinding((ConstraintLayout) rootView, parentTheme, tvMessage, tvNo,
          tvYes);
    }
    // Runs only after a break, and converts the recorded id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
