/*
 * Binds the key, value and layout views of a CarParamsAdapter.ViewHolder by looking up ids in a
 * root view. unbind clears them and may run only once.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.misaza.app.R;

public class CarParamsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CarParamsAdapter.ViewHolder target;

    @UiThread
    public CarParamsAdapter$ViewHolder_ViewBinding(CarParamsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvParamKey = Utils.findRequiredViewAsType(source, R.id.tv_param_key, "field 'tvParamKey'", TextView.class);
        target.tvParamValue = Utils.findRequiredViewAsType(source, R.id.tv_param_value, "field 'tvParamValue'", TextView.class);
        // The lookup requires a QMUILinearLayout, because the adapter calls its divider method
        // onlyShowTopDivider.
        target.qmuiLayoutParam = Utils.findRequiredViewAsType(source, R.id.qmui_layout_param, "field 'qmuiLayoutParam'", QMUILinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarParamsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is nulled first, so a second unbind throws at the check above.
        this.target = null;

        target.tvParamKey = null;
        target.tvParamValue = null;
        target.qmuiLayoutParam = null;
    }
}
