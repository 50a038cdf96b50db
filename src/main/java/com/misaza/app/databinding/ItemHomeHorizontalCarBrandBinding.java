/*
 * Binds the item_home_horizontal_car_brand layout, a ConstraintLayout root with a brand ImageView
 * and TextView, to typed fields. bind casts the root to serve as container, then resolves both
 * children by id and throws naming the first missing one; both inflate overloads delegate to it.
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

public final class ItemHomeHorizontalCarBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivHomeRecCarBrandItem;

  @NonNull
  public final TextView tvHomeRecCarBrandItem;

  private ItemHomeHorizontalCarBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivHomeRecCarBrandItem,
      @NonNull TextView tvHomeRecCarBrandItem) {
    this.rootView = rootView;
    this.container = container;
    this.ivHomeRecCarBrandItem = ivHomeRecCarBrandItem;
    this.tvHomeRecCarBrandItem = tvHomeRecCarBrandItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHorizontalCarBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHorizontalCarBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView, after
    // inflation has already run.
    View root = inflater.inflate(R.layout.item_home_horizontal_car_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHorizontalCarBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of another type throws ClassCastException
      // even when both children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_home_rec_car_brand_item;
      ImageView ivHomeRecCarBrandItem = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeRecCarBrandItem == null) {
        break missingId;
      }

      // Reached only when the image was found; a missing text view makes the error name
      // tv_home_rec_car_brand_item.
      id = R.id.tv_home_rec_car_brand_item;
      TextView tvHomeRecCarBrandItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRecCarBrandItem == null) {
        break missingId;
      }

      // container and the rootView argument are the same object, so getRoot() and container hand
      // back one view.
      return new ItemHomeHorizontalCarBrandBinding((ConstraintLayout) rootView, container,
          ivHomeRecCarBrandItem, tvHomeRecCarBrandItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
