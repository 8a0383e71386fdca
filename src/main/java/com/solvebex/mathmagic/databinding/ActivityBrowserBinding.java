/*
 * Wraps the activity_browser layout so callers reach its back icon, progress container, web view
 * and title text through typed final fields. Both inflate overloads end in bind. bind is the only
 * path to the private constructor, so an instance exists only when all four views were found.
 */
package com.solvebex.mathmagic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.mathmagic.R;
import com.solvebex.mathmagic.utility.RegularTextView;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackWebview;

  @NonNull
  public final LinearLayout parentProgress;

  @NonNull
  public final WebView webviewBrowser;

  @NonNull
  public final RegularTextView webviewTitle;

  private ActivityBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackWebview, @NonNull LinearLayout parentProgress,
      @NonNull WebView webviewBrowser, @NonNull RegularTextView webviewTitle) {
    this.rootView = rootView;
    this.ivBackWebview = ivBackWebview;
    this.parentProgress = parentProgress;
    this.webviewBrowser = webviewBrowser;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can take layout params from it, but with false so it
    // returns the layout's own root, which bind needs; true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    // A true flag needs a non-null parent, since addView is called on it; the one-argument
    // overload passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first view not
    // found, and the views after it are never looked up.
    missingId: {
      id = R.id.iv_back_webview;
      AppCompatImageView ivBackWebview = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWebview == null) {
        break missingId;
      }

      id = R.id.parent_progress;
      LinearLayout parentProgress = ViewBindings.findChildViewById(rootView, id);
      if (parentProgress == null) {
        break missingId;
      }

      id = R.id.webview_browser;
      WebView webviewBrowser = ViewBindings.findChildViewById(rootView, id);
      if (webviewBrowser == null) {
        break missingId;
      }

      id = R.id.webview_title;
      RegularTextView webviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityBrowserBinding((ConstraintLayout) rootView, ivBackWebview, parentProgress,
          webviewBrowser, webviewTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message ends
    // with, for example, id/webview_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
