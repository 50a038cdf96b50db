/*
 * Fills CarModelListFragment's two RecyclerView fields from views found by id in the fragment's
 * inflated layout, and unbind clears them again.
 */
package com.misaza.app.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class CarModelListFragment_ViewBinding implements Unbinder {
  private CarModelListFragment target;

  @UiThread
  public CarModelListFragment_ViewBinding(CarModelListFragment target, View source) {
    this.target = target;

    // Throws if an id is missing under source or the found view is not a RecyclerView.
    target.rvCarModelYear = Utils.findRequiredViewAsType(source, R.id.rv_car_model_year, "field 'rvCarModelYear'", RecyclerView.class);
    target.rvModelList = Utils.findRequiredViewAsType(source, R.id.rv_model_list, "field 'rvModelList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarModelListFragment target = this.target;
    // Calling unbind twice throws because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCarModelYear = null;
    target.rvModelList = null;
  }
}
