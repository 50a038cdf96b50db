/*
 * Binds the letter label and the nested brand RecyclerView of a brand-group row to the holder's
 * fields, and clears them on unbind.
 */
package com.misaza.app.festival.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class BrandListWithTitleAdapter$BrandListViewHolder_ViewBinding implements Unbinder {
    private BrandListWithTitleAdapter.BrandListViewHolder target;

    @UiThread
    public BrandListWithTitleAdapter$BrandListViewHolder_ViewBinding(BrandListWithTitleAdapter.BrandListViewHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if the inflated layout has no view with this id or the view is
        // of another type.
        target.tvBrandLetter = Utils.findRequiredViewAsType(source, R.id.tv_brand_letter, "field 'tvBrandLetter'", TextView.class);
        target.rvBrandList = Utils.findRequiredViewAsType(source, R.id.rv_brand_list, "field 'rvBrandList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandListWithTitleAdapter.BrandListViewHolder target = this.target;
        // unbind works only once; the target is nulled before the fields, so a repeat call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBrandLetter = null;
        target.rvBrandList = null;
    }
}
