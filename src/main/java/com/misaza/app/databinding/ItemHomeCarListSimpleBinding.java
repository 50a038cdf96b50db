/*
 * Binds the item_home_car_list_simple layout, a ConstraintLayout root with one status ImageView
 * and three TextViews, to typed fields. inflate creates the view tree and passes its root to bind,
 * which resolves the four children in a fixed order and stops at the first one missing. The root
 * doubles as the container field.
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

public final class ItemHomeCarListSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivHomeCarSimpleStatus;

  @NonNull
  public final TextView tvHomeCarSimpleDiffPrice;

  @NonNull
  public final TextView tvHomeCarSimpleStatus;

  @NonNull
  public final TextView tvHomeCarSimpleTilte;

  private ItemHomeCarListSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivHomeCarSimpleStatus,
      @NonNull TextView tvHomeCarSimpleDiffPrice, @NonNull TextView tvHomeCarSimpleStatus,
      @NonNull TextView tvHomeCarSimpleTilte) {
    this.rootView = rootView;
    this.container = container;
    this.ivHomeCarSimpleStatus = ivHomeCarSimpleStatus;
    this.tvHomeCarSimpleDiffPrice = tvHomeCarSimpleDiffPrice;
    this.tvHomeCarSimpleStatus = tvHomeCarSimpleStatus;
    this.tvHomeCarSimpleTilte = tvHomeCarSimpleTilte;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCarListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCarListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent is forced false here and
    // honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_car_list_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCarListSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast first, so a root of another type fails with ClassCastException before any child
      // lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in the order status icon, diff price, status text, title; with both the diff
      // price and the title absent, the exception names tv_home_car_simple_diff_price because it
      // is checked first.
      id = R.id.iv_home_car_simple_status;
      ImageView ivHomeCarSimpleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeCarSimpleStatus == null) {
        break missingId;
      }

      id = R.id.tv_home_car_simple_diff_price;
      TextView tvHomeCarSimpleDiffPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCarSimpleDiffPrice == null) {
        break missingId;
      }

      id = R.id.tv_home_car_simple_status;
      TextView tvHomeCarSimpleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCarSimpleStatus == null) {
        break missingId;
      }

      id = R.id.tv_home_car_simple_tilte;
      TextView tvHomeCarSimpleTilte = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCarSimpleTilte == null) {
        break missingId;
      }

      return new ItemHomeCarListSimpleBinding((ConstraintLayout) rootView, container,
          ivHomeCarSimpleStatus, tvHomeCarSimpleDiffPrice, tvHomeCarSimpleStatus,
          tvHomeCarSimpleTilte);
    }
    // Reached only by break; the constructor call above returns on success, so no binding is ever
    // built with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
