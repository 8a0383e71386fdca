/*
 * Binds the raw_report layout, whose root is a LinearLayout holding four text views for date,
 * level, score and time. inflate creates the view detached, optionally attaches it, and passes it
 * to bind. bind finds each text view by ID in that order and either returns a binding with all
 * four set or throws, naming the first one not found.
 */
package com.solvebex.mathmagic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.mathmagic.R;
import com.solvebex.mathmagic.utility.RegularTextView;

public final class RawReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularTextView tvReportDate;

  @NonNull
  public final RegularTextView tvReportLevel;

  @NonNull
  public final RegularTextView tvReportScore;

  @NonNull
  public final RegularTextView tvReporttime;

  /**
   * Private, so the only way to get an instance is through bind after all four lookups succeed.
   */
  private RawReportBinding(@NonNull LinearLayout rootView, @NonNull RegularTextView tvReportDate,
      @NonNull RegularTextView tvReportLevel, @NonNull RegularTextView tvReportScore,
      @NonNull RegularTextView tvReporttime) {
    this.rootView = rootView;
    this.tvReportDate = tvReportDate;
    this.tvReportLevel = tvReportLevel;
    this.tvReportScore = tvReportScore;
    this.tvReporttime = tvReporttime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root, not parent, and still lets
    // parent's layout params apply; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.raw_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvReportDate;
      RegularTextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tvReportLevel;
      RegularTextView tvReportLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvReportLevel == null) {
        break missingId;
      }

      id = R.id.tvReportScore;
      RegularTextView tvReportScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReportScore == null) {
        break missingId;
      }

      id = R.id.tvReporttime;
      RegularTextView tvReporttime = ViewBindings.findChildViewById(rootView, id);
      if (tvReporttime == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast requires the layout root to be
      // a LinearLayout, or it throws ClassCastException.
      return new RawReportBinding((LinearLayout) rootView, tvReportDate, tvReportLevel,
          tvReportScore, tvReporttime);
    }
    // With tvReportScore absent, id holds R.id.tvReportScore here, and tvReporttime was never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
