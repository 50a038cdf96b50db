/*
 * Assigns the dealer list and root layout of CarModelDealerListFragment from the given view and
 * clears them in unbind. A missing or mistyped id makes the lookup throw at bind time. A second
 * unbind call throws because target is already null.
 */
package com.misaza.app.search;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class CarModelDealerListFragment_ViewBinding implements Unbinder {
    private CarModelDealerListFragment target;

    @UiThread
    public CarModelDealerListFragment_ViewBinding(CarModelDealerListFragment target, View source) {
        this.target = target;

        target.rvDealer = Utils.findRequiredViewAsType(source, R.id.rv_dealer, "field 'rvDealer'", RecyclerView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarModelDealerListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind fails.
        this.target = null;

        target.rvDealer = null;
        target.rlRoot = null;
    }
}
