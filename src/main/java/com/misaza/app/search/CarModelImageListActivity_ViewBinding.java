/*
 * Connects CarModelImageListActivity's four view fields to views found by id under a root view,
 * and sends back-button clicks to its onViewClicked method; unbind undoes both.
 */
package com.misaza.app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;

public class CarModelImageListActivity_ViewBinding implements Unbinder {
  private CarModelImageListActivity target;

  private View viewBack;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set, as
   * onCreate does before binding.
   */
  @UiThread
  public CarModelImageListActivity_ViewBinding(CarModelImageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarModelImageListActivity_ViewBinding(final CarModelImageListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_car_image_list_back, "field 'ivCarImageListBack' and method 'onViewClicked'");
    target.ivCarImageListBack = Utils.castView(view, R.id.iv_car_image_list_back, "field 'ivCarImageListBack'", ImageView.class);
    // Kept so unbind can later remove the click listener from this same view.
    viewBack = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvCarImageListTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_image_list_title, "field 'tvCarImageListTitle'", TextView.class);
    target.tabImageListTitle = Utils.findRequiredViewAsType(source, R.id.tab_image_list_title, "field 'tabImageListTitle'", TabLayout.class);
    target.vpImageListContent = Utils.findRequiredViewAsType(source, R.id.vp_image_list_content, "field 'vpImageListContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarModelImageListActivity target = this.target;
    // A second unbind throws, since the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCarImageListBack = null;
    target.tvCarImageListTitle = null;
    target.tabImageListTitle = null;
    target.vpImageListContent = null;

    // Removing the listener drops its reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
