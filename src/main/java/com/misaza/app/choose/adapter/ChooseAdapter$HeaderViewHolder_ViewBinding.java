/*
 * Binds the scan-history container and its horizontal item list onto a
 * ChooseAdapter.HeaderViewHolder, then detaches both in unbind.
 */
package com.misaza.app.choose.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ChooseAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ChooseAdapter.HeaderViewHolder target;

  @UiThread
  public ChooseAdapter$HeaderViewHolder_ViewBinding(ChooseAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Both lookups must succeed; a missing id or a view of the wrong type throws while the holder
    // is being constructed.
    target.llScanHistory = Utils.findRequiredViewAsType(source, R.id.ll_scan_history, "field 'llScanHistory'", LinearLayout.class);
    target.rvScanItem = Utils.findRequiredViewAsType(source, R.id.rv_scan_item, "field 'rvScanItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind call hits the guard
    // above.
    this.target = null;

    target.llScanHistory = null;
    target.rvScanItem = null;
  }
}
