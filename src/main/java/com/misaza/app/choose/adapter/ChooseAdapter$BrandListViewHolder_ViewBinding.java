/*
 * Fills and clears the two view fields of a ChooseAdapter.BrandListViewHolder: the constructor
 * looks up the letter label and the nested brand list in the row's view, and unbind nulls them so
 * the holder stops referencing those views.
 */
package com.misaza.app.choose.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ChooseAdapter$BrandListViewHolder_ViewBinding implements Unbinder {
  private ChooseAdapter.BrandListViewHolder target;

  @UiThread
  public ChooseAdapter$BrandListViewHolder_ViewBinding(ChooseAdapter.BrandListViewHolder target,
      View source) {
    this.target = target;

    target.tvBrandLetter = Utils.findRequiredViewAsType(source, R.id.tv_brand_letter, "field 'tvBrandLetter'", TextView.class);
    target.rvBrandList = Utils.findRequiredViewAsType(source, R.id.rv_brand_list, "field 'rvBrandList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAdapter.BrandListViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrandLetter = null;
    target.rvBrandList = null;
  }
}
