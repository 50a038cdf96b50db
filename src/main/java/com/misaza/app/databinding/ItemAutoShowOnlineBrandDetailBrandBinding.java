/*
 * Binds the item_auto_show_online_brand_detail_brand layout. Its ConstraintLayout root also serves
 * as the clMain field, and the two image views and two text views are looked up beneath it. bind
 * casts the root, performs four lookups in order, and either builds the binding or throws a
 * NullPointerException naming the first absent child.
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

public final class ItemAutoShowOnlineBrandDetailBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns the cast root to both; clMain is not searched
   * for as a child.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOneTwo;

  private ItemAutoShowOnlineBrandDetailBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivImage, @NonNull ImageView ivVideo,
      @NonNull TextView tvOne, @NonNull TextView tvOneTwo) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.tvOne = tvOne;
    this.tvOneTwo = tvOneTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoShowOnlineBrandDetailBrandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoShowOnlineBrandDetailBrandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent, and attaching is deferred so bind is handed this item's
    // root.
    View root = inflater.inflate(R.layout.item_auto_show_online_brand_detail_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoShowOnlineBrandDetailBrandBinding bind(@NonNull View rootView) {
    // Looks up each required child; id holds the first one found missing.
    int id;
    missingId: {
      // clMain is the root itself, taken by cast, so it cannot be missing; a root of another type
      // throws ClassCastException before any lookup.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // ivImage, tvOne and tvOneTwo are found by literal ids rather than R.id constants; misses
      // still report their resource names.
      id = 2131362635;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = 2131363881;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = 2131364100;
      TextView tvOneTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTwo == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is passed twice, once as root and once as clMain.
      return new ItemAutoShowOnlineBrandDetailBrandBinding((ConstraintLayout) rootView, clMain,
          ivImage, ivVideo, tvOne, tvOneTwo);
    }
    // id holds the lookup that broke out, so the message names the first missing view in order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
