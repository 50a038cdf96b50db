/*
 * Binds the live bitrate option bottom sheet: a ConstraintLayout root with a close image, a
 * RecyclerView of options and a title text. Each inflate path ends in bind. bind resolves the
 * three children in order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class LayoutLiveBitrateOptionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TextView titleText;

  private LayoutLiveBitrateOptionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull RecyclerView optionList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.optionList = optionList;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBitrateOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from a container, because no parent
    // is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBitrateOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so the inflater takes only layout params from parent;
    // the addView below attaches the root, and it needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_live_bitrate_option_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBitrateOptionBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups sets which id is reported when more than one child is absent.
      id = R.id.iv_live_bitrate_bottom_sheet_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rv_live_bitrate_bottom_sheet_option;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.tv_live_bitrate_bottom_sheet_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a root of
      // another type throws ClassCastException here.
      return new LayoutLiveBitrateOptionBottomSheetBinding((ConstraintLayout) rootView, closeImage,
          optionList, titleText);
    }
    // Example: if the close image and option list are found but the title is not, id was last set
    // to the title id, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
