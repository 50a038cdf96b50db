/*
 * Holds typed references to the views of layout_tc_video: a ConstraintLayout root with top and
 * bottom bars, a progress bar, a cover image, an ExoPlayer PlayerView, two time labels and a mask
 * view. Both inflate overloads build the view tree and end in bind. Callers that already have an
 * inflated root can call bind directly. bind resolves all eight children by ID and throws on the
 * first one it cannot find, so a constructed binding never holds a null field.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.misaza.app.R;

public final class LayoutTcVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutVideoTop;

  @NonNull
  public final ConstraintLayout layoutVideoBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView coverImage;

  /**
   * Player surface from ExoPlayer's UI library. The binding only hands out the reference and
   * attaches no player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvTcVideoPlayerCurTime;

  @NonNull
  public final TextView tvTcVideoPlayerTotalTime;

  @NonNull
  public final View viewMask;

  /**
   * Private, so instances come only from bind, which has already checked each argument.
   */
  private LayoutTcVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutVideoTop, @NonNull ConstraintLayout layoutVideoBottom,
      @NonNull ProgressBar progressBar, @NonNull ImageView coverImage,
      @NonNull PlayerView playerView, @NonNull TextView tvTcVideoPlayerCurTime,
      @NonNull TextView tvTcVideoPlayerTotalTime, @NonNull View viewMask) {
    this.rootView = rootView;
    this.layoutVideoTop = layoutVideoTop;
    this.layoutVideoBottom = layoutVideoBottom;
    this.progressBar = progressBar;
    this.coverImage = coverImage;
    this.playerView = playerView;
    this.tvTcVideoPlayerCurTime = tvTcVideoPlayerCurTime;
    this.tvTcVideoPlayerTotalTime = tvTcVideoPlayerTotalTime;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root gets no layout params from a
    // container, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent without adding it. Attaching is done by hand below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tc_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTcVideoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below and skips the return. id
    // keeps the ID last tried, so the exception names the first missing view in this order. If
    // both layout_video_top and viewMask are absent, only layout_video_top is reported.
    missingId: {
      id = R.id.layout_video_top;
      ConstraintLayout layoutVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoTop == null) {
        break missingId;
      }

      id = R.id.layout_video_bottom;
      ConstraintLayout layoutVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBottom == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvTcVideoPlayerCurTime;
      TextView tvTcVideoPlayerCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTcVideoPlayerCurTime == null) {
        break missingId;
      }

      id = R.id.tvTcVideoPlayerTotalTime;
      TextView tvTcVideoPlayerTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTcVideoPlayerTotalTime == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A root of another type
      // raises ClassCastException here, even when every child was found.
      return new LayoutTcVideoBinding((ConstraintLayout) rootView, layoutVideoTop,
          layoutVideoBottom, progressBar, coverImage, playerView, tvTcVideoPlayerCurTime,
          tvTcVideoPlayerTotalTime, viewMask);
    }
    // Turns the numeric ID into its resource name, so the message points at the XML entry rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
