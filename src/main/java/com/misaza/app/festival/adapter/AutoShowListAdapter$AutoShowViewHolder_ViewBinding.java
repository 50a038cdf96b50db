/*
 * Looks up the four views of an auto-show row by id, assigns them to the holder's fields, and
 * clears them again on unbind.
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

public class AutoShowListAdapter$AutoShowViewHolder_ViewBinding implements Unbinder {
    private AutoShowListAdapter.AutoShowViewHolder target;

    @UiThread
    public AutoShowListAdapter$AutoShowViewHolder_ViewBinding(AutoShowListAdapter.AutoShowViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view
        // has another type, so a broken row layout fails when the holder is bound.
        target.ivAutoShowImg = Utils.findRequiredViewAsType(source, R.id.iv_auto_show_img, "field 'ivAutoShowImg'", ImageView.class);
        target.tvAutoShowName = Utils.findRequiredViewAsType(source, R.id.tv_auto_show_name, "field 'tvAutoShowName'", TextView.class);
        target.tvAutoShowAddress = Utils.findRequiredViewAsType(source, R.id.tv_auto_show_address, "field 'tvAutoShowAddress'", TextView.class);
        target.tvAutoShowDate = Utils.findRequiredViewAsType(source, R.id.tv_auto_show_date, "field 'tvAutoShowDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoShowListAdapter.AutoShowViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes the check above trip on any repeat call.
        this.target = null;

        target.ivAutoShowImg = null;
        target.tvAutoShowName = null;
        target.tvAutoShowAddress = null;
        target.tvAutoShowDate = null;
    }
}
