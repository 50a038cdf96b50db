/*
 * Binds the logo image and name text of a car-series item holder with ButterKnife. The constructor
 * looks up both views by id in the item view and stores them on the holder, and unbind clears
 * them. A second unbind throws.
 */
package com.misaza.app.choose.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class HomeRecHorizontalCarBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecHorizontalCarBrandAdapter.ViewHolder target;

  @UiThread
  public HomeRecHorizontalCarBrandAdapter$ViewHolder_ViewBinding(
      HomeRecHorizontalCarBrandAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or the view has another type.
    target.ivHomeRecCarBrandItem = Utils.findRequiredViewAsType(source, R.id.iv_home_rec_car_brand_item, "field 'ivHomeRecCarBrandItem'", ImageView.class);
    target.tvHomeRecCarBrandItem = Utils.findRequiredViewAsType(source, R.id.tv_home_rec_car_brand_item, "field 'tvHomeRecCarBrandItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecHorizontalCarBrandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeRecCarBrandItem = null;
    target.tvHomeRecCarBrandItem = null;
  }
}
