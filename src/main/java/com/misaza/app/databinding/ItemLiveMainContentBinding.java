/*
 * Binds item_live_main_content, a ConstraintLayout root with a FrameLayout picture holder, the
 * picture, a play icon, an overlay image, a title and a count. bind resolves the six children in a
 * fixed order and stops at the first missing one, throwing with its resource name, so at most one
 * missing id is reported per call. ItemLiveTopBinding also uses this class as a nested binding,
 * passing in a found child view rather than inflating.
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

import com.misaza.app.R;

public final class ItemLiveMainContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView, as a public typed handle.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout picContainer;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  private ItemLiveMainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout picContainer,
      @NonNull ImageView picImage, @NonNull ImageView playIcon, @NonNull ImageView overlayImage,
      @NonNull TextView titleText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.container = container;
    this.picContainer = picContainer;
    this.picImage = picImage;
    this.playIcon = playIcon;
    this.overlayImage = overlayImage;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it below just when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMainContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The lookup order is picContainer, picImage, playIcon, overlayImage, titleText, countText. If
    // picContainer and playIcon are both absent, only the picContainer id reaches the error,
    // because the block exits at the first null.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of the missing-view checks.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fl_item_live_pic;
      FrameLayout picContainer = ViewBindings.findChildViewById(rootView, id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_live_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.iv_item_live_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_live_pic_overlay;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.tv_item_live_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_item_live_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and container are the same
      // object.
      return new ItemLiveMainContentBinding((ConstraintLayout) rootView, container, picContainer,
          picImage, playIcon, overlayImage, titleText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
