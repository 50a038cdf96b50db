/*
 * Connects the title text of the news section header to a ServiceNewsAdapter.TitleViewHolder and
 * clears it on unbind, which may run only once.
 */
package com.misaza.app.service.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ServiceNewsAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private ServiceNewsAdapter.TitleViewHolder target;

    @UiThread
    public ServiceNewsAdapter$TitleViewHolder_ViewBinding(ServiceNewsAdapter.TitleViewHolder target, View source) {
        this.target = target;
        // This uses the same id as the news row title. The lookup is limited to this header's own
        // view tree, so the two do not clash.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceNewsAdapter.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
