/*
 * Gives typed access to the dialog_help_test layout: a LinearLayout root, exposed again as
 * parentHelp, and one PlayerView. inflate creates the layout and calls bind, or bind can be used
 * on an existing root. bind casts the root and then looks up the single required child, videoView.
 * If that child is missing, it throws an exception naming it.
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
import com.google.android.exoplayer2.ui.PlayerView;

public final class DialogHelpTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentHelp;

  @NonNull
  public final PlayerView videoView;

  private DialogHelpTestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentHelp,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.parentHelp = parentHelp;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the new root. attachToParent set to
    // true then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_help_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout parentHelp = (LinearLayout) rootView;

    // The cast of parentHelp runs before this point, so a root that is not a LinearLayout fails
    // with ClassCastException before any lookup is made.
    int id;
    // With a single lookup, the only id that can reach the message below is R.id.videoView.
    missingId: {
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new DialogHelpTestBinding((LinearLayout) rootView, parentHelp, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
