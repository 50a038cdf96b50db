/*
 * Fills the list and menu fields of CarModelConfigParamFragment from the bound view and sets them
 * back to null in unbind. Each lookup throws if its id is missing or has another type. unbind
 * throws if it is called a second time, because the first call clears target.
 */
package com.misaza.app.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class CarModelConfigParamFragment_ViewBinding implements Unbinder {
    private CarModelConfigParamFragment target;

    @UiThread
    public CarModelConfigParamFragment_ViewBinding(CarModelConfigParamFragment target, View source) {
        this.target = target;

        target.rvConfigParamList = Utils.findRequiredViewAsType(source, R.id.rv_config_param_list, "field 'rvConfigParamList'", RecyclerView.class);
        target.tvConfigParamMenu = Utils.findRequiredViewAsType(source, R.id.tv_config_param_menu, "field 'tvConfigParamMenu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarModelConfigParamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind fails.
        this.target = null;

        target.rvConfigParamList = null;
        target.tvConfigParamMenu = null;
    }
}
