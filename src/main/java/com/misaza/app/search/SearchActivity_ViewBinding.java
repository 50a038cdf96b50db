/*
 * Connects a SearchActivity to its layout. The constructor looks up each view by id, assigns it to
 * the matching field of the activity, and hooks a click listener on the cancel text that calls the
 * activity's onViewClicked. unbind undoes all of this: it clears the stored activity, nulls every
 * field it set and removes the click listener. The binding must be made after the activity's
 * content view exists, and unbind may run only once.
 */
package com.misaza.app.search;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * This is set by the constructor and cleared by unbind, and the null check in unbind relies on
   * it.
   */
  private SearchActivity target;

  /**
   * The cancel view is kept only so that unbind can remove its click listener, because the
   * activity has no field for it.
   */
  private View cancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is used as the root for every id lookup, so the activity's content must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // In Butter Knife, findRequiredViewAsType throws if the id is missing from the hierarchy or
    // the view has the wrong type. The quoted text names the field in that error message.
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    // loadingProgress is looked up as a plain View, with no type cast.
    target.loadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.rvHotLabel = Utils.findRequiredViewAsType(source, R.id.rv_hot_label, "field 'rvHotLabel'", RecyclerView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvSearchAssociateWords = Utils.findRequiredViewAsType(source, R.id.rv_search_associate_words, "field 'rvSearchAssociateWords'", RecyclerView.class);
    target.ivSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    target.vsSearchEmpty = Utils.findRequiredViewAsType(source, R.id.vs_search_empty, "field 'vsSearchEmpty'", ViewStub.class);
    target.vsSearchServerError = Utils.findRequiredViewAsType(source, R.id.vs_search_server_error, "field 'vsSearchServerError'", ViewStub.class);
    // The cancel view has a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener drops a repeat click that comes in right after an accepted one, so
    // a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchInput = null;
    target.rvSearchHistory = null;
    target.loadingProgress = null;
    target.rvSearchResult = null;
    target.rvHotLabel = null;
    target.ivLoading = null;
    target.rvSearchAssociateWords = null;
    target.ivSearchClear = null;
    target.vsSearchEmpty = null;
    target.vsSearchServerError = null;

    // The listener is removed so the view no longer holds the activity through this binding.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
