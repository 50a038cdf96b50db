/*
 * Binds the item_search_result_brand_car_style layout: a ConstraintLayout root, one ImageView and
 * two TextViews. inflate builds the view and delegates to bind. bind takes the root by cast and
 * finds the three children by id, throwing NullPointerException with the resource name of the
 * first one absent. The root is exposed twice, through getRoot and through
 * clItemSearchResultBrandCarStyle, and both are the same object.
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

public final class ItemSearchResultBrandCarStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind stores the root view itself here, so changes made through this field and through getRoot
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout clItemSearchResultBrandCarStyle;

  @NonNull
  public final ImageView ivItemSearchResultBrandCarStylePic;

  @NonNull
  public final TextView tvItemSearchResultBrandCarStyleName;

  @NonNull
  public final TextView tvItemSearchResultBrandCarStylePrice;

  private ItemSearchResultBrandCarStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemSearchResultBrandCarStyle,
      @NonNull ImageView ivItemSearchResultBrandCarStylePic,
      @NonNull TextView tvItemSearchResultBrandCarStyleName,
      @NonNull TextView tvItemSearchResultBrandCarStylePrice) {
    this.rootView = rootView;
    this.clItemSearchResultBrandCarStyle = clItemSearchResultBrandCarStyle;
    this.ivItemSearchResultBrandCarStylePic = ivItemSearchResultBrandCarStylePic;
    this.tvItemSearchResultBrandCarStyleName = tvItemSearchResultBrandCarStyleName;
    this.tvItemSearchResultBrandCarStylePrice = tvItemSearchResultBrandCarStylePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBrandCarStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is created without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBrandCarStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.item_search_result_brand_car_style, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBrandCarStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast rather than looked up because findChildViewById searches only beneath
      // rootView. This cast runs before any lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any child is checked.
      ConstraintLayout clItemSearchResultBrandCarStyle = (ConstraintLayout) rootView;

      id = R.id.iv_item_search_result_brand_car_style_pic;
      ImageView ivItemSearchResultBrandCarStylePic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSearchResultBrandCarStylePic == null) {
        break missingId;
      }

      id = R.id.tv_item_search_result_brand_car_style_name;
      TextView tvItemSearchResultBrandCarStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchResultBrandCarStyleName == null) {
        break missingId;
      }

      id = R.id.tv_item_search_result_brand_car_style_price;
      TextView tvItemSearchResultBrandCarStylePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchResultBrandCarStylePrice == null) {
        break missingId;
      }

      // Both the first and second arguments are the same rootView, cast to ConstraintLayout.
      return new ItemSearchResultBrandCarStyleBinding((ConstraintLayout) rootView,
          clItemSearchResultBrandCarStyle, ivItemSearchResultBrandCarStylePic,
          tvItemSearchResultBrandCarStyleName, tvItemSearchResultBrandCarStylePrice);
    }
    // Builds a message such as "Missing required view with ID:
    // com.misaza.app:id/tv_item_search_result_brand_car_style_price" when only the price text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
