/*
 * Wraps one inflated short-video feed item, holding typed references to its video area, cover
 * image, play icon and duration label plus an author header bound separately. Inflation and
 * binding are split: the inflate overloads only create the tree and call bind, while bind can also
 * wrap a view that was inflated elsewhere. bind checks each required child in order and throws a
 * NullPointerException naming the first one that is missing, so a holder is returned only when
 * every field can be set. getRoot returns the top view to add to a list or parent.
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

public final class ItemHomeSubscribeMiniVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A distinct child found by id, unlike contentLayout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout videoContent;

  /**
   * Nested binding for the included author header; its inner views are reached through this field.
   */
  @NonNull
  public final IncludeHomeContentAuthorTopBinding authorTop;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView durationText;

  private ItemHomeSubscribeMiniVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout videoContent,
      @NonNull IncludeHomeContentAuthorTopBinding authorTop, @NonNull ImageView coverImage,
      @NonNull ImageView playIcon, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.videoContent = videoContent;
    this.authorTop = authorTop;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSubscribeMiniVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubscribeMiniVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only below, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_subscribe_mini_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubscribeMiniVideoBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error below.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with a ClassCastException before
      // any lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cl_video_content;
      ConstraintLayout videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because only its presence is checked here; the nested binding
      // takes over its children.
      View authorTop = ViewBindings.findChildViewById(rootView, id);
      if (authorTop == null) {
        break missingId;
      }
      IncludeHomeContentAuthorTopBinding binding_authorTop = IncludeHomeContentAuthorTopBinding.bind(authorTop);

      id = R.id.iv_cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The play icon and duration label are checked after the header, so a missing header is
      // reported ahead of them.
      id = R.id.iv_home_video_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Root passed twice: once as the private root, once as contentLayout.
      return new ItemHomeSubscribeMiniVideoBinding((ConstraintLayout) rootView, contentLayout,
          videoContent, binding_authorTop, coverImage, playIcon, durationText);
    }
    // Reached only through a break; resolves id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
