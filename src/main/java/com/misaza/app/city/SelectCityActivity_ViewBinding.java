/*
 * Wires SelectCityActivity to its views: it finds the close icon, city list and side index bar in
 * the source view and stores them in the activity's fields. Close-icon clicks go to onViewClicked
 * through a debouncing listener. unbind clears the fields and removes that listener. The
 * one-argument constructor uses the activity window's decor view as the source.
 */
package com.misaza.app.city;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;
import com.misaza.app.widget.SideIndexBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  private View closeView;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_city_close, "field 'ivCityClose' and method 'onViewClicked'");
    target.ivCityClose = Utils.castView(view, R.id.iv_city_close, "field 'ivCityClose'", ImageView.class);
    // closeView keeps the close icon so unbind can still remove its listener after the activity's
    // field is cleared.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvCityList = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rvCityList'", RecyclerView.class);
    target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.sideIndexBar, "field 'sideIndexBar'", SideIndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCityClose = null;
    target.rvCityList = null;
    target.sideIndexBar = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
