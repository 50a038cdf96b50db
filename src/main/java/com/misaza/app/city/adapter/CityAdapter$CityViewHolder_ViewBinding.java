/*
 * Looks up the city row's name text view and divider view in the row and assigns them to the
 * holder's fields, then clears those fields again on unbind.
 */
package com.misaza.app.city.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class CityAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private CityAdapter.CityViewHolder target;

  @UiThread
  public CityAdapter$CityViewHolder_ViewBinding(CityAdapter.CityViewHolder target, View source) {
    this.target = target;

    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.cityLine = Utils.findRequiredView(source, R.id.city_line, "field 'cityLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAdapter.CityViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityName = null;
    target.cityLine = null;
  }
}
