/*
 * Binds the short_video_player_control layout, a ConstraintLayout root holding only a
 * DefaultTimeBar under ExoPlayer's exo_progress id. inflate builds the tree and delegates to bind,
 * which throws naming exo_progress if the time bar is absent.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.misaza.app.R;

public final class ShortVideoPlayerControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child field; found under R.id.exo_progress and typed as a DefaultTimeBar.
   */
  @NonNull
  public final DefaultTimeBar timeBar;

  private ShortVideoPlayerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultTimeBar timeBar) {
    this.rootView = rootView;
    this.timeBar = timeBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when asked, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.short_video_player_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoPlayerControlBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A single lookup, so the break can only leave id as R.id.exo_progress.
    missingId: {
      id = R.id.exo_progress;
      DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after the time bar has been
      // found.
      return new ShortVideoPlayerControlBinding((ConstraintLayout) rootView, timeBar);
    }
    // Resolves the exo_progress id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
