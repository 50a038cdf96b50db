/*
 * Connects the title, source, read count, picture and divider line of a news row to a
 * ServiceNewsAdapter.ViewHolder. The holder's constructor triggers these lookups through
 * ButterKnife.bind. unbind nulls all five fields and may run only once.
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

public class ServiceNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ServiceNewsAdapter.ViewHolder target;

    @UiThread
    public ServiceNewsAdapter$ViewHolder_ViewBinding(ServiceNewsAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
        target.tvNewsOwner = Utils.findRequiredViewAsType(source, R.id.tv_news_owner, "field 'tvNewsOwner'", TextView.class);
        target.tvNewsReadCount = Utils.findRequiredViewAsType(source, R.id.tv_news_read_count, "field 'tvNewsReadCount'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        // The divider is kept as a plain View, so only its presence is checked, not its class.
        target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceNewsAdapter.ViewHolder target = this.target;
        // A repeat call throws here because the first call cleared target before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNewsTitle = null;
        target.tvNewsOwner = null;
        target.tvNewsReadCount = null;
        target.imageView = null;
        target.line = null;
    }
}
