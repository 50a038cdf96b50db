/*
 * Holds the ConstraintLayout root of the item_search_result_car_style layout plus six children: a
 * divider view, an inner content layout, an image and three text views. Both inflate overloads
 * create the view and hand it to bind. bind resolves the children by id in a fixed order and
 * returns a complete binding, or throws NullPointerException naming the first missing id. Fields
 * are final and only assigned in the private constructor.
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

public final class ItemSearchResultCarStyleBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods such as visibility changes are available on it
   * without casting.
   */
  @NonNull
  public final View bottomLine;

  /**
   * An inner ConstraintLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clItemSearchResultCarStyleContent;

  @NonNull
  public final ImageView ivItemSearchResultCarStylePic;

  @NonNull
  public final TextView tvItemSearchResultCarStyleLabel;

  @NonNull
  public final TextView tvItemSearchResultCarStyleName;

  @NonNull
  public final TextView tvItemSearchResultCarStylePrice;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private ItemSearchResultCarStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout clItemSearchResultCarStyleContent,
      @NonNull ImageView ivItemSearchResultCarStylePic,
      @NonNull TextView tvItemSearchResultCarStyleLabel,
      @NonNull TextView tvItemSearchResultCarStyleName,
      @NonNull TextView tvItemSearchResultCarStylePrice) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clItemSearchResultCarStyleContent = clItemSearchResultCarStyleContent;
    this.ivItemSearchResultCarStylePic = ivItemSearchResultCarStylePic;
    this.tvItemSearchResultCarStyleLabel = tvItemSearchResultCarStyleLabel;
    this.tvItemSearchResultCarStyleName = tvItemSearchResultCarStyleName;
    this.tvItemSearchResultCarStylePrice = tvItemSearchResultCarStylePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultCarStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultCarStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root instead of the
    // parent; the next step does any attaching.
    View root = inflater.inflate(R.layout.item_search_result_car_style, parent, false);
    // A true flag with a null parent throws on addView, so attaching requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the return throws ClassCastException after
   * all lookups have passed.
   */
  @NonNull
  public static ItemSearchResultCarStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This id name is the one ItemSearchResultBrandBinding also looks up. The search is limited
      // to views under this rootView, so a match in another layout does not count here.
      id = R.id.bottom_line_item_search_result_brand;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Looked up as a child, unlike the root: findChildViewById does not match rootView itself.
      id = R.id.cl_item_search_result_car_style_content;
      ConstraintLayout clItemSearchResultCarStyleContent = ViewBindings.findChildViewById(rootView, id);
      if (clItemSearchResultCarStyleContent == null) {
        break missingId;
      }

      id = R.id.iv_item_search_result_car_style_pic;
      ImageView ivItemSearchResultCarStylePic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSearchResultCarStylePic == null) {
        break missingId;
      }

      id = R.id.tv_item_search_result_car_style_label;
      TextView tvItemSearchResultCarStyleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchResultCarStyleLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_search_result_car_style_name;
      TextView tvItemSearchResultCarStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchResultCarStyleName == null) {
        break missingId;
      }

      id = R.id.tv_item_search_result_car_style_price;
      TextView tvItemSearchResultCarStylePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchResultCarStylePrice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so no constructor argument is null.
      return new ItemSearchResultCarStyleBinding((ConstraintLayout) rootView, bottomLine,
          clItemSearchResultCarStyleContent, ivItemSearchResultCarStylePic,
          tvItemSearchResultCarStyleLabel, tvItemSearchResultCarStyleName,
          tvItemSearchResultCarStylePrice);
    }
    // For example, a layout with no tv_item_search_result_car_style_label gives
    // com.misaza.app:id/tv_item_search_result_car_style_label, and the later name and price
    // lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
