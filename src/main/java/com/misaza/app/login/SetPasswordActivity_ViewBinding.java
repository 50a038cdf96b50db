/*
 * Wires SetPasswordActivity's password field and submit button to the activity's layout and sends
 * submit clicks to onViewClicked. unbind nulls both fields and removes the click listener, and
 * after that the binding cannot be used again.
 */
package com.misaza.app.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View submitView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set, as
   * onCreate does before ButterKnife.bind.
   */
  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
    // One lookup serves both the field and the click handler, so a missing view fails here with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.tv_set_pwd_submit, "field 'tvSetPwdSubmit' and method 'onViewClicked'");
    target.tvSetPwdSubmit = Utils.castView(view, R.id.tv_set_pwd_submit, "field 'tvSetPwdSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener ignores taps that arrive while an earlier click is still being
    // dispatched, so a quick double tap triggers one check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSetPassword = null;
    target.tvSetPwdSubmit = null;

    // submitView is kept so the listener can be removed from the same view without a second
    // lookup.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
