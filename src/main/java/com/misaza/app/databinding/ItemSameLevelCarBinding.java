/*
 * Binds the item_same_level_car layout, a ConstraintLayout root holding two ImageViews and two
 * TextViews. inflate builds the tree and delegates to bind. bind resolves each child by id in a
 * fixed order and returns one holder whose public final fields callers use directly.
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

public final class ItemSameLevelCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under its own name, while getRoot returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout carLayout;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final ImageView pkImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  private ItemSameLevelCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carLayout, @NonNull ImageView picImage, @NonNull ImageView pkImage,
      @NonNull TextView nameText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.carLayout = carLayout;
    this.picImage = picImage;
    this.pkImage = pkImage;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSameLevelCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSameLevelCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_same_level_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSameLevelCarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id being searched, so the message names the first missing child: with the pic view
    // present and the pk view absent, id is iv_item_same_level_car_pk when the break fires.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view error.
      ConstraintLayout carLayout = (ConstraintLayout) rootView;

      id = R.id.iv_item_same_level_car_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.iv_item_same_level_car_pk;
      ImageView pkImage = ViewBindings.findChildViewById(rootView, id);
      if (pkImage == null) {
        break missingId;
      }

      id = R.id.tv_item_same_level_car_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_item_same_level_car_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new ItemSameLevelCarBinding((ConstraintLayout) rootView, carLayout, picImage, pkImage,
          nameText, priceText);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
