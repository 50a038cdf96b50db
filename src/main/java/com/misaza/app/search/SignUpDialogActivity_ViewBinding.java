/*
 * Connects a SignUpDialogActivity to its layout. ButterKnife.bind in that activity leads here, and
 * the constructor assigns the phone input, submit text, content layout and close icon to the
 * activity's fields. The submit and close views also get debounced click listeners that call the
 * activity's onViewClicked. unbind nulls those fields, removes both listeners and clears the
 * stored activity, and it throws if it is called a second time.
 */
package com.misaza.app.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class SignUpDialogActivity_ViewBinding implements Unbinder {
  private SignUpDialogActivity target;

  /**
   * The submit and close views are kept so that unbind can remove their listeners.
   */
  private View submitView;

  private View closeView;

  @UiThread
  public SignUpDialogActivity_ViewBinding(SignUpDialogActivity target) {
    // The decor view is the root for all lookups, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpDialogActivity_ViewBinding(final SignUpDialogActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditText.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is assigned.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The close icon is handled like submit: it is stored as a field and also routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpDialogActivity target = this.target;
    // This guard makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNo = null;
    target.tvSubmit = null;
    target.llContent = null;
    target.ivClose = null;

    // Clearing the listeners releases the anonymous classes that reference the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
