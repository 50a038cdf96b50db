/*
 * Looks up the clear-history TextView in a header row, assigns it to the holder's field, and
 * clears that field again on unbind.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class SearchHistoryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.HeaderViewHolder target;

  @UiThread
  public SearchHistoryAdapter$HeaderViewHolder_ViewBinding(SearchHistoryAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a TextView, naming the
    // field in the message.
    target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.HeaderViewHolder target = this.target;
    // A second unbind fails with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClearHistory = null;
  }
}
