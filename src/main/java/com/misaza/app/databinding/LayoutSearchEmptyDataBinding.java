/*
 * Binds the empty-search layout, a ConstraintLayout root with a picture, a description text and a
 * top text. inflate creates the tree and passes it to bind. bind resolves the three children in
 * that order and returns the binding only when all exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

public final class LayoutSearchEmptyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView topText;

  private LayoutSearchEmptyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView picImage, @NonNull TextView descText, @NonNull TextView topText) {
    this.rootView = rootView;
    this.picImage = picImage;
    this.descText = descText;
    this.topText = topText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent, because attach is false here; the addView
    // below attaches the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEmptyDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported; with the picture present and both texts
      // missing, the description id is the one named.
      id = R.id.iv_layout_search_empty_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.tv_layout_search_empty_des;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_layout_search_empty_top;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The root is cast after all three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child has been found.
      return new LayoutSearchEmptyDataBinding((ConstraintLayout) rootView, picImage, descText,
          topText);
    }
    // id holds whichever id was assigned last before the break, which is the child that failed its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
