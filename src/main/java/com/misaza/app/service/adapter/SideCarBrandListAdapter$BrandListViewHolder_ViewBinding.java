/*
 * Binds and unbinds the two view fields of a SideCarBrandListAdapter.BrandListViewHolder for
 * ButterKnife. The constructor finds the letter TextView and the nested RecyclerView by id in the
 * row view and stores them on the holder. unbind() hands the holder over once and nulls both
 * fields.
 */
package com.misaza.app.service.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class SideCarBrandListAdapter$BrandListViewHolder_ViewBinding implements Unbinder {
  private SideCarBrandListAdapter.BrandListViewHolder target;

  @UiThread
  public SideCarBrandListAdapter$BrandListViewHolder_ViewBinding(
      SideCarBrandListAdapter.BrandListViewHolder target, View source) {
    this.target = target;

    target.tvBrandLetter = Utils.findRequiredViewAsType(source, R.id.tv_brand_letter, "field 'tvBrandLetter'", TextView.class);
    target.rvBrandList = Utils.findRequiredViewAsType(source, R.id.rv_brand_list, "field 'rvBrandList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SideCarBrandListAdapter.BrandListViewHolder target = this.target;
    // The first unbind() sets target to null, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrandLetter = null;
    target.rvBrandList = null;
  }
}
