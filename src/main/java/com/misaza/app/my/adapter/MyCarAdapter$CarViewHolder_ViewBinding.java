/*
 * Fills the seven view fields of MyCarAdapter.CarViewHolder from the car row, and clears them
 * again on unbind(). The constructor resolves each id in source with a required lookup that fails
 * if the view is missing or mistyped. unbind() nulls target before the fields, so the check at its
 * top rejects any repeat call.
 */
package com.misaza.app.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class MyCarAdapter$CarViewHolder_ViewBinding implements Unbinder {
  private MyCarAdapter.CarViewHolder target;

  @UiThread
  public MyCarAdapter$CarViewHolder_ViewBinding(MyCarAdapter.CarViewHolder target, View source) {
    this.target = target;

    target.ivCarPic = Utils.findRequiredViewAsType(source, R.id.iv_car_pic, "field 'ivCarPic'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvCarBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_car_buy_time, "field 'tvCarBuyTime'", TextView.class);
    target.tvCarMileage = Utils.findRequiredViewAsType(source, R.id.tv_car_mileage, "field 'tvCarMileage'", TextView.class);
    // viewLine is taken as a plain View, so only its presence is checked, not its type.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvMyCarDelete = Utils.findRequiredViewAsType(source, R.id.tv_my_car_delete, "field 'tvMyCarDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarAdapter.CarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above catch any later call.
    this.target = null;

    target.ivCarPic = null;
    target.tvCarName = null;
    target.tvCarModel = null;
    target.tvCarBuyTime = null;
    target.tvCarMileage = null;
    target.viewLine = null;
    target.tvMyCarDelete = null;
  }
}
