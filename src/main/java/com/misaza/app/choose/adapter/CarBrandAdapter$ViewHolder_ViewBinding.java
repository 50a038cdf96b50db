/*
 * Links the three view fields of a CarBrandAdapter row holder to views in the row layout, and
 * clears them again. The constructor finds each view by id and expected type. If a view is missing
 * or has the wrong type, it throws with a message naming the field.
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

public class CarBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarBrandAdapter.ViewHolder target;

  @UiThread
  public CarBrandAdapter$ViewHolder_ViewBinding(CarBrandAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_item_choose_item_car_brand_name, "field 'tvBrandName'", TextView.class);
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_item_choose_item_car_brand_logo, "field 'ivBrandLogo'", ImageView.class);
    target.ivItemChooseBrandCampaign = Utils.findRequiredViewAsType(source, R.id.iv_item_choose_brand_campaign, "field 'ivItemChooseBrandCampaign'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding is allowed only once. The first call nulls the stored target, so any later call
    // reaches the throw.
    CarBrandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrandName = null;
    target.ivBrandLogo = null;
    target.ivItemChooseBrandCampaign = null;
  }
}
