/*
 * Turns the deal list layout into typed, final view references. Either inflate builds the tree
 * from R.layout.activity_car_style_deal_list without attaching it, adds it to parent when asked,
 * and passes the root to bind. bind resolves each id in a fixed order into a View array, and the
 * private constructor casts each slot to its field type. The id order in bind and the slot indexes
 * in the constructor form one contract: a new view needs its id and its slot at the same position
 * in both.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

/**
 * Binds R.layout.activity_car_style_deal_list: the deal price page of a series: back button, city and all-cities tabs with counts and indicators, the reference price and the deal list.
 */
public final class ActivityCarStyleDealListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTransactionBack;

  @NonNull
  public final ConstraintLayout clTabCity;

  @NonNull
  public final TextView tvTabCity;

  @NonNull
  public final TextView tvCityCount;

  @NonNull
  public final View tabCityIndicator;

  @NonNull
  public final ConstraintLayout clTabAll;

  @NonNull
  public final TextView tvTabAll;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final View tabAllIndicator;

  @NonNull
  public final TextView tvReferPrice;

  @NonNull
  public final RecyclerView rvDealList;

  /**
   * views[i] is the view found for ids[i] in bind, so index 4 is tab_city_indicator and index 10
   * is rv_deal_list. The two indicator slots stay plain View with no cast. Every other slot throws
   * ClassCastException if the layout puts a different class under that id.
   */
  private ActivityCarStyleDealListBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.ivTransactionBack = (ImageView) views[0];
    this.clTabCity = (ConstraintLayout) views[1];
    this.tvTabCity = (TextView) views[2];
    this.tvCityCount = (TextView) views[3];
    this.tabCityIndicator = views[4];
    this.clTabAll = (ConstraintLayout) views[5];
    this.tvTabAll = (TextView) views[6];
    this.tvAllCount = (TextView) views[7];
    this.tabAllIndicator = views[8];
    this.tvReferPrice = (TextView) views[9];
    this.rvDealList = (RecyclerView) views[10];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarStyleDealListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarStyleDealListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new root rather than parent, while parent, if
    // given, still shapes the root's LayoutParams. attachToParent true requires a non-null parent
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_car_style_deal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarStyleDealListBinding bind(@NonNull View rootView) {
    int[] ids = {
        R.id.iv_transaction_back,
        R.id.cl_tab_city,
        R.id.tv_tab_city,
        R.id.tv_city_count,
        R.id.tab_city_indicator,
        R.id.cl_tab_all,
        R.id.tv_tab_all,
        R.id.tv_all_count,
        R.id.tab_all_indicator,
        R.id.tv_refer_price,
        R.id.rv_deal_list
    };
    // Example: if only tv_city_count is absent, slots 0 to 2 fill, the loop stops at i = 3 and the
    // message ends in id/tv_city_count.
    View[] views = new View[ids.length];
    // The first view that is not found is named in the exception.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityCarStyleDealListBinding((LinearLayout) rootView, views);
  }
}
