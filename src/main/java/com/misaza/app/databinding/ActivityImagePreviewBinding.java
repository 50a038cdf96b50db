/*
 * Binds the image preview layout: it inflates the layout or accepts an inflated root, then
 * resolves the close icon, top bar, download icon, index text and pager into final fields. inflate
 * hands its result to bind, and bind either returns a fully populated binding or throws naming the
 * first child it could not find. A caller reaches every view through the returned object, and
 * getRoot gives the layout's RelativeLayout root for setContentView or for adding to a parent.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.misaza.app.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPreviewClose;

  @NonNull
  public final RelativeLayout rlPreviewTop;

  @NonNull
  public final ImageView tvPreviewDownload;

  @NonNull
  public final TextView tvPreviewIndex;

  @NonNull
  public final ViewPager vpPreviewContainer;

  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPreviewClose, @NonNull RelativeLayout rlPreviewTop,
      @NonNull ImageView tvPreviewDownload, @NonNull TextView tvPreviewIndex,
      @NonNull ViewPager vpPreviewContainer) {
    this.rootView = rootView;
    this.ivPreviewClose = ivPreviewClose;
    this.rlPreviewTop = rlPreviewTop;
    this.tvPreviewDownload = tvPreviewDownload;
    this.tvPreviewIndex = tvPreviewIndex;
    this.vpPreviewContainer = vpPreviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    // The root is added to the parent only here, after inflation with attaching off. Passing true
    // with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search is what lets the code after the block report which view was
    // absent. A break skips the constructor entirely, so a partial binding is never returned.
    missingId: {
      id = R.id.iv_preview_close;
      ImageView ivPreviewClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewClose == null) {
        break missingId;
      }

      id = R.id.rl_preview_top;
      RelativeLayout rlPreviewTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPreviewTop == null) {
        break missingId;
      }

      id = R.id.tv_preview_download;
      // Each cast must match the widget actually declared in the layout. A mismatch raises
      // ClassCastException at this point rather than taking the missing-id path, which only
      // catches a null result.
      ImageView tvPreviewDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewDownload == null) {
        break missingId;
      }

      id = R.id.tv_preview_index;
      TextView tvPreviewIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewIndex == null) {
        break missingId;
      }

      id = R.id.vp_preview_container;
      ViewPager vpPreviewContainer = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpPreviewContainer == null) {
        break missingId;
      }

      // The arguments are positional, and the two ImageViews here are the same type. Swapping them
      // would still compile but would wire each field to the other view.
      return new ActivityImagePreviewBinding((RelativeLayout) rootView, ivPreviewClose,
          rlPreviewTop, tvPreviewDownload, tvPreviewIndex, vpPreviewContainer);
    }
    // The numeric id is resolved back to its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
