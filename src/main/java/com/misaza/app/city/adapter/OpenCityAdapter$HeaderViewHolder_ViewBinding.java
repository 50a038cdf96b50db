/*
 * Assigns the located-city text, the relocate icon and the relocate container of the header row to
 * the holder's fields, checking each view's type, and nulls all three on unbind.
 */
package com.misaza.app.city.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class OpenCityAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private OpenCityAdapter.HeaderViewHolder target;

  @UiThread
  public OpenCityAdapter$HeaderViewHolder_ViewBinding(OpenCityAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.tvLocatedCity =
        Utils.findRequiredViewAsType(source, R.id.tv_located_city, "field 'tvLocatedCity'", TextView.class);
    target.ivRelocate = Utils.findRequiredViewAsType(source, R.id.iv_relocate, "field 'ivRelocate'", ImageView.class);
    target.llRelocate = Utils.findRequiredViewAsType(source, R.id.ll_relocate, "field 'llRelocate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCityAdapter.HeaderViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocatedCity = null;
    target.ivRelocate = null;
    target.llRelocate = null;
  }
}
