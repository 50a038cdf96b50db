/*
 * Looks up the recommended-vehicle list inside a ChooseAdapter.RecommendVehicleListViewHolder row
 * and drops the reference again when unbind runs.
 */
package com.misaza.app.choose.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ChooseAdapter$RecommendVehicleListViewHolder_ViewBinding implements Unbinder {
  private ChooseAdapter.RecommendVehicleListViewHolder target;

  @UiThread
  public ChooseAdapter$RecommendVehicleListViewHolder_ViewBinding(
      ChooseAdapter.RecommendVehicleListViewHolder target, View source) {
    this.target = target;

    // The view id rv_choose_vehicle_list_root differs from the field name; the field name string
    // only feeds the exception thrown when the view is absent or of another type.
    target.rvChooseVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_choose_vehicle_list_root, "field 'rvChooseVehicleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAdapter.RecommendVehicleListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChooseVehicleList = null;
  }
}
