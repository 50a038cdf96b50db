/*
 * Binds RecordViewHolder's single TextView from the source view on construction and sets it back
 * to null on unbind. unbind works only once; a repeat call throws IllegalStateException because
 * target was already cleared.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class HotSearchHistoryAdapter$RecordViewHolder_ViewBinding implements Unbinder {
    private HotSearchHistoryAdapter.RecordViewHolder target;

    @UiThread
    public HotSearchHistoryAdapter$RecordViewHolder_ViewBinding(HotSearchHistoryAdapter.RecordViewHolder target, View source) {
        this.target = target;

        target.tvSearchRecord = Utils.findRequiredViewAsType(source, R.id.tv_search_record, "field 'tvSearchRecord'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSearchHistoryAdapter.RecordViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field lets a later unbind call detect the repeat.
        this.target = null;

        target.tvSearchRecord = null;
    }
}
