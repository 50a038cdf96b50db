/*
 * Binds the item_search_result_self_media layout, whose ConstraintLayout root holds an avatar
 * image and three text views. inflate creates the view, optionally adds it to a parent, and passes
 * it to bind. bind takes the root by cast and fetches the four children by id in order, stopping
 * with a NullPointerException that names the first id not found. The root appears both as the
 * private rootView and as clItemSearchResultSelfMedia, which are one object.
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

public final class ItemSearchResultSelfMediaBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the same reference is also stored in
   * clItemSearchResultSelfMedia.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root itself in bind, not from a child lookup, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clItemSearchResultSelfMedia;

  @NonNull
  public final ImageView ivItemSearchResultSelfMediaAvatar;

  @NonNull
  public final TextView tvItemSearchResultSelfMediaDes;

  @NonNull
  public final TextView tvItemSearchResultSelfMediaFollow;

  @NonNull
  public final TextView tvItemSearchResultSelfMediaName;

  /**
   * Private, so the only source of instances is bind, which checks each child before calling it.
   */
  private ItemSearchResultSelfMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemSearchResultSelfMedia,
      @NonNull ImageView ivItemSearchResultSelfMediaAvatar,
      @NonNull TextView tvItemSearchResultSelfMediaDes,
      @NonNull TextView tvItemSearchResultSelfMediaFollow,
      @NonNull TextView tvItemSearchResultSelfMediaName) {
    this.rootView = rootView;
    this.clItemSearchResultSelfMedia = clItemSearchResultSelfMedia;
    this.ivItemSearchResultSelfMediaAvatar = ivItemSearchResultSelfMediaAvatar;
    this.tvItemSearchResultSelfMediaDes = tvItemSearchResultSelfMediaDes;
    this.tvItemSearchResultSelfMediaFollow = tvItemSearchResultSelfMediaFollow;
    this.tvItemSearchResultSelfMediaName = tvItemSearchResultSelfMediaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultSelfMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attach; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultSelfMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater create matching layout params
    // without adding the view yet.
    View root = inflater.inflate(R.layout.item_search_result_self_media, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultSelfMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Cast first because findChildViewById only searches beneath rootView. A root of another
      // type throws ClassCastException here, before the avatar is checked.
      ConstraintLayout clItemSearchResultSelfMedia = (ConstraintLayout) rootView;

      // The four lookups run avatar, description, follow, name; only the first missing one is
      // reported.
      id = R.id.iv_item_search_result_self_media_avatar;
      ImageView ivItemSearchResultSelfMediaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSearchResultSelfMediaAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_search_result_self_media_des;
      TextView tvItemSearchResultSelfMediaDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchResultSelfMediaDes == null) {
        break missingId;
      }

      id = R.id.tv_item_search_result_self_media_follow;
      TextView tvItemSearchResultSelfMediaFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchResultSelfMediaFollow == null) {
        break missingId;
      }

      id = R.id.tv_item_search_result_self_media_name;
      TextView tvItemSearchResultSelfMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchResultSelfMediaName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clItemSearchResultSelfMedia.
      return new ItemSearchResultSelfMediaBinding((ConstraintLayout) rootView,
          clItemSearchResultSelfMedia, ivItemSearchResultSelfMediaAvatar,
          tvItemSearchResultSelfMediaDes, tvItemSearchResultSelfMediaFollow,
          tvItemSearchResultSelfMediaName);
    }
    // Resolves the id recorded at the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
