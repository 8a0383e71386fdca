/*
 * Binds the dialog_levelalert layout, finding its message and OK text views by ID and exposing
 * them, with the root, as final fields. Construction runs inflate, then bind, then the private
 * constructor. bind either returns a binding with every field filled or throws, and parentTheme is
 * the root object itself.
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

public final class DialogLevelalertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentTheme;

  @NonNull
  public final RegularTextView tvMessage;

  @NonNull
  public final RegularTextView tvOk;

  private DialogLevelalertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentTheme, @NonNull RegularTextView tvMessage,
      @NonNull RegularTextView tvOk) {
    this.rootView = rootView;
    this.parentTheme = parentTheme;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelalertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelalertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent; a null parent with
    // attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_levelalert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelalertBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Casting the root both fills parentTheme and requires the layout root to be a
      // ConstraintLayout.
      ConstraintLayout parentTheme = (ConstraintLayout) rootView;

      // Lookups run in field order and the first missing one stops the rest, so with tvMessage
      // absent, tvOk is never searched.
      id = R.id.tvMessage;
      RegularTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOk;
      RegularTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogLevelalertBinding((ConstraintLayout) rootView, parentTheme, tvMessage,
          tvOk);
    }
    // id here is the ID that failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
