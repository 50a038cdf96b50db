/*
 * Connects the three row views of a car-model list item to a CarModelAdapter.CarModelViewHolder
 * and later detaches them. ButterKnife.bind, called from the holder's constructor, finds this
 * class by the holder's name and runs its constructor. unbind may then run once to drop the
 * references.
 */
package com.misaza.app.service.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class CarModelAdapter$CarModelViewHolder_ViewBinding implements Unbinder {
    private CarModelAdapter.CarModelViewHolder target;

    @UiThread
    public CarModelAdapter$CarModelViewHolder_ViewBinding(CarModelAdapter.CarModelViewHolder target, View source) {
        this.target = target;
        // Each lookup finds the view by id under source and casts it to the given class. A missing
        // or differently typed view fails with an exception whose message uses the quoted field
        // text.
        target.llItemCarModel = Utils.findRequiredViewAsType(source, R.id.ll_item_car_model, "field 'llItemCarModel'", LinearLayout.class);
        target.tvCarModelName = Utils.findRequiredViewAsType(source, R.id.tv_car_model_name, "field 'tvCarModelName'", TextView.class);
        target.tvCarModelPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_model_price, "field 'tvCarModelPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarModelAdapter.CarModelViewHolder target = this.target;
        // Reached on a second unbind, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llItemCarModel = null;
        target.tvCarModelName = null;
        target.tvCarModelPrice = null;
    }
}
