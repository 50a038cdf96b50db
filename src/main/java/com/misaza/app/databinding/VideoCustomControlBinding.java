/*
 * Binds the custom video control layout: a LinearLayout root holding duration and position text,
 * fullscreen, pause and play image buttons, and an ExoPlayer DefaultTimeBar for progress. inflate
 * creates the tree from the layout resource. bind then fetches the six views by their exo_ IDs in
 * a fixed order and builds the binding only when all are present. A missing view stops binding
 * with a NullPointerException that names the failed ID.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.misaza.app.R;

public final class VideoCustomControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView position;

  /**
   * Typed as ExoPlayer's DefaultTimeBar, so the view under exo_progress must be that class or a
   * subclass. Otherwise the assignment in bind fails with a cast error.
   */
  @NonNull
  public final DefaultTimeBar progressBar;

  /**
   * Arguments arrive in bind's lookup order. The three ImageView and the two TextView parameters
   * can be swapped without a compile error, so the order must be kept.
   */
  private VideoCustomControlBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
      @NonNull ImageView fullscreenButton, @NonNull ImageView pauseButton,
      @NonNull ImageView playButton, @NonNull TextView position,
      @NonNull DefaultTimeBar progressBar) {
    this.rootView = rootView;
    this.duration = duration;
    this.fullscreenButton = fullscreenButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.position = position;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCustomControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCustomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_custom_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCustomControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: duration, fullscreen, pause, play, position, progress. The
      // first one not found is the one reported.
      id = R.id.exo_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // Checked last, so a missing progress bar is reported only once all five other controls
      // exist.
      id = R.id.exo_progress;
      DefaultTimeBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new VideoCustomControlBinding((LinearLayout) rootView, duration, fullscreenButton,
          pauseButton, playButton, position, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
