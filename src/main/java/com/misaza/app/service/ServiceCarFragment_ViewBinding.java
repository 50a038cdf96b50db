/*
 * Binds ServiceCarFragment's picture, title, model and service views from a given root view, and
 * routes taps on the picture and the service layout to the fragment's onViewClicked. Those two
 * views are also kept here, so unbind can remove their listeners after clearing the fragment's
 * fields. unbind may be called only once.
 */
package com.misaza.app.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ServiceCarFragment_ViewBinding implements Unbinder {
  private ServiceCarFragment target;

  private View ivCarPicView;

  private View qmuilayoutServiceView;

  @UiThread
  public ServiceCarFragment_ViewBinding(final ServiceCarFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_car_pic, "field 'ivCarPic' and method 'onViewClicked'");
    target.ivCarPic = Utils.castView(view, R.id.iv_car_pic, "field 'ivCarPic'", ImageView.class);
    ivCarPicView = view;
    // Debouncing drops rapid repeat taps. Both tappable views share onViewClicked, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tvCarTitle'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qmuilayout_service, "field 'qmuilayoutService' and method 'onViewClicked'");
    target.qmuilayoutService = Utils.castView(view, R.id.qmuilayout_service, "field 'qmuilayoutService'", LinearLayout.class);
    qmuilayoutServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCarFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCarPic = null;
    target.tvCarTitle = null;
    target.tvCarModel = null;
    target.qmuilayoutService = null;

    // Detaching the listeners drops the fragment reference held by the anonymous listener classes.
    ivCarPicView.setOnClickListener(null);
    ivCarPicView = null;
    qmuilayoutServiceView.setOnClickListener(null);
    qmuilayoutServiceView = null;
  }
}
