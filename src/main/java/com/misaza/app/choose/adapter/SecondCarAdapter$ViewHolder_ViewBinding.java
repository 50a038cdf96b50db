/*
 * Connects a car-style row holder to its row view. The constructor finds the picture image, the
 * name text and the price text and stores them in the holder's three fields. unbind sets all three
 * to null and works only once per binding object.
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

public class SecondCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecondCarAdapter.ViewHolder target;

  @UiThread
  public SecondCarAdapter$ViewHolder_ViewBinding(SecondCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each of the three lookups throws if its id is missing under source or has a different view
    // type, so the row layout must contain all of them.
    target.ivCarPic = Utils.findRequiredViewAsType(source, R.id.iv_car_pic, "field 'ivCarPic'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondCarAdapter.ViewHolder target = this.target;
    // A repeated unbind ends here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCarPic = null;
    target.tvCarName = null;
    target.tvCarPrice = null;
  }
}
