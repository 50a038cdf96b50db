/*
 * Connects the back image and title text of the car-model list header to a
 * CarModelAdapter.HeaderViewHolder, and unbind clears them again. The lookups run when the
 * holder's constructor calls ButterKnife.bind, and unbind is allowed once per binding.
 */
package com.misaza.app.service.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class CarModelAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private CarModelAdapter.HeaderViewHolder target;

    @UiThread
    public CarModelAdapter$HeaderViewHolder_ViewBinding(CarModelAdapter.HeaderViewHolder target, View source) {
        this.target = target;
        target.ivPre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'ivPre'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarModelAdapter.HeaderViewHolder target = this.target;
        // Only one unbind is allowed: clearing this.target before the holder's fields turns any
        // repeat into this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPre = null;
        target.tvTitle = null;
    }
}
