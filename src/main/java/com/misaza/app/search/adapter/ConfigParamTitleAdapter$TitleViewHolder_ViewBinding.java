/*
 * Connects the title TextView of a config parameter row to
 * ConfigParamTitleAdapter.TitleViewHolder, and clears it again on unbind, which is allowed once.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ConfigParamTitleAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ConfigParamTitleAdapter.TitleViewHolder target;

  @UiThread
  public ConfigParamTitleAdapter$TitleViewHolder_ViewBinding(
      ConfigParamTitleAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.tvConfigParamTitle = Utils.findRequiredViewAsType(source, R.id.tv_config_param_title, "field 'tvConfigParamTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigParamTitleAdapter.TitleViewHolder target = this.target;
    // Once target has been cleared, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfigParamTitle = null;
  }
}
