/*
 * Fills the two view fields of MyCarAdapter.AddCarViewHolder from its row by id, and clears them
 * on unbind(). Each lookup is required, so construction fails if a view is absent or has another
 * type. unbind() nulls target first, so a second call throws instead of running twice.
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

public class MyCarAdapter$AddCarViewHolder_ViewBinding implements Unbinder {
  private MyCarAdapter.AddCarViewHolder target;

  @UiThread
  public MyCarAdapter$AddCarViewHolder_ViewBinding(MyCarAdapter.AddCarViewHolder target,
      View source) {
    this.target = target;

    target.ivAddCar = Utils.findRequiredViewAsType(source, R.id.iv_add_car, "field 'ivAddCar'", ImageView.class);
    target.tvDesAddCar = Utils.findRequiredViewAsType(source, R.id.tv_des_add_car, "field 'tvDesAddCar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarAdapter.AddCarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddCar = null;
    target.tvDesAddCar = null;
  }
}
