/*
 * Binds the compare list screen's views to the activity's fields and routes clicks on the back
 * icon, the add container and the start button to onViewClicked. Those three views are also kept
 * in fields of their own so that unbind can detach their click listeners after nulling the
 * activity's view fields. Each lookup throws if its id is missing, with a message naming the field
 * and, for clickable views, the handler.
 */
package com.misaza.app.compare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CarModelCompareListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind; a null value marks the bindings as already
   * released.
   */
  private CarModelCompareListActivity target;

  private View backView;
  private View compareAddView;
  private View compareStartView;

  @UiThread
  public CarModelCompareListActivity_ViewBinding(CarModelCompareListActivity target) {
    // The one-argument form searches the window's decor view, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarModelCompareListActivity_ViewBinding(final CarModelCompareListActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found once, then cast and given a click listener, since it serves both a field
    // and the handler.
    view = Utils.findRequiredView(source, R.id.iv_car_model_compare_back, "field 'ivCarModelCompareBack' and method 'onViewClicked'");
    target.ivCarModelCompareBack =
        Utils.castView(view, R.id.iv_car_model_compare_back, "field 'ivCarModelCompareBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // one click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCarModelCompareTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_car_model_compare_list_title, "field 'tvCarModelCompareTitle'", TextView.class);
    target.rlCompareTitle =
        Utils.findRequiredViewAsType(source, R.id.rl_compare_list_title, "field 'rlCompareTitle'", RelativeLayout.class);
    target.tvCompareAdd = Utils.findRequiredViewAsType(source, R.id.tv_compare_add, "field 'tvCompareAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_compare_add, "field 'llCompareAdd' and method 'onViewClicked'");
    target.llCompareAdd = Utils.castView(view, R.id.ll_compare_add, "field 'llCompareAdd'", LinearLayout.class);
    compareAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvCompareCarModelList =
        Utils.findRequiredViewAsType(source, R.id.rv_compare_car_model_list, "field 'rvCompareCarModelList'", SwipeRecyclerView.class);
    target.llNoComparedData =
        Utils.findRequiredViewAsType(source, R.id.ll_no_compared_data, "field 'llNoComparedData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_compare_start, "field 'tvCompareStart' and method 'onViewClicked'");
    target.tvCompareStart = Utils.castView(view, R.id.tv_compare_start, "field 'tvCompareStart'", TextView.class);
    compareStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarModelCompareListActivity target = this.target;
    // A second unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCarModelCompareBack = null;
    target.tvCarModelCompareTitle = null;
    target.rlCompareTitle = null;
    target.tvCompareAdd = null;
    target.llCompareAdd = null;
    target.rvCompareCarModelList = null;
    target.llNoComparedData = null;
    target.tvCompareStart = null;

    // Detaching the listeners means the kept views no longer reference the activity through their
    // click handlers.
    backView.setOnClickListener(null);
    backView = null;
    compareAddView.setOnClickListener(null);
    compareAddView = null;
    compareStartView.setOnClickListener(null);
    compareStartView = null;
  }
}
