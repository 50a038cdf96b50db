/*
 * Connects the single top-entry grid of a ChooseAdapter.PopCarViewHolder to its view and releases
 * it in unbind.
 */
package com.misaza.app.choose.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ChooseAdapter$PopCarViewHolder_ViewBinding implements Unbinder {
  private ChooseAdapter.PopCarViewHolder target;

  @UiThread
  public ChooseAdapter$PopCarViewHolder_ViewBinding(ChooseAdapter.PopCarViewHolder target,
      View source) {
    this.target = target;

    target.rvPopCarList = Utils.findRequiredViewAsType(source, R.id.rv_pop_car_list, "field 'rvPopCarList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAdapter.PopCarViewHolder target = this.target;
    // target is captured and nulled before the field is cleared, so unbind works once and any
    // repeat throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopCarList = null;
  }
}
