/*
 * Inflates the car model deal list layout and looks up its back button, title and list by id,
 * failing fast if any of them is absent. Both static inflate overloads lead to bind, which
 * collects the three views in a fixed order and hands them to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

/**
 * Binds R.layout.activity_car_model_deal_list: the deal list of one model: back button, title and list.
 */
public final class ActivityCarModelDealListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCarModelDealBack;

  @NonNull
  public final TextView tvCarModelDealTitle;

  @NonNull
  public final RecyclerView rvCarModelDealList;

  /**
   * The views array must follow the order of the ids array in bind, with index 0 the back button,
   * 1 the title and 2 the list; a swapped order would fail the casts.
   */
  private ActivityCarModelDealListBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.ivCarModelDealBack = (ImageView) views[0];
    this.tvCarModelDealTitle = (TextView) views[1];
    this.rvCarModelDealList = (RecyclerView) views[2];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarModelDealListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the root element in the layout are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarModelDealListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the view is
    // added by hand below; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_car_model_deal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarModelDealListBinding bind(@NonNull View rootView) {
    int[] ids = {
        R.id.iv_car_model_deal_back,
        R.id.tv_car_model_deal_title,
        R.id.rv_car_model_deal_list
    };
    View[] views = new View[ids.length];
    // The first view that is not found is named in the exception.
    for (int i = 0; i < ids.length; i++) {
      // Searches the root's descendants for each id, in the order of the ids array.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The cast requires the layout's root element to be a LinearLayout.
    return new ActivityCarModelDealListBinding((LinearLayout) rootView, views);
  }
}
