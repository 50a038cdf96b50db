/*
 * Binds the password layout to a LinearLayout root, an EditText and a submit TextView. Inflation
 * in either overload ends in bind, which requires both children and throws naming the first one
 * missing.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSetPassword;

  @NonNull
  public final TextView tvSetPwdSubmit;

  /**
   * Both views are required; bind calls this constructor only after finding each.
   */
  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSetPassword, @NonNull TextView tvSetPwdSubmit) {
    this.rootView = rootView;
    this.etSetPassword = etSetPassword;
    this.tvSetPwdSubmit = tvSetPwdSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attaching is done by hand below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and ends in an exception.
    int id;
    // et_set_password is checked before tv_set_pwd_submit, so if both are absent only the first is
    // named.
    missingId: {
      id = R.id.et_set_password;
      EditText etSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSetPassword == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd_submit;
      TextView tvSetPwdSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwdSubmit == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, etSetPassword, tvSetPwdSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
