/*
 * Connects the picture, title and description views of a guarantee row to
 * GuaranteeAdapter.ViewHolder, then clears those fields on unbind, which is allowed once per
 * binding.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class GuaranteeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuaranteeAdapter.ViewHolder target;

  @UiThread
  public GuaranteeAdapter$ViewHolder_ViewBinding(GuaranteeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the stated class and throws, naming the field, if the id is missing or
    // the view has another type.
    target.ivPromisePic = Utils.findRequiredViewAsType(source, R.id.iv_promise_pic, "field 'ivPromisePic'", ImageView.class);
    target.tvPromiseTitle = Utils.findRequiredViewAsType(source, R.id.tv_promise_title, "field 'tvPromiseTitle'", TextView.class);
    target.tvPromiseDes = Utils.findRequiredViewAsType(source, R.id.tv_promise_des, "field 'tvPromiseDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuaranteeAdapter.ViewHolder target = this.target;
    // target becomes null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPromisePic = null;
    target.tvPromiseTitle = null;
    target.tvPromiseDes = null;
  }
}
