/*
 * Binds one row of a goods list: a picture, a divider and five text views under a root
 * `ConstraintLayout` that is also exposed as `container`. `inflate` builds the tree, adds it to a
 * parent only on request, and passes it to `bind`. `bind` checks the seven children in a fixed
 * order and throws with the first missing one's resource name. Once it returns, every public field
 * is non-null and refers to a view inside the row.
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

public final class ItemBottomSheetGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as `rootView`; it is assigned from a cast of the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivItemBottomSheetGoodsPic;

  /**
   * Typed as plain `View`, so any view class with this id passes the lookup, and callers get only
   * `View` methods on it.
   */
  @NonNull
  public final View lineBottomSheetGoods;

  @NonNull
  public final TextView tvBottomSheetGoodsBuy;

  @NonNull
  public final TextView tvBottomSheetGoodsCount;

  @NonNull
  public final TextView tvBottomSheetGoodsName;

  @NonNull
  public final TextView tvBottomSheetGoodsOrderNum;

  @NonNull
  public final TextView tvBottomSheetGoodsPrice;

  /**
   * Private, so instances come only from `bind`, which guarantees all eight arguments are
   * non-null.
   */
  private ItemBottomSheetGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivItemBottomSheetGoodsPic,
      @NonNull View lineBottomSheetGoods, @NonNull TextView tvBottomSheetGoodsBuy,
      @NonNull TextView tvBottomSheetGoodsCount, @NonNull TextView tvBottomSheetGoodsName,
      @NonNull TextView tvBottomSheetGoodsOrderNum, @NonNull TextView tvBottomSheetGoodsPrice) {
    this.rootView = rootView;
    this.container = container;
    this.ivItemBottomSheetGoodsPic = ivItemBottomSheetGoodsPic;
    this.lineBottomSheetGoods = lineBottomSheetGoods;
    this.tvBottomSheetGoodsBuy = tvBottomSheetGoodsBuy;
    this.tvBottomSheetGoodsCount = tvBottomSheetGoodsCount;
    this.tvBottomSheetGoodsName = tvBottomSheetGoodsName;
    this.tvBottomSheetGoodsOrderNum = tvBottomSheetGoodsOrderNum;
    this.tvBottomSheetGoodsPrice = tvBottomSheetGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The check below does it, and it needs a non-null parent
    // when `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_bottom_sheet_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast throws `ClassCastException`, not the missing-view exception, when the root is
      // not a `ConstraintLayout`.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_item_bottom_sheet_goods_pic;
      ImageView ivItemBottomSheetGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBottomSheetGoodsPic == null) {
        break missingId;
      }

      // The divider is required like the text views. A layout without it fails `bind` even if
      // everything else is present.
      id = R.id.line_bottom_sheet_goods;
      View lineBottomSheetGoods = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomSheetGoods == null) {
        break missingId;
      }

      // The five text views are checked in the order buy, count, name, order number, price. If
      // several are missing, only the first in that order is reported.
      id = R.id.tv_bottom_sheet_goods_buy;
      TextView tvBottomSheetGoodsBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetGoodsBuy == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_goods_count;
      TextView tvBottomSheetGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_goods_name;
      TextView tvBottomSheetGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_goods_order_num;
      TextView tvBottomSheetGoodsOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetGoodsOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_goods_price;
      TextView tvBottomSheetGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetGoodsPrice == null) {
        break missingId;
      }

      // `rootView` is passed for both the root and `container`, so the two fields always point to
      // the same view.
      return new ItemBottomSheetGoodsBinding((ConstraintLayout) rootView, container,
          ivItemBottomSheetGoodsPic, lineBottomSheetGoods, tvBottomSheetGoodsBuy,
          tvBottomSheetGoodsCount, tvBottomSheetGoodsName, tvBottomSheetGoodsOrderNum,
          tvBottomSheetGoodsPrice);
    }
    // `id` holds the id of the lookup that returned null, and it is turned into a resource name
    // for the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
