/*
 * Maps the deal row layout onto typed TextView fields. inflate creates the row detached,
 * optionally adds it to parent, and calls bind. bind finds each id in array order, and the private
 * constructor casts slot i to the field that belongs to ids[i].
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

/**
 * Binds R.layout.item_car_model_deal: one deal row: city, time, prices, insurance, purchase type and tax.
 */
public final class ItemCarModelDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvBuyCarTime;

  @NonNull
  public final TextView tvCarPrice;

  @NonNull
  public final TextView tvFullCarPrice;

  @NonNull
  public final TextView tvCommercialInsurance;

  @NonNull
  public final TextView tvBuyCarType;

  @NonNull
  public final TextView tvDealInfo;

  @NonNull
  public final TextView tvPurchaseTax;

  /**
   * Slot order matches ids in bind: 0 is tv_city_name and 7 is tv_purchase_tax. Each slot is cast
   * to TextView, so a different class under one of these ids throws ClassCastException here.
   */
  private ItemCarModelDealBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.tvCityName = (TextView) views[0];
    this.tvBuyCarTime = (TextView) views[1];
    this.tvCarPrice = (TextView) views[2];
    this.tvFullCarPrice = (TextView) views[3];
    this.tvCommercialInsurance = (TextView) views[4];
    this.tvBuyCarType = (TextView) views[5];
    this.tvDealInfo = (TextView) views[6];
    this.tvPurchaseTax = (TextView) views[7];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarModelDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarModelDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row, not parent, because attachToRoot is false; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_car_model_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarModelDealBinding bind(@NonNull View rootView) {
    int[] ids = {
        R.id.tv_city_name,
        R.id.tv_buy_car_time,
        R.id.tv_car_price,
        R.id.tv_full_car_price,
        R.id.tv_commercial_insurance,
        R.id.tv_buy_car_type,
        R.id.tv_deal_info,
        R.id.tv_purchase_tax
    };
    // Example: with tv_car_price absent, slots 0 and 1 fill, the loop stops at i = 2, the message
    // ends in id/tv_car_price, and no binding is returned.
    View[] views = new View[ids.length];
    // The first view that is not found is named in the exception.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root cast requires the root of item_car_model_deal to be a LinearLayout.
    return new ItemCarModelDealBinding((LinearLayout) rootView, views);
  }
}
