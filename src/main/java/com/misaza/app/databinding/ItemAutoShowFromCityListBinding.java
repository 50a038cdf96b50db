/*
 * Binds the item_auto_show_from_city_list layout, whose root is a CardView, to an image and two
 * text views. The root itself is also exposed as the cardview field, so getRoot and cardview refer
 * to the same object. bind looks up the three children in order, and the first one missing ends in
 * a NullPointerException naming it.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemAutoShowFromCityListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvcoordinate;

  private ItemAutoShowFromCityListBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull ImageView image, @NonNull TextView titleText, @NonNull TextView tvcoordinate) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.image = image;
    this.titleText = titleText;
    this.tvcoordinate = tvcoordinate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoShowFromCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoShowFromCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attachment is left to the check below so that bind
    // gets the card rather than the parent.
    View root = inflater.inflate(R.layout.item_auto_show_from_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoShowFromCityListBinding bind(@NonNull View rootView) {
    // The root card is itself the cardview binding; children are looked up below.
    CardView cardview = (CardView) rootView;

    // The cardview cast above runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException before any missing-view check.
    int id;
    missingId: {
      // The image field is bound to the view with id iv_status, and later fields likewise take ids
      // whose names differ from theirs.
      id = R.id.iv_status;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_city_name;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvcoordinate = ViewBindings.findChildViewById(rootView, id);
      if (tvcoordinate == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both constructor arguments are the same card
      // instance.
      return new ItemAutoShowFromCityListBinding((CardView) rootView, cardview, image, titleText,
          tvcoordinate);
    }
    // id still holds the lookup that broke out of the block, so the message names the first absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
