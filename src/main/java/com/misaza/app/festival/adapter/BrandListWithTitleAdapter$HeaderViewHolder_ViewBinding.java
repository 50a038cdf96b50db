/*
 * Binds the header row's icon and title to the holder's fields and clears them on unbind.
 */
package com.misaza.app.festival.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class BrandListWithTitleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private BrandListWithTitleAdapter.HeaderViewHolder target;

    @UiThread
    public BrandListWithTitleAdapter$HeaderViewHolder_ViewBinding(BrandListWithTitleAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // HeaderViewHolder's constructor calls ButterKnife.bind, so a missing or mistyped view in
        // item_choose_header throws as soon as the holder is created.
        target.ivPre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'ivPre'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandListWithTitleAdapter.HeaderViewHolder target = this.target;
        // Guards against unbinding twice: the target is nulled below, so the second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPre = null;
        target.tvTitle = null;
    }
}
