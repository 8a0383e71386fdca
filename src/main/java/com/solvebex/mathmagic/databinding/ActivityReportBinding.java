/*
 * Builds a typed holder for the views of the activity_report layout, so callers reach each view
 * through a final field instead of repeated id lookups. A caller either inflates the layout
 * through one of the two inflate overloads, both of which end in bind, or passes an
 * already-inflated root straight to bind. bind finds seventeen views under the root in a fixed
 * order and hands them, with the root, to the private constructor. The fields are final, so a
 * binding keeps the same view references for its whole life. A layout lacking any one of those
 * views makes bind throw rather than return a partly filled binding.
 */
package com.solvebex.mathmagic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.mathmagic.R;
import com.solvebex.mathmagic.utility.RegularTextView;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout Table;

  @NonNull
  public final AppCompatImageView ivAnimThird;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout parentReportTable;

  @NonNull
  public final CardView parentTable;

  @NonNull
  public final HorizontalScrollView svMain;

  /**
   * The nine tvGameNReport views, numbered 1 to 9, are each looked up separately in bind; all are
   * required, so a layout holding only eight of them fails to bind.
   */
  @NonNull
  public final RegularTextView tvGame1Report;

  @NonNull
  public final RegularTextView tvGame2Report;

  @NonNull
  public final RegularTextView tvGame3Report;

  @NonNull
  public final RegularTextView tvGame4Report;

  @NonNull
  public final RegularTextView tvGame5Report;

  @NonNull
  public final RegularTextView tvGame6Report;

  @NonNull
  public final RegularTextView tvGame7Report;

  @NonNull
  public final RegularTextView tvGame8Report;

  @NonNull
  public final RegularTextView tvGame9Report;

  @NonNull
  public final RegularTextView tvPlayButton;

  @NonNull
  public final RegularTextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already rejected null for each argument;
   * the constructor itself only assigns.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout Table,
      @NonNull AppCompatImageView ivAnimThird, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout parentReportTable, @NonNull CardView parentTable,
      @NonNull HorizontalScrollView svMain, @NonNull RegularTextView tvGame1Report,
      @NonNull RegularTextView tvGame2Report, @NonNull RegularTextView tvGame3Report,
      @NonNull RegularTextView tvGame4Report, @NonNull RegularTextView tvGame5Report,
      @NonNull RegularTextView tvGame6Report, @NonNull RegularTextView tvGame7Report,
      @NonNull RegularTextView tvGame8Report, @NonNull RegularTextView tvGame9Report,
      @NonNull RegularTextView tvPlayButton, @NonNull RegularTextView tvTitle) {
    this.rootView = rootView;
    this.Table = Table;
    this.ivAnimThird = ivAnimThird;
    this.ivBack = ivBack;
    this.parentReportTable = parentReportTable;
    this.parentTable = parentTable;
    this.svMain = svMain;
    this.tvGame1Report = tvGame1Report;
    this.tvGame2Report = tvGame2Report;
    this.tvGame3Report = tvGame3Report;
    this.tvGame4Report = tvGame4Report;
    this.tvGame5Report = tvGame5Report;
    this.tvGame6Report = tvGame6Report;
    this.tvGame7Report = tvGame7Report;
    this.tvGame8Report = tvGame8Report;
    this.tvGame9Report = tvGame9Report;
    this.tvPlayButton = tvPlayButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent rather than the layout's own root, and bind needs the layout root; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the id that was not found.
      // Lookups stop at the first miss: if Table and ivAnimThird are found but ivBack is not, id
      // holds R.id.ivBack and the later ids are never checked.
      id = R.id.Table;
      // findChildViewById searches the descendants of rootView, not rootView itself; the result is
      // cast to the declared variable type, so a view of another class under this id throws
      // ClassCastException at this assignment.
      LinearLayout Table = ViewBindings.findChildViewById(rootView, id);
      if (Table == null) {
        break missingId;
      }

      id = R.id.ivAnimThird;
      AppCompatImageView ivAnimThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimThird == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.parentReportTable;
      LinearLayout parentReportTable = ViewBindings.findChildViewById(rootView, id);
      if (parentReportTable == null) {
        break missingId;
      }

      id = R.id.parentTable;
      CardView parentTable = ViewBindings.findChildViewById(rootView, id);
      if (parentTable == null) {
        break missingId;
      }

      id = R.id.svMain;
      HorizontalScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvGame1Report;
      RegularTextView tvGame1Report = ViewBindings.findChildViewById(rootView, id);
      if (tvGame1Report == null) {
        break missingId;
      }

      id = R.id.tvGame2Report;
      RegularTextView tvGame2Report = ViewBindings.findChildViewById(rootView, id);
      if (tvGame2Report == null) {
        break missingId;
      }

      id = R.id.tvGame3Report;
      RegularTextView tvGame3Report = ViewBindings.findChildViewById(rootView, id);
      if (tvGame3Report == null) {
        break missingId;
      }

      id = R.id.tvGame4Report;
      RegularTextView tvGame4Report = ViewBindings.findChildViewById(rootView, id);
      if (tvGame4Report == null) {
        break missingId;
      }

      id = R.id.tvGame5Report;
      RegularTextView tvGame5Report = ViewBindings.findChildViewById(rootView, id);
      if (tvGame5Report == null) {
        break missingId;
      }

      id = R.id.tvGame6Report;
      RegularTextView tvGame6Report = ViewBindings.findChildViewById(rootView, id);
      if (tvGame6Report == null) {
        break missingId;
      }

      id = R.id.tvGame7Report;
      RegularTextView tvGame7Report = ViewBindings.findChildViewById(rootView, id);
      if (tvGame7Report == null) {
        break missingId;
      }

      id = R.id.tvGame8Report;
      RegularTextView tvGame8Report = ViewBindings.findChildViewById(rootView, id);
      if (tvGame8Report == null) {
        break missingId;
      }

      id = R.id.tvGame9Report;
      RegularTextView tvGame9Report = ViewBindings.findChildViewById(rootView, id);
      if (tvGame9Report == null) {
        break missingId;
      }

      id = R.id.tvPlayButton;
      RegularTextView tvPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have returned non-null.
      return new ActivityReportBinding((ConstraintLayout) rootView, Table, ivAnimThird, ivBack,
          parentReportTable, parentTable, svMain, tvGame1Report, tvGame2Report, tvGame3Report,
          tvGame4Report, tvGame5Report, tvGame6Report, tvGame7Report, tvGame8Report,
          tvGame9Report, tvPlayButton, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
