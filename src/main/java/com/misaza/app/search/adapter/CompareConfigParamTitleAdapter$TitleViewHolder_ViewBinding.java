/*
 * Connects the title TextView of a comparison title row to
 * CompareConfigParamTitleAdapter.TitleViewHolder, and clears it on unbind, which may run only
 * once.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class CompareConfigParamTitleAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private CompareConfigParamTitleAdapter.TitleViewHolder target;

  @UiThread
  public CompareConfigParamTitleAdapter$TitleViewHolder_ViewBinding(
      CompareConfigParamTitleAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or that view is not a TextView; the message names
    // the field.
    target.tvConfigParamTitle = Utils.findRequiredViewAsType(source, R.id.tv_config_param_title, "field 'tvConfigParamTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareConfigParamTitleAdapter.TitleViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfigParamTitle = null;
  }
}
