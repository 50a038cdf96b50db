/*
 * Binds the item_choose_recommend_vehicle_model_list layout, whose root is a single RecyclerView.
 * Both inflate overloads end in bind. bind has no children to look up, so it cannot fail for a
 * missing view; it only rejects null and casts the root.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

public final class ItemChooseRecommendVehicleModelListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemChooseRecommendVehicleModelListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseRecommendVehicleModelListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseRecommendVehicleModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_recommend_vehicle_model_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseRecommendVehicleModelListBinding bind(@NonNull View rootView) {
    // Besides the cast, this null check is the only failure path, because no child lookups are
    // made.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView and the root are one object, so getRoot() and the recyclerView field return the
    // same view. A root of another type fails here with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemChooseRecommendVehicleModelListBinding((RecyclerView) rootView, recyclerView);
  }
}
