/*
 * Connects the header holder to its row view by finding the image view and the title text and
 * storing them in the holder's fields. unbind clears both and works only once.
 */
package com.misaza.app.choose.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class SecondCarBrandAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SecondCarBrandAdapter.HeaderViewHolder target;

  @UiThread
  public SecondCarBrandAdapter$HeaderViewHolder_ViewBinding(
      SecondCarBrandAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if their id is missing under source or the view has another type.
    target.ivPre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondCarBrandAdapter.HeaderViewHolder target = this.target;
    // The first unbind cleared target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPre = null;
    target.tvTitle = null;
  }
}
