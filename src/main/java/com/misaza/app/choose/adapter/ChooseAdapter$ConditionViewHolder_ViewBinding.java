/*
 * Wires a ChooseAdapter.ConditionViewHolder to its price grid and level grid inside the condition
 * row, and unbind later nulls both fields.
 */
package com.misaza.app.choose.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ChooseAdapter$ConditionViewHolder_ViewBinding implements Unbinder {
  private ChooseAdapter.ConditionViewHolder target;

  @UiThread
  public ChooseAdapter$ConditionViewHolder_ViewBinding(ChooseAdapter.ConditionViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not a
    // RecyclerView; the quoted field name is used in that error message.
    target.rvChooseConditionPrice = Utils.findRequiredViewAsType(source, R.id.rv_choose_condition_price, "field 'rvChooseConditionPrice'", RecyclerView.class);
    target.rvChooseConditionLevel = Utils.findRequiredViewAsType(source, R.id.rv_choose_condition_level, "field 'rvChooseConditionLevel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAdapter.ConditionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChooseConditionPrice = null;
    target.rvChooseConditionLevel = null;
  }
}
