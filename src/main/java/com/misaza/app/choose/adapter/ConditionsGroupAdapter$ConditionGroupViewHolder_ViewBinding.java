/*
 * Binds the two views of a condition-group row holder with ButterKnife: the constructor finds each
 * one by id in the row view and stores it on the holder, and unbind clears them. Calls must go in
 * that order, and a second unbind throws because the target is already cleared.
 */
package com.misaza.app.choose.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ConditionsGroupAdapter$ConditionGroupViewHolder_ViewBinding implements Unbinder {
  private ConditionsGroupAdapter.ConditionGroupViewHolder target;

  @UiThread
  public ConditionsGroupAdapter$ConditionGroupViewHolder_ViewBinding(
      ConditionsGroupAdapter.ConditionGroupViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at once.
    target.tvConditionGroupName = Utils.findRequiredViewAsType(source, R.id.tv_condition_group_name, "field 'tvConditionGroupName'", TextView.class);
    target.rvConditionGroupList = Utils.findRequiredViewAsType(source, R.id.rv_condition_group_list, "field 'rvConditionGroupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionsGroupAdapter.ConditionGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConditionGroupName = null;
    target.rvConditionGroupList = null;
  }
}
