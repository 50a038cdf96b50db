/*
 * Binds the activity_auto_show_view_video layout, a FrameLayout root with an image view and an
 * ExoPlayer PlayerView, to public fields. inflate builds the tree and passes its root to bind,
 * which requires both children and throws naming the first absent one.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.misaza.app.R;

public final class ActivityAutoShowViewVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * ExoPlayer's UI view, found by id playerView like any other child.
   */
  @NonNull
  public final PlayerView playerView;

  private ActivityAutoShowViewVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoShowViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoShowViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so the returned root is the inflated
    // FrameLayout, which bind casts.
    View root = inflater.inflate(R.layout.activity_auto_show_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoShowViewVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The image is checked before the player, so with both missing the error names image_view.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Reached only when both views exist; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivityAutoShowViewVideoBinding((FrameLayout) rootView, imageView, playerView);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
