/*
 * Wraps the item_car layout, a LinearLayout holding a car image, name and price, in typed view
 * references. The inflate overloads build the tree and attach it to a parent only on request, then
 * hand the root to bind. bind resolves the three children in a fixed order and stops at the first
 * one missing, reporting its resource name.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carPrice;

  private ItemCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView carImage,
      @NonNull TextView carName, @NonNull TextView carPrice) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.carName = carName;
    this.carPrice = carPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the item root that bind expects, while
    // the parent still supplies layout params. Attaching is then a separate step, so the parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable is reassigned before every lookup, and break leaves the block with that
    // value in place. This is how the message after the block knows which of the three views
    // failed.
    missingId: {
      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_name;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.car_price;
      TextView carPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPrice == null) {
        break missingId;
      }

      // Reaching this line means all three children exist. The root itself is only cast, so a
      // non-LinearLayout root still throws ClassCastException.
      return new ItemCarBinding((LinearLayout) rootView, carImage, carName, carPrice);
    }
    // getResourceName gives a package:type/entry string, e.g. com.misaza.app:id/car_price when
    // only the price view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
