/*
 * Connects a popular-brand row holder to its row view: the constructor finds the logo image and
 * the name text inside the row and stores them in the holder's fields. unbind sets both fields
 * back to null and can succeed only once for each binding object.
 */
package com.misaza.app.choose.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class PopularBrandAdapter$PopularBrandViewHolder_ViewBinding implements Unbinder {
  private PopularBrandAdapter.PopularBrandViewHolder target;

  @UiThread
  public PopularBrandAdapter$PopularBrandViewHolder_ViewBinding(
      PopularBrandAdapter.PopularBrandViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or points to a view of another type, so
    // the row layout must contain both views.
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'ivBrandLogo'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularBrandAdapter.PopularBrandViewHolder target = this.target;
    // A second call reaches this line because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrandLogo = null;
    target.tvBrandName = null;
  }
}
