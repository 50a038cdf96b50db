/*
 * Links the picture, name and price views of a CarsAdapter row holder to views in the row layout,
 * and can clear them once. The constructor finds each view by id and expected type. A missing or
 * mistyped view throws, with the field named in the message.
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

public class CarsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarsAdapter.ViewHolder target;

  @UiThread
  public CarsAdapter$ViewHolder_ViewBinding(CarsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCarPic = Utils.findRequiredViewAsType(source, R.id.iv_item_car_pic, "field 'ivCarPic'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_item_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_car_price_limit, "field 'tvCarPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call throws instead of acting
    // twice.
    CarsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCarPic = null;
    target.tvCarName = null;
    target.tvCarPrice = null;
  }
}
