/*
 * Connects a scan-history holder to its row view by finding the record text view and storing it in
 * the holder's field. unbind clears that field and may succeed only once per binding.
 */
package com.misaza.app.choose.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ScanHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScanHistoryAdapter.ViewHolder target;

  @UiThread
  public ScanHistoryAdapter$ViewHolder_ViewBinding(ScanHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing under itemView or if that view is not a TextView.
    target.tvScanRecord = Utils.findRequiredViewAsType(source, R.id.tv_scan_record, "field 'tvScanRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanHistoryAdapter.ViewHolder target = this.target;
    // This is hit on a second unbind, after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScanRecord = null;
  }
}
