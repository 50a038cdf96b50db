/*
 * Fills the three view fields of MyCollectAdapter.ViewHolder from its row, and clears them on
 * unbind(). Each lookup is required, so construction fails if a view is absent or has the wrong
 * type. unbind() works once: it clears target, and a repeat call throws.
 */
package com.misaza.app.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class MyCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectAdapter.ViewHolder target;

  @UiThread
  public MyCollectAdapter$ViewHolder_ViewBinding(MyCollectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCarPic = Utils.findRequiredViewAsType(source, 2131362544, "field 'ivCarPic'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, 2131364181, "field 'tvCarName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above reject a second call.
    this.target = null;

    target.ivCarPic = null;
    target.tvCarName = null;
    target.tvCarPrice = null;
  }
}
