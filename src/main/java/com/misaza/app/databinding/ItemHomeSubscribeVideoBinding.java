/*
 * Wraps one inflated video item from a subscription feed, holding typed references to its video
 * area, cover image, play icon, duration label and an author header bound separately. The inflate
 * overloads create the view tree and call bind, which casts the root, then checks each child in
 * fixed order and throws a NullPointerException naming the first one missing. The header is
 * wrapped in its own binding once found, so its views sit on authorTop. Only a fully checked tree
 * produces the immutable holder; getRoot returns its top view.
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

public final class ItemHomeSubscribeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A child found by id, distinct from contentLayout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout videoContent;

  /**
   * Nested binding for the included header view.
   */
  @NonNull
  public final IncludeHomeContentAuthorTopBinding authorTop;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView durationText;

  private ItemHomeSubscribeVideoBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeSubscribeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the view and the root gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubscribeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_home_subscribe_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubscribeVideoBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error below.
    int id;
    missingId: {
      // A root of the wrong type throws a ClassCastException here, before any lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cl_video_content;
      ConstraintLayout videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View; only its presence is checked before it is handed to the nested
      // binding.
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

      id = R.id.iv_home_video_play;
      // Play icon and duration label come after the header, so a missing header is reported ahead
      // of them.
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The root is passed twice: as the private root and as contentLayout.
      return new ItemHomeSubscribeVideoBinding((ConstraintLayout) rootView, contentLayout,
          videoContent, binding_authorTop, coverImage, playIcon, durationText);
    }
    // Reached only through a break; turns id into a package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
