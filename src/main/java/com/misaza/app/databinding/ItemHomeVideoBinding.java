/*
 * Binds the item_home_video layout: a ConstraintLayout root, an inner content ConstraintLayout, a
 * thumbnail image, a play icon and a title. inflate produces the view tree and bind fetches the
 * four children by id in order. The holder is built only when every one is present; otherwise a
 * NullPointerException reports the first one missing.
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

public final class ItemHomeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested layout found by cl_video_content; it is a child of the root, separate from rootLayout.
   */
  @NonNull
  public final ConstraintLayout videoContentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView title;

  private ItemHomeVideoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout videoContentLayout,
      @NonNull ImageView image, @NonNull ImageView playIcon, @NonNull TextView title) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.videoContentLayout = videoContentLayout;
    this.image = image;
    this.playIcon = playIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but not attached through the inflater, so the call
    // returns the new root. When attachToParent is true the root is added afterwards, and the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content layout, image, play icon, title, and id holds the last one
    // tried. After a break it therefore identifies the child that was not found: if the play icon
    // is missing, id still equals R.id.iv_home_video_play at the throw.
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.cl_video_content;
      ConstraintLayout videoContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoContentLayout == null) {
        break missingId;
      }

      id = 2131362631;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_home_video_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = 2131363957;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHomeVideoBinding((ConstraintLayout) rootView, rootLayout, videoContentLayout,
          image, playIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
