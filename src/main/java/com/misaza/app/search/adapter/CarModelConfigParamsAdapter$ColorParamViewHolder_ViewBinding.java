/*
 * Connects a color-parameter row's holder to its title text and nested color list inside the row
 * view, and clears both again on unbind.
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

public class CarModelConfigParamsAdapter$ColorParamViewHolder_ViewBinding implements Unbinder {
    private CarModelConfigParamsAdapter.ColorParamViewHolder target;

    @UiThread
    public CarModelConfigParamsAdapter$ColorParamViewHolder_ViewBinding(CarModelConfigParamsAdapter.ColorParamViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. The quoted field name only appears in that error message.
        target.tvModelColorParamName = Utils.findRequiredViewAsType(source, R.id.tv_model_color_param_name, "field 'tvModelColorParamName'", TextView.class);
        target.rvColorParamList = Utils.findRequiredViewAsType(source, R.id.rv_color_param_list, "field 'rvColorParamList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CarModelConfigParamsAdapter.ColorParamViewHolder target = this.target;
        // The first unbind nulls the target, so a second call throws. The local copy keeps the
        // holder reachable while its two fields are set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvModelColorParamName = null;
        target.rvColorParamList = null;
    }
}
