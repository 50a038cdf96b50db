/*
 * Connects VerifiedInfoActivity to its layout: it finds the back button, the three detail text
 * views and the loading views by id, stores them in the activity's fields, and sends back-button
 * clicks to onViewClicked(). unbind reverses this once, nulling those fields and removing the
 * listener.
 */
package com.misaza.app.verified;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class VerifiedInfoActivity_ViewBinding implements Unbinder {
  private VerifiedInfoActivity target;

  private View viewVerifiedInfoBack;

  @UiThread
  public VerifiedInfoActivity_ViewBinding(VerifiedInfoActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedInfoActivity_ViewBinding(final VerifiedInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView, naming the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_verified_info_back, "field 'ivVerifiedInfoBack' and method 'onViewClicked'");
    target.ivVerifiedInfoBack = Utils.castView(view, R.id.iv_verified_info_back, "field 'ivVerifiedInfoBack'", ImageView.class);
    viewVerifiedInfoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, matching the no-argument handler on the activity.
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    // loadingProgress is stored as a plain View, so no type check is made for it.
    target.loadingProgress = Utils.findRequiredView(source, R.id.loadingProgress, "field 'loadingProgress'");
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedInfoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVerifiedInfoBack = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvBankCard = null;
    target.loadingProgress = null;
    target.ivLoading = null;

    // The listener holds the activity, so it is removed before the stored view reference is
    // dropped.
    viewVerifiedInfoBack.setOnClickListener(null);
    viewVerifiedInfoBack = null;
  }
}
