/*
 * Gives typed access to the views of the dialog_firstvideo layout: its ConstraintLayout root plus
 * three text views. inflate creates the layout and then calls bind, while bind can also wrap a
 * root inflated elsewhere. bind takes parentTheme from the root itself and looks up the three
 * texts in order, building the instance only if all are found. If any is absent, it throws an
 * exception naming the first missing one.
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

public final class DialogFirstvideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentTheme;

  @NonNull
  public final RegularTextView tvMessage;

  @NonNull
  public final RegularTextView tvOk;

  @NonNull
  public final RegularTextView tvskip;

  /**
   * parentTheme and rootView receive the same object from bind, so the two fields always refer to
   * one view.
   */
  private DialogFirstvideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentTheme, @NonNull RegularTextView tvMessage,
      @NonNull RegularTextView tvOk, @NonNull RegularTextView tvskip) {
    this.rootView = rootView;
    this.parentTheme = parentTheme;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvskip = tvskip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root rather than the parent because attachToParent is not passed
    // through. A true flag then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_firstvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstvideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Not looked up: parentTheme is the root itself, cast to ConstraintLayout, so it can never
      // be the missing view. Because this runs before id is assigned, a root of the wrong type
      // fails here with ClassCastException, not with the missing-view message.
      ConstraintLayout parentTheme = (ConstraintLayout) rootView;

      // From here on, id is set before each lookup, so a break leaves the name of the first absent
      // text view for the message below.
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

      id = R.id.tvskip;
      RegularTextView tvskip = ViewBindings.findChildViewById(rootView, id);
      if (tvskip == null) {
        break missingId;
      }

      return new DialogFirstvideoBinding((ConstraintLayout) rootView, parentTheme, tvMessage, tvOk,
          tvskip);
    }
    // Only reached after a break. It converts the stored id into a package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
