/*
 * Binds the progress_player_control layout, a ConstraintLayout root holding pause and play buttons
 * and a DefaultTimeBar. The children use the exo_pause, exo_play and exo_progress ids, which
 * ExoPlayer's PlayerControlView looks up for its play, pause and progress views. The inflate
 * overloads build the tree and delegate to bind, which requires all three children and throws
 * naming the first one absent.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.misaza.app.R;

public final class ProgressPlayerControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.exo_pause; the play button that follows is found under R.id.exo_play.
   */
  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final DefaultTimeBar timeBar;

  private ProgressPlayerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton pauseButton, @NonNull ImageButton playButton,
      @NonNull DefaultTimeBar timeBar) {
    this.rootView = rootView;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.timeBar = timeBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only on request, so the result always
    // wraps this layout's own root.
    View root = inflater.inflate(R.layout.progress_player_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressPlayerControlBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order of checks is pause, play, then time bar; the first null breaks out with id naming that
    // view.
    missingId: {
      id = R.id.exo_pause;
      ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // findChildViewById is generic, so the cast to DefaultTimeBar happens at this assignment; a
      // view of another type under exo_progress throws ClassCastException rather than the
      // missing-view error.
      DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      // Reached only with all three children present; the root itself must be a ConstraintLayout.
      return new ProgressPlayerControlBinding((ConstraintLayout) rootView, pauseButton, playButton,
          timeBar);
    }
    // For example, if exo_play is absent, the message names exo_play even when exo_progress is
    // also absent, since checking stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
