/*
 * Binds the car picture and car name views of a ChooseCarSectionAdapter.CarViewHolder from the
 * inflated item_choose_selling_car row and clears them on unbind.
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

public class ChooseCarSectionAdapter$CarViewHolder_ViewBinding implements Unbinder {
  private ChooseCarSectionAdapter.CarViewHolder target;

  @UiThread
  public ChooseCarSectionAdapter$CarViewHolder_ViewBinding(
      ChooseCarSectionAdapter.CarViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested class.
    target.ivChooseCarPic = Utils.findRequiredViewAsType(source, R.id.iv_choose_car_pic, "field 'ivChooseCarPic'", ImageView.class);
    target.tvChooseCarName = Utils.findRequiredViewAsType(source, R.id.tv_choose_car_name, "field 'tvChooseCarName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCarSectionAdapter.CarViewHolder target = this.target;
    // Unbinding twice is rejected: target is null after the first call, so the guard throws
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChooseCarPic = null;
    target.tvChooseCarName = null;
  }
}
