/*
 * Binds the replay_player_control layout, a ConstraintLayout root holding duration and position
 * texts, pause and play buttons and a DefaultTimeBar. The children use ExoPlayer's exo_duration,
 * exo_position, exo_pause, exo_play and exo_progress ids, which PlayerControlView looks up for
 * these controls. The inflate overloads create the tree and hand it to bind, which requires all
 * five children and throws naming the first one missing.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.misaza.app.R;

public final class ReplayPlayerControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.exo_duration and must be a TextView.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ImageButton playButton;

  /**
   * Found under R.id.exo_position and must be a TextView.
   */
  @NonNull
  public final TextView positionText;

  @NonNull
  public final DefaultTimeBar timeBar;

  private ReplayPlayerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationText, @NonNull ImageButton pauseButton,
      @NonNull ImageButton playButton, @NonNull TextView positionText,
      @NonNull DefaultTimeBar timeBar) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.positionText = positionText;
    this.timeBar = timeBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplayPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplayPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView runs afterwards only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.replay_player_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplayPlayerControlBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks run in the order duration, pause, play, position, progress, and each sets id before
    // searching so a break reports the right view.
    missingId: {
      id = R.id.exo_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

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

      id = R.id.exo_position;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The generic lookup casts to DefaultTimeBar at assignment, so a different view type under
      // exo_progress throws ClassCastException instead.
      DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root must be a ConstraintLayout for this
      // cast.
      return new ReplayPlayerControlBinding((ConstraintLayout) rootView, durationText, pauseButton,
          playButton, positionText, timeBar);
    }
    // For example, a layout with every control except exo_position and exo_progress reports
    // exo_position, the earlier of the two in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
