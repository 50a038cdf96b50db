/*
 * Connects a configuration group's holder to its title text and nested content list inside the
 * item view, and nulls both on unbind.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class CarModelConfigsAdapter$ConfigViewHolder_ViewBinding implements Unbinder {
    private CarModelConfigsAdapter.ConfigViewHolder target;

    @UiThread
    public CarModelConfigsAdapter$ConfigViewHolder_ViewBinding(CarModelConfigsAdapter.ConfigViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type. The quoted field
        // name is used only in that message.
        target.tvModelConfigTitle = Utils.findRequiredViewAsType(source, R.id.tv_model_config_title, "field 'tvModelConfigTitle'", TextView.class);
        target.rvModelConfigContent = Utils.findRequiredViewAsType(source, R.id.rv_model_config_content, "field 'rvModelConfigContent'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CarModelConfigsAdapter.ConfigViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled first, so a repeated unbind fails with IllegalStateException
        // instead of silently succeeding.
        this.target = null;

        target.tvModelConfigTitle = null;
        target.rvModelConfigContent = null;
    }
}
