/*
 * Binds fragment_car_model_list, a LinearLayout root with two RecyclerViews, one under
 * R.id.rv_car_model_year and one under R.id.rv_model_list. bind checks them in that order and
 * constructs the binding only when both exist. Otherwise the exception names the first one not
 * found.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentCarModelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView modelYearList;

  @NonNull
  public final RecyclerView modelList;

  private FragmentCarModelListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView modelYearList, @NonNull RecyclerView modelList) {
    this.rootView = rootView;
    this.modelYearList = modelYearList;
    this.modelList = modelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentCarModelListBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_model_list, parent, false);
    // addView runs only on request; otherwise the caller is responsible for attaching the returned
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCarModelListBinding.bind(root);
  }

  @NonNull
  public static FragmentCarModelListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so on a break it holds exactly the ID whose lookup
      // failed. For example, if rv_car_model_year is present but rv_model_list is not, the message
      // names rv_model_list.
      id = R.id.rv_car_model_year;
      RecyclerView modelYearList = ViewBindings.findChildViewById(rootView, id);
      if (modelYearList == null) {
        break missingId;
      }

      id = R.id.rv_model_list;
      RecyclerView modelList = ViewBindings.findChildViewById(rootView, id);
      if (modelList == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails only after both lookups
      // succeed.
      return new FragmentCarModelListBinding((LinearLayout) rootView, modelYearList, modelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
