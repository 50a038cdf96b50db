/*
 * Looks up the record-name TextView in a history row, assigns it to the holder's field, and clears
 * that field again on unbind.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class SearchHistoryAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.RecordViewHolder target;

  @UiThread
  public SearchHistoryAdapter$RecordViewHolder_ViewBinding(SearchHistoryAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or holds a view of another type, naming the field in
    // the message.
    target.tvSearchRecord = Utils.findRequiredViewAsType(source, R.id.tv_search_record, "field 'tvSearchRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.RecordViewHolder target = this.target;
    // A second unbind fails with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchRecord = null;
  }
}
