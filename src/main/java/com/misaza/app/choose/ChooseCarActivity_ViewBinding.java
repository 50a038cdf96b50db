/*
 * Fills the four view fields of ChooseCarActivity by finding their ids under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root.
 */
package com.misaza.app.choose;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ChooseCarActivity_ViewBinding implements Unbinder {
  private ChooseCarActivity target;

  @UiThread
  public ChooseCarActivity_ViewBinding(ChooseCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCarActivity_ViewBinding(ChooseCarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change surfaces here rather than later.
    target.rvBrandContainer = Utils.findRequiredViewAsType(source, R.id.rv_brand_container, "field 'rvBrandContainer'", RecyclerView.class);
    target.rvSecondBrandContainer = Utils.findRequiredViewAsType(source, R.id.rv_second_brand_container, "field 'rvSecondBrandContainer'", RecyclerView.class);
    target.rvCarContainer = Utils.findRequiredViewAsType(source, R.id.rv_car_container, "field 'rvCarContainer'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCarActivity target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind hits the check
    // above.
    this.target = null;

    target.rvBrandContainer = null;
    target.rvSecondBrandContainer = null;
    target.rvCarContainer = null;
    target.llEmpty = null;
  }
}
