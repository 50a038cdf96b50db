/*
 * Assigns the index title text view and the inner recycler view of a city group row to the
 * holder's fields, failing if either id is missing from the row layout, and clears both fields on
 * unbind.
 */
package com.misaza.app.city.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class OpenCityAdapter$CityListViewHolder_ViewBinding implements Unbinder {
  private OpenCityAdapter.CityListViewHolder target;

  @UiThread
  public OpenCityAdapter$CityListViewHolder_ViewBinding(OpenCityAdapter.CityListViewHolder target,
      View source) {
    this.target = target;

    target.tvCityIndex = Utils.findRequiredViewAsType(source, R.id.tv_city_index, "field 'tvCityIndex'", TextView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCityAdapter.CityListViewHolder target = this.target;
    // Unbinding twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityIndex = null;
    target.rvCity = null;
  }
}
