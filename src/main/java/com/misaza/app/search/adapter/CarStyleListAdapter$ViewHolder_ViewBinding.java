/*
 * Connects the four child views of a car-style row to the fields of
 * CarStyleListAdapter.ViewHolder, then clears them again. The constructor does all lookups at
 * once, and unbind reverses them and may run only once per binding.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class CarStyleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarStyleListAdapter.ViewHolder target;

  @UiThread
  public CarStyleListAdapter$ViewHolder_ViewBinding(CarStyleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id inside the row and casts it to the given class; a missing
    // id or a wrong view type throws, and the message names the field.
    target.ivCarPic = Utils.findRequiredViewAsType(source, R.id.iv_car_pic, "field 'ivCarPic'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.tvDisplacementAndFuel = Utils.findRequiredViewAsType(source, R.id.tvDisplacementAndFuel, "field 'tvDisplacementAndFuel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarStyleListAdapter.ViewHolder target = this.target;
    // A second call finds target already null, because the first call cleared it, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps references to the row's views after
    // unbinding.
    target.ivCarPic = null;
    target.tvCarName = null;
    target.tvCarPrice = null;
    target.tvDisplacementAndFuel = null;
  }
}
