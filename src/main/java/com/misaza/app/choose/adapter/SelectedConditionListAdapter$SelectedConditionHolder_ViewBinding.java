/*
 * Connects a SelectedConditionHolder to its row views: the constructor finds the condition label
 * and the delete icon inside the row view and stores them in the holder's fields. unbind later
 * clears those fields so the holder no longer refers to the views.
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

public class SelectedConditionListAdapter$SelectedConditionHolder_ViewBinding implements Unbinder {
  private SelectedConditionListAdapter.SelectedConditionHolder target;

  @UiThread
  public SelectedConditionListAdapter$SelectedConditionHolder_ViewBinding(
      SelectedConditionListAdapter.SelectedConditionHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has another class;
    // the quoted text names the field in that error.
    target.tvSelectedConditionItem = Utils.findRequiredViewAsType(source, R.id.tv_selected_condition_item, "field 'tvSelectedConditionItem'", TextView.class);
    target.ivSelectedConditionDelete = Utils.findRequiredViewAsType(source, R.id.iv_selected_condition_delete, "field 'ivSelectedConditionDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedConditionListAdapter.SelectedConditionHolder target = this.target;
    // A second unbind call finds target already null and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedConditionItem = null;
    target.ivSelectedConditionDelete = null;
  }
}
