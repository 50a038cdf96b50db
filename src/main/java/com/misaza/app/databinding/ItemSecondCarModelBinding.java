/*
 * Binds the item_second_car_model layout, a LinearLayout root holding a RecyclerView and a
 * TextView. inflate creates the view and passes it to bind. bind fetches both children by id and
 * returns the binding, or throws NullPointerException naming the first id it could not find.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemSecondCarModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is held; no adapter or layout manager is attached by this binding.
   */
  @NonNull
  public final RecyclerView rvCarModelList;

  @NonNull
  public final TextView tvSecondBrand;

  private ItemSecondCarModelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCarModelList, @NonNull TextView tvSecondBrand) {
    this.rootView = rootView;
    this.rvCarModelList = rvCarModelList;
    this.tvSecondBrand = tvSecondBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondCarModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_second_car_model, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondCarModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The list is checked before the text, so if both are missing only rv_car_model_list is
      // reported.
      id = R.id.rv_car_model_list;
      RecyclerView rvCarModelList = ViewBindings.findChildViewById(rootView, id);
      if (rvCarModelList == null) {
        break missingId;
      }

      id = R.id.tv_second_brand;
      TextView tvSecondBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBrand == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // pass.
      return new ItemSecondCarModelBinding((LinearLayout) rootView, rvCarModelList, tvSecondBrand);
    }
    // Resolves the id held at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
