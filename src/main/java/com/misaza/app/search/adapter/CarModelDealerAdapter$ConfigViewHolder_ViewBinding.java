/*
 * Looks up the six views of a dealer row inside a given root view and stores each one in the
 * matching field of a ConfigViewHolder. unbind later sets those fields back to null. All lookups
 * happen at once in the constructor, and unbind may run only once per instance.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class CarModelDealerAdapter$ConfigViewHolder_ViewBinding implements Unbinder {
    /**
     * This is non-null while the holder is bound; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private CarModelDealerAdapter.ConfigViewHolder target;

    @UiThread
    public CarModelDealerAdapter$ConfigViewHolder_ViewBinding(CarModelDealerAdapter.ConfigViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source with the given view type. The quoted text
        // names the field in the failure message when it does not.
        target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tvDealerName'", TextView.class);
        target.tvDealerAddress = Utils.findRequiredViewAsType(source, R.id.tv_dealer_address, "field 'tvDealerAddress'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_dealer_item_root, "field 'linearLayout'", LinearLayout.class);
        target.tvDealerPrice = Utils.findRequiredViewAsType(source, R.id.tv_dealer_price, "field 'tvDealerPrice'", TextView.class);
        target.rvDealerLabel = Utils.findRequiredViewAsType(source, R.id.rv_dealer_label, "field 'rvDealerLabel'", RecyclerView.class);
        target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_car_model_dealer_vip, "field 'ivVipIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarModelDealerAdapter.ConfigViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the fields, so any later unbind hits the null check above and
        // throws.
        this.target = null;

        target.tvDealerName = null;
        target.tvDealerAddress = null;
        target.linearLayout = null;
        target.tvDealerPrice = null;
        target.rvDealerLabel = null;
        target.ivVipIcon = null;
    }
}
