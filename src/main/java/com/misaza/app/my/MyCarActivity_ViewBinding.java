/*
 * Connects MyCarActivity's annotated views to its layout and sends back-arrow clicks to
 * onViewClicked. Each view is looked up by id in the given source, failing if it is missing or of
 * the wrong type. unbind may run once and clears the fields and the back arrow's listener.
 */
package com.misaza.app.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View ivMyCarBackView;

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_my_car_back, "field 'ivMyCarBack' and method 'onViewClicked'");
    target.ivMyCarBack = Utils.castView(view, R.id.iv_my_car_back, "field 'ivMyCarBack'", ImageView.class);
    ivMyCarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    target.rvMyCarList = Utils.findRequiredViewAsType(source, R.id.rv_my_car_list, "field 'rvMyCarList'", RecyclerView.class);
    target.loadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
    target.llServerError = Utils.findRequiredViewAsType(source, R.id.ll_server_error, "field 'llServerError'", LinearLayout.class);
    target.tvErrorRefresh = Utils.findRequiredViewAsType(source, R.id.tv_error_refresh, "field 'tvErrorRefresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarActivity target = this.target;
    // Calling unbind again throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyCarBack = null;
    target.rvMyCarList = null;
    target.loadingProgress = null;
    target.llServerError = null;
    target.tvErrorRefresh = null;

    ivMyCarBackView.setOnClickListener(null);
    ivMyCarBackView = null;
  }
}
