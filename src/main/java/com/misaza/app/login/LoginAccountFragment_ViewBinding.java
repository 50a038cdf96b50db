/*
 * Fills LoginAccountFragment's two text fields from a given root view and sets them back to null
 * in unbind.
 */
package com.misaza.app.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class LoginAccountFragment_ViewBinding implements Unbinder {
  private LoginAccountFragment target;

  /**
   * There is only a root-view constructor, so the caller must pass the fragment's inflated view;
   * both lookups are required.
   */
  @UiThread
  public LoginAccountFragment_ViewBinding(LoginAccountFragment target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAccountFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
  }
}
