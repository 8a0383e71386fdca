/*
 * Binds the dialog_themealert layout, exposing its root, a message view and an OK view. inflate
 * leads to bind, and bind is the only path to the private constructor, so a binding never holds a
 * null view. parentTheme aliases the root.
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

public final class DialogThemealertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentTheme;

  @NonNull
  public final RegularTextView tvMessage;

  @NonNull
  public final RegularTextView tvOK;

  private DialogThemealertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentTheme, @NonNull RegularTextView tvMessage,
      @NonNull RegularTextView tvOK) {
    this.rootView = rootView;
    this.parentTheme = parentTheme;
    this.tvMessage = tvMessage;
    this.tvOK = tvOK;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemealertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemealertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root; the manual addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_themealert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemealertBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than searched for, so this throws ClassCastException unless the
      // layout root is a ConstraintLayout.
      ConstraintLayout parentTheme = (ConstraintLayout) rootView;

      id = R.id.tvMessage;
      RegularTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The message view is found first, so if both views are absent only tvMessage is reported.
      id = R.id.tvOK;
      RegularTextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      return new DialogThemealertBinding((ConstraintLayout) rootView, parentTheme, tvMessage, tvOK);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
