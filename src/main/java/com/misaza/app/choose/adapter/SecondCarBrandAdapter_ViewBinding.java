/*
 * Takes a SecondCarBrandAdapter and a view, finds the brand-name text and the model-list
 * RecyclerView under that view, and stores them in the adapter's same-named fields. unbind sets
 * both fields to null and succeeds only once for each binding object.
 */
package com.misaza.app.choose.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class SecondCarBrandAdapter_ViewBinding implements Unbinder {
  private SecondCarBrandAdapter target;

  @UiThread
  public SecondCarBrandAdapter_ViewBinding(SecondCarBrandAdapter target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or is bound to a view of a different
    // type.
    target.tvSecondBrand = Utils.findRequiredViewAsType(source, R.id.tv_second_brand, "field 'tvSecondBrand'", TextView.class);
    target.rvCarModelList = Utils.findRequiredViewAsType(source, R.id.rv_car_model_list, "field 'rvCarModelList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondCarBrandAdapter target = this.target;
    // The first unbind set target to null, so repeating it throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecondBrand = null;
    target.rvCarModelList = null;
  }
}
