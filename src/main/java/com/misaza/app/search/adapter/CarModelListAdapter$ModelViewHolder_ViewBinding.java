/*
 * Fills the eight view fields of a ModelViewHolder by looking up ids in a given root view, and
 * clears them again in unbind. All lookups happen in the constructor. unbind works once per
 * instance and throws on a second call.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class CarModelListAdapter$ModelViewHolder_ViewBinding implements Unbinder {
    /**
     * This is non-null while bound; null marks that unbind has already run.
     */
    private CarModelListAdapter.ModelViewHolder target;

    @UiThread
    public CarModelListAdapter$ModelViewHolder_ViewBinding(CarModelListAdapter.ModelViewHolder target, View source) {
        this.target = target;

        // Each required lookup fails if the id is missing from source or its view is not a
        // TextView. The quoted text names the field in that failure.
        target.tvCarModelName = Utils.findRequiredViewAsType(source, R.id.tv_car_model_name, "field 'tvCarModelName'", TextView.class);
        target.tvCarModelParameter = Utils.findRequiredViewAsType(source, R.id.tv_car_model_parameter, "field 'tvCarModelParameter'", TextView.class);
        target.tvParameterClick = Utils.findRequiredViewAsType(source, R.id.tv_parameter_click, "field 'tvParameterClick'", TextView.class);
        target.tvItemModelPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_model_price, "field 'tvItemModelPrice'", TextView.class);
        target.tvItemModelCalculate = Utils.findRequiredViewAsType(source, R.id.tv_item_model_calculate, "field 'tvItemModelCalculate'", TextView.class);
        target.tvItemModelCompare = Utils.findRequiredViewAsType(source, R.id.tv_item_model_compare, "field 'tvItemModelCompare'", TextView.class);
        target.tvModelUpgradeDes = Utils.findRequiredViewAsType(source, R.id.tv_model_upgrade_des, "field 'tvModelUpgradeDes'", TextView.class);
        // lineBottom is looked up without a type check, since its field is a plain View.
        target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CarModelListAdapter.ModelViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared first, so a repeated unbind trips the null check above.
        this.target = null;

        target.tvCarModelName = null;
        target.tvCarModelParameter = null;
        target.tvParameterClick = null;
        target.tvItemModelPrice = null;
        target.tvItemModelCalculate = null;
        target.tvItemModelCompare = null;
        target.tvModelUpgradeDes = null;
        target.lineBottom = null;
    }
}
