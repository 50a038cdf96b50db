/*
 * Resolves the popular-brand RecyclerView of a ChooseAdapter.PopularBrandListViewHolder from the
 * row view and clears that reference on unbind.
 */
package com.misaza.app.choose.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ChooseAdapter$PopularBrandListViewHolder_ViewBinding implements Unbinder {
  private ChooseAdapter.PopularBrandListViewHolder target;

  @UiThread
  public ChooseAdapter$PopularBrandListViewHolder_ViewBinding(
      ChooseAdapter.PopularBrandListViewHolder target, View source) {
    this.target = target;

    // ChooseAdapter gives this RecyclerView a five-column grid and a fresh PopularBrandAdapter on
    // every bind, so the lookup only has to happen once per holder.
    target.rvPopularBrand = Utils.findRequiredViewAsType(source, R.id.rv_popular_brand, "field 'rvPopularBrand'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAdapter.PopularBrandListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopularBrand = null;
  }
}
