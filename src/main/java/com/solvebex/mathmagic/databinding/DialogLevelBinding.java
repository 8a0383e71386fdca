/*
 * Binds the dialog_level layout: it inflates or takes the root view, looks up the order container
 * and three level text views by ID, and exposes them as final fields. Both inflate overloads end
 * in bind, which is the only caller of the private constructor, so any returned binding has every
 * field set. The root field and parentLevel are the same ConstraintLayout object.
 */
package com.solvebex.mathmagic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.mathmagic.R;
import com.solvebex.mathmagic.utility.RegularTextView;

public final class DialogLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLevel;

  @NonNull
  public final LinearLayout parentOrder;

  @NonNull
  public final RegularTextView tvLevel1;

  @NonNull
  public final RegularTextView tvLevel2;

  @NonNull
  public final RegularTextView tvLevel3;

  private DialogLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLevel, @NonNull LinearLayout parentOrder,
      @NonNull RegularTextView tvLevel1, @NonNull RegularTextView tvLevel2,
      @NonNull RegularTextView tvLevel3) {
    this.rootView = rootView;
    this.parentLevel = parentLevel;
    this.parentOrder = parentOrder;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs; attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as parentLevel, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout parentLevel = (ConstraintLayout) rootView;

      id = R.id.parentOrder;
      LinearLayout parentOrder = ViewBindings.findChildViewById(rootView, id);
      if (parentOrder == null) {
        break missingId;
      }

      id = R.id.tvLevel1;
      RegularTextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tvLevel2;
      RegularTextView tvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tvLevel3;
      RegularTextView tvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3 == null) {
        break missingId;
      }

      return new DialogLevelBinding((ConstraintLayout) rootView, parentLevel, parentOrder, tvLevel1,
          tvLevel2, tvLevel3);
    }
    // Reached only by a break, with id holding the first ID not found: if tvLevel2 is absent, id
    // is R.id.tvLevel2, tvLevel3 is never checked, and the message names tvLevel2's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
