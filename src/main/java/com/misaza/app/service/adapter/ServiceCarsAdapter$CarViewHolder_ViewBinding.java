/*
 * Connects the car picture, title, model text and service layout of a car card to a
 * ServiceCarsAdapter.CarViewHolder. The holder's constructor triggers these lookups through
 * ButterKnife.bind. unbind clears the four fields once and refuses a second call.
 */
package com.misaza.app.service.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ServiceCarsAdapter$CarViewHolder_ViewBinding implements Unbinder {
    private ServiceCarsAdapter.CarViewHolder target;

    @UiThread
    public ServiceCarsAdapter$CarViewHolder_ViewBinding(ServiceCarsAdapter.CarViewHolder target, View source) {
        this.target = target;
        target.ivCarPic = Utils.findRequiredViewAsType(source, R.id.iv_car_pic, "field 'ivCarPic'", ImageView.class);
        target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tvCarTitle'", TextView.class);
        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
        // All four ids, including the service layout, must exist in the inflated card layout.
        // Otherwise constructing the holder fails with the quoted field name in the message.
        target.qmuilayoutService = Utils.findRequiredViewAsType(source, R.id.qmuilayout_service, "field 'qmuilayoutService'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceCarsAdapter.CarViewHolder target = this.target;
        // Throws on repeat calls, because the first call nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCarPic = null;
        target.tvCarTitle = null;
        target.tvCarModel = null;
        target.qmuilayoutService = null;
    }
}
