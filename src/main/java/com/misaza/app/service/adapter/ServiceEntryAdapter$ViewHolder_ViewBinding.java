/*
 * Connects the navigation picture and name text of a service entry row to a
 * ServiceEntryAdapter.ViewHolder, and unbind releases them once. The holder's constructor triggers
 * the lookups via ButterKnife.bind.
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

public class ServiceEntryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ServiceEntryAdapter.ViewHolder target;

    @UiThread
    public ServiceEntryAdapter$ViewHolder_ViewBinding(ServiceEntryAdapter.ViewHolder target, View source) {
        this.target = target;
        // Both views must be present in the entry layout and of the named types. Otherwise
        // construction fails with a message naming the field.
        target.ivServiceNavPic = Utils.findRequiredViewAsType(source, R.id.iv_service_nav_pic, "field 'ivServiceNavPic'", ImageView.class);
        target.tvServiceNavName = Utils.findRequiredViewAsType(source, R.id.tv_service_nav_name, "field 'tvServiceNavName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceEntryAdapter.ViewHolder target = this.target;
        // The null check turns a second unbind into an exception, since the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivServiceNavPic = null;
        target.tvServiceNavName = null;
    }
}
