/*
 * Connects a parameter row's holder to its name and value text views inside the row view, and
 * nulls both on unbind.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class CarModelConfigParamsAdapter$ParamViewHolder_ViewBinding implements Unbinder {
    private CarModelConfigParamsAdapter.ParamViewHolder target;

    @UiThread
    public CarModelConfigParamsAdapter$ParamViewHolder_ViewBinding(CarModelConfigParamsAdapter.ParamViewHolder target, View source) {
        this.target = target;

        // Both lookups throw if the id is absent from source or names a view that is not a
        // TextView. The quoted strings only label that error.
        target.tvModelParamName = Utils.findRequiredViewAsType(source, R.id.tv_model_param_name, "field 'tvModelParamName'", TextView.class);
        target.tvModelParamValue = Utils.findRequiredViewAsType(source, R.id.tv_model_param_value, "field 'tvModelParamValue'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CarModelConfigParamsAdapter.ParamViewHolder target = this.target;
        // The first unbind nulls the target, so calling unbind twice throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvModelParamName = null;
        target.tvModelParamValue = null;
    }
}
