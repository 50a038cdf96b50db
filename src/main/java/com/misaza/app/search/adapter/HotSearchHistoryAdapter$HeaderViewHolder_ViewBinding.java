/*
 * Binds the two TextView fields of HotSearchHistoryAdapter.HeaderViewHolder by looking up required
 * views inside the source view, and clears them again in unbind. The constructor does all binding
 * at once; unbind may succeed only once per instance.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class HotSearchHistoryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private HotSearchHistoryAdapter.HeaderViewHolder target;

    @UiThread
    public HotSearchHistoryAdapter$HeaderViewHolder_ViewBinding(HotSearchHistoryAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from source or the view has another
        // type, naming the quoted field in the error.
        target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
        target.tvItemSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_search_title, "field 'tvItemSearchTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSearchHistoryAdapter.HeaderViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClearHistory = null;
        target.tvItemSearchTitle = null;
    }
}
