/*
 * Binds the views of MyCarDataActivity's layout into the activity's fields and sends clicks on six
 * of them to target.onViewClicked, following ButterKnife's Unbinder contract. The constructor
 * looks up each id under the source view and casts it to the field's type. For the clickable views
 * it also keeps a second reference in this object, so unbind can remove their listeners after the
 * activity's fields are cleared. unbind may run only once, after the views are no longer used,
 * because a second call throws. Both entry points are marked for the UI thread.
 */
package com.misaza.app.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.misaza.app.R;

public class MyCarDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private MyCarDataActivity target;

  /**
   * This field and the five like it hold the clickable views, because unbind nulls the activity's
   * fields before it detaches the listeners.
   */
  private View ivCarDataBackView;

  private View llCarModelView;

  private View llCarBuyDateView;

  private View llCurMilestoneView;

  private View tvSaveView;

  private View tvDeleteView;

  @UiThread
  public MyCarDataActivity_ViewBinding(MyCarDataActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarDataActivity_ViewBinding(final MyCarDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_car_data_back, "field 'ivCarDataBack' and method 'onViewClicked'");
    target.ivCarDataBack = Utils.castView(view, R.id.iv_car_data_back, "field 'ivCarDataBack'", ImageView.class);
    ivCarDataBackView = view;
    // DebouncingOnClickListener drops repeat clicks until the first one has been handled, so a
    // quick double tap calls onViewClicked once. All six clickable views go to the same
    // onViewClicked, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_model, "field 'llCarModel' and method 'onViewClicked'");
    target.llCarModel = Utils.castView(view, R.id.ll_car_model, "field 'llCarModel'", QMUILinearLayout.class);
    llCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_buy_date, "field 'llCarBuyDate' and method 'onViewClicked'");
    target.llCarBuyDate = Utils.castView(view, R.id.ll_car_buy_date, "field 'llCarBuyDate'", QMUILinearLayout.class);
    llCarBuyDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cur_milestone, "field 'llCurMilestone' and method 'onViewClicked'");
    target.llCurMilestone = Utils.castView(view, R.id.ll_cur_milestone, "field 'llCurMilestone'", QMUILinearLayout.class);
    llCurMilestoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views only fill fields and get no listener, so unbind has nothing to detach
    // for them.
    target.rvBrandContainer = Utils.findRequiredViewAsType(source, R.id.rv_brand_container, "field 'rvBrandContainer'", RecyclerView.class);
    target.rvSecondBrandContainer = Utils.findRequiredViewAsType(source, R.id.rv_second_brand_container, "field 'rvSecondBrandContainer'", RecyclerView.class);
    target.rvCarContainer = Utils.findRequiredViewAsType(source, R.id.rv_car_container, "field 'rvCarContainer'", RecyclerView.class);
    // loadingProgress is bound as a plain View, with no cast to a narrower type.
    target.loadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvMyCarName = Utils.findRequiredViewAsType(source, R.id.tv_my_car_name, "field 'tvMyCarName'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvCurMilestone = Utils.findRequiredViewAsType(source, R.id.tv_cur_milestone, "field 'tvCurMilestone'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field first, so a second unbind sees null and throws
    // instead of touching the views again.
    MyCarDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCarDataBack = null;
    target.llCarModel = null;
    target.llCarBuyDate = null;
    target.llCurMilestone = null;
    target.tvSave = null;
    target.tvDelete = null;
    target.rvBrandContainer = null;
    target.rvSecondBrandContainer = null;
    target.rvCarContainer = null;
    target.loadingProgress = null;
    target.drawerLayout = null;
    target.tvMyCarName = null;
    target.tvBuyTime = null;
    target.tvCurMilestone = null;
    target.llContent = null;
    target.llEmpty = null;
    target.ivLoading = null;

    // Listeners are removed through the saved references, since the activity's fields are already
    // null at this point; otherwise the views would keep the anonymous listeners, which hold the
    // activity.
    ivCarDataBackView.setOnClickListener(null);
    ivCarDataBackView = null;
    llCarModelView.setOnClickListener(null);
    llCarModelView = null;
    llCarBuyDateView.setOnClickListener(null);
    llCarBuyDateView = null;
    llCurMilestoneView.setOnClickListener(null);
    llCurMilestoneView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
