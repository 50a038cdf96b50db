/*
 * Connects a price-condition holder to its row view by finding the condition text view under the
 * given view and storing it in the holder's field. unbind clears that field and can succeed only
 * once.
 */
package com.misaza.app.choose.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class PriceConditionAdapter$PriceViewHolder_ViewBinding implements Unbinder {
  private PriceConditionAdapter.PriceViewHolder target;

  @UiThread
  public PriceConditionAdapter$PriceViewHolder_ViewBinding(
      PriceConditionAdapter.PriceViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing under source or if that view is not a TextView.
    target.tvPriceCondition = Utils.findRequiredViewAsType(source, R.id.tv_item_price_condition, "field 'tvPriceCondition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceConditionAdapter.PriceViewHolder target = this.target;
    // The first unbind set target to null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceCondition = null;
  }
}
