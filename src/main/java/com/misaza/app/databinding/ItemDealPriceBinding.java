/*
 * Wraps the item_deal_price layout: a price text and a label text under a ConstraintLayout root.
 * The inflate overloads inflate the layout and call bind. bind finds both texts by id and throws a
 * NullPointerException naming the first missing one, so a binding it returns holds two non-null
 * views.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemDealPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceLabelText;

  private ItemDealPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView priceText,
      @NonNull TextView priceLabelText) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.priceLabelText = priceLabelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Attaching through addView requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_deal_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The price is looked up before the label. If both are absent, only the price id appears in
      // the error message.
      TextView priceText = ViewBindings.findChildViewById(rootView, R.id.tv_item_deal_price);
      if (priceText == null) {
        id = R.id.tv_item_deal_price;
        break missingId;
      }

      TextView priceLabelText = ViewBindings.findChildViewById(rootView, R.id.tv_item_deal_price_label);
      if (priceLabelText == null) {
        id = R.id.tv_item_deal_price_label;
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type is detected
      // last.
      return new ItemDealPriceBinding((ConstraintLayout) rootView, priceText, priceLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
