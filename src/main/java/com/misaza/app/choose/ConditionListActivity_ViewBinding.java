/*
 * Connects the condition list screen's layout to its view fields and sends clicks on the back
 * icon, search box, reset label and result label to the activity's onViewClicked. The one-argument
 * constructor binds against the window's decor view, so it must run after the content view is set.
 * unbind reverses the constructor: it nulls the six fields and detaches the four listeners, and a
 * second call throws.
 */
package com.misaza.app.choose;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ConditionListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is caught.
   */
  private ConditionListActivity target;

  /**
   * Saved only so unbind can detach this view's listener.
   */
  private View ivConditionListBackView;

  private View flSearchView;

  private View tvRestView;

  private View tvCheckResultView;

  @UiThread
  public ConditionListActivity_ViewBinding(ConditionListActivity target) {
    // The decor view holds the whole window, so ids from the content layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConditionListActivity_ViewBinding(final ConditionListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, or in castView if the view has another type, so a layout
    // mismatch fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.iv_condition_list_back, "field 'ivConditionListBack' and method 'onViewClicked'");
    target.ivConditionListBack = Utils.castView(view, R.id.iv_condition_list_back, "field 'ivConditionListBack'", ImageView.class);
    ivConditionListBackView = view;
    // The debouncing listener filters out repeated taps in quick succession before they reach the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlConditionListTitle = Utils.findRequiredViewAsType(source, R.id.rl_condition_list_title, "field 'rlConditionListTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_condition_search, "field 'flConditionSearch' and method 'onViewClicked'");
    target.flConditionSearch = Utils.castView(view, R.id.fl_condition_search, "field 'flConditionSearch'", FrameLayout.class);
    flSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvConditionList = Utils.findRequiredViewAsType(source, R.id.rv_condition_list, "field 'rvConditionList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_condition_rest, "field 'tvConditionRest' and method 'onViewClicked'");
    target.tvConditionRest = Utils.castView(view, R.id.tv_condition_rest, "field 'tvConditionRest'", TextView.class);
    tvRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_check_result, "field 'tvConditionCheckResult' and method 'onViewClicked'");
    target.tvConditionCheckResult = Utils.castView(view, R.id.tv_condition_check_result, "field 'tvConditionCheckResult'", TextView.class);
    tvCheckResultView = view;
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
    ConditionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConditionListBack = null;
    target.rlConditionListTitle = null;
    target.flConditionSearch = null;
    target.rvConditionList = null;
    target.tvConditionRest = null;
    target.tvConditionCheckResult = null;

    // Detaching the listeners removes the anonymous handlers' hold on the activity once the
    // bindings are cleared.
    ivConditionListBackView.setOnClickListener(null);
    ivConditionListBackView = null;
    flSearchView.setOnClickListener(null);
    flSearchView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvCheckResultView.setOnClickListener(null);
    tvCheckResultView = null;
  }
}
