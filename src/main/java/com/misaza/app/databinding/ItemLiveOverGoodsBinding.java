/*
 * Binds item_live_over_goods, a ConstraintLayout root with a goods image and a goods name. bind
 * finds the image first and then the name, and throws naming whichever is missing first. The root
 * is cast only once both children are found.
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

public final class ItemLiveOverGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  private ItemLiveOverGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodsImage, @NonNull TextView goodsName) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveOverGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveOverGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching, if requested, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_live_over_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveOverGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is written only when a lookup fails, and every break is preceded by such a write, so id
      // is definitely assigned when the code after the block reads it.
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, R.id.iv_item_live_over_goods_pic);
      if (goodsImage == null) {
        id = R.id.iv_item_live_over_goods_pic;
        break missingId;
      }

      TextView goodsName = ViewBindings.findChildViewById(rootView, R.id.tv_item_live_over_goods_name);
      if (goodsName == null) {
        id = R.id.tv_item_live_over_goods_name;
        break missingId;
      }

      // There is no container alias here; the root is reachable only through getRoot.
      return new ItemLiveOverGoodsBinding((ConstraintLayout) rootView, goodsImage, goodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
