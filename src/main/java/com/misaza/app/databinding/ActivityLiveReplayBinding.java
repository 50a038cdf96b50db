/*
 * Holds typed references to the views of a replay screen: two constraint sections, a frame
 * container, a cover image, three icon buttons, an ExoPlayer PlayerView, three text views and a
 * line view. inflate passes its result to bind, which looks up the twelve children in a fixed
 * order and either builds the binding or throws naming the first one that is absent. The object
 * only stores references, and callers drive the player and buttons through these fields. getRoot
 * returns the outer ConstraintLayout, which is a different view from the rootLayout field.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.misaza.app.R;

public final class ActivityLiveReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * rootLayout is a child found by id in bind, not the view returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView offsiteButton;

  @NonNull
  public final ImageView rotateButton;

  /**
   * This is the ExoPlayer UI view; the binding only exposes it, and setting up a player on it is
   * left to the caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * This is kept as a plain View, so its concrete widget type is not checked.
   */
  @NonNull
  public final View verticalReplayLine;

  /**
   * The twelve children are passed by position, and several share a type: three ImageView buttons
   * and three TextViews. A swapped argument compiles silently, so the order here must match the
   * call in bind.
   */
  private ActivityLiveReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout topLayout,
      @NonNull FrameLayout rootLayout, @NonNull ImageView coverImage,
      @NonNull ImageView fullscreenButton, @NonNull ImageView offsiteButton,
      @NonNull ImageView rotateButton, @NonNull PlayerView playerView,
      @NonNull TextView countText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull View verticalReplayLine) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.fullscreenButton = fullscreenButton;
    this.offsiteButton = offsiteButton;
    this.rotateButton = rotateButton;
    this.playerView = playerView;
    this.countText = countText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.verticalReplayLine = verticalReplayLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The optional attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveReplayBinding bind(@NonNull View rootView) {
    int id;
    // Every id is stored before its lookup, so a break from anywhere in the block leaves id naming
    // the absent view.
    missingId: {
      // These ids are integer literals, not R.id constants. Because each one is written to id
      // first, a miss is still reported by resource name.
      id = 2131362118;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362119;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131362378;
      FrameLayout rootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = 2131362433;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362705;
      ImageView fullscreenButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = 2131362706;
      ImageView offsiteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (offsiteButton == null) {
        break missingId;
      }

      id = 2131362707;
      ImageView rotateButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = 2131363182;
      // The cast requires the layout to declare a PlayerView (or subclass) under this id. A
      // different widget fails with ClassCastException, not with the missing-id message.
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = 2131364126;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131364127;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131364128;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_live_replay_line;
      // The line view is fetched without a cast, so it is checked only for presence.
      View verticalReplayLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalReplayLine == null) {
        break missingId;
      }

      // This runs only when all twelve lookups found their views. The outer cast fails if the root
      // is not a ConstraintLayout.
      return new ActivityLiveReplayBinding((ConstraintLayout) rootView, bottomLayout, topLayout,
          rootLayout, coverImage, fullscreenButton, offsiteButton, rotateButton, playerView,
          countText, timeText, titleText, verticalReplayLine);
    }
    // The resource name of the first missing child is built into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
