/*
 * Binds the home bottom sheet layout, a ConstraintLayout root holding an image, a RecyclerView for
 * content and a title text. inflate builds the view tree and passes it to bind. bind checks the
 * three children in field order (image, list, then title) and returns the binding only if all
 * three exist. A missing child ends in a NullPointerException that names its resource.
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

public final class LayoutHomeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetImage;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView titleText;

  private LayoutHomeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetImage, @NonNull RecyclerView contentList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomSheetImage = bottomSheetImage;
    this.contentList = contentList;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here, and the explicit addView below does
    // the attaching, which is why a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are absent only the first one in
      // this order is reported.
      id = R.id.iv_home_bottom_sheet_batu;
      ImageView bottomSheetImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetImage == null) {
        break missingId;
      }

      id = R.id.rv_home_bottom_sheet_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_home_bottom_sheet_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a root of the wrong type throws
      // ClassCastException only once every child has been found.
      return new LayoutHomeBottomSheetBinding((ConstraintLayout) rootView, bottomSheetImage,
          contentList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
