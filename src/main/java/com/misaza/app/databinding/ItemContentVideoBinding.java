/*
 * Wraps the item_content_video layout, a nested video container holding a cover image and a play
 * image, plus a title, under a ConstraintLayout root. The inflate overloads inflate the layout and
 * delegate to bind, which finds each required child by id and throws a NullPointerException naming
 * the first missing one. rootLayout is the root view itself, so it and getRoot() return the same
 * object.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemContentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout videoContent;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView titleText;

  private ItemContentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout videoContent,
      @NonNull ImageView coverImage, @NonNull ImageView playImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.videoContent = videoContent;
    this.coverImage = coverImage;
    this.playImage = playImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-view check can run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // findChildViewById takes its return type from the assigned variable. If a view with this id
      // exists but is not a ConstraintLayout, the assignment throws ClassCastException instead of
      // reporting a missing view.
      ConstraintLayout videoContent = ViewBindings.findChildViewById(rootView, R.id.cl_video_content);
      if (videoContent == null) {
        id = R.id.cl_video_content;
        break missingId;
      }

      ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.iv_content_video_cover);
      if (coverImage == null) {
        id = R.id.iv_content_video_cover;
        break missingId;
      }

      ImageView playImage = ViewBindings.findChildViewById(rootView, R.id.iv_content_video_play);
      if (playImage == null) {
        id = R.id.iv_content_video_play;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_content_video_title);
      if (titleText == null) {
        id = R.id.tv_content_video_title;
        break missingId;
      }

      return new ItemContentVideoBinding((ConstraintLayout) rootView, rootLayout, videoContent,
          coverImage, playImage, titleText);
    }
    // The id recorded at the failed lookup is turned back into its resource name for the message.
    // Lookup order is container, cover, play, title, so only the earliest gap is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
