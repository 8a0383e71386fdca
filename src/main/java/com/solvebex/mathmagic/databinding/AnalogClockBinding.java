/*
 * Gives typed access to the four image views of the analog_clock layout, whose root is a
 * RelativeLayout. inflate creates the layout and passes the root to bind, or bind can be used on a
 * root that already exists. bind finds face, hour, minute and second in that order and returns a
 * binding only when all four exist. A missing one ends the call with an exception that names it.
 */
package com.solvebex.mathmagic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.mathmagic.R;

public final class AnalogClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView face;

  @NonNull
  public final AppCompatImageView hour;

  @NonNull
  public final AppCompatImageView minute;

  @NonNull
  public final AppCompatImageView second;

  private AnalogClockBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView face,
      @NonNull AppCompatImageView hour, @NonNull AppCompatImageView minute,
      @NonNull AppCompatImageView second) {
    this.rootView = rootView;
    this.face = face;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  /**
   * Returns RelativeLayout instead of View, so callers can use the root's concrete type directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalogClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalogClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the clock root itself. When attachToParent is true,
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.analog_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalogClockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it naming the image that was not found.
    // If, say, minute is missing, face and hour pass, the third check breaks, and the message
    // names minute.
    missingId: {
      id = R.id.face;
      AppCompatImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.hour;
      AppCompatImageView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      AppCompatImageView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      AppCompatImageView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, and throws ClassCastException
      // otherwise.
      return new AnalogClockBinding((RelativeLayout) rootView, face, hour, minute, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
