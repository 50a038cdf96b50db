/*
 * Binds MyCollectActivity's view fields by looking up each id in a source view and casting it to
 * the field's type, and routes the back image's clicks to onViewClicked. unbind nulls those fields
 * and removes the click listener.
 */
package com.misaza.app.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View backView;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // With no source given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    target.srlCollection = Utils.findRequiredViewAsType(source, R.id.srl_collection, "field 'srlCollection'", SmartRefreshLayout.class);
    // The back view is kept in backView so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.iv_my_collect_back, "field 'ivMyCollectBack' and method 'onViewClicked'");
    target.ivMyCollectBack = Utils.castView(view, R.id.iv_my_collect_back, "field 'ivMyCollectBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores quick repeated taps, so finish is not triggered
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked();
      }
    });
    target.rvCollectCar = Utils.findRequiredViewAsType(source, R.id.rv_collect_car, "field 'rvCollectCar'", RecyclerView.class);
    target.loadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCollection = null;
    target.ivMyCollectBack = null;
    target.rvCollectCar = null;
    target.loadingProgress = null;
    target.llEmpty = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
