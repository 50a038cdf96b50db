/*
 * Binds the delete container, label and delete icon of a chip row to the fields of
 * SelectedConditionInConditionListAdapter's holder, and releases them on unbind.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class SelectedConditionInConditionListAdapter$ConditionViewHolder_ViewBinding implements Unbinder {
  private SelectedConditionInConditionListAdapter.ConditionViewHolder target;

  @UiThread
  public SelectedConditionInConditionListAdapter$ConditionViewHolder_ViewBinding(SelectedConditionInConditionListAdapter.ConditionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view is
    // of another type. A layout change that removes one of these views therefore fails when the
    // holder is created, not later.
    target.rlDeleteSelectedCondition = Utils.findRequiredViewAsType(source, R.id.rl_delete_selected_condition, "field 'rlDeleteSelectedCondition'", RelativeLayout.class);
    target.tvSearchSelectedCondition = Utils.findRequiredViewAsType(source, R.id.tv_search_selected_condition, "field 'tvSearchSelectedCondition'", TextView.class);
    target.ivDeleteCondition = Utils.findRequiredViewAsType(source, R.id.iv_delete_condition, "field 'ivDeleteCondition'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedConditionInConditionListAdapter.ConditionViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDeleteSelectedCondition = null;
    target.tvSearchSelectedCondition = null;
    target.ivDeleteCondition = null;
  }
}
