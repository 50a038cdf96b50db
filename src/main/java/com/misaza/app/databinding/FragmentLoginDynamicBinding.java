/*
 * Binds the fragment_login_dynamic layout. inflate builds the tree and passes its root to bind,
 * which finds two EditText children and one TextView by id and wraps them with the root, which
 * must be a LinearLayout. A missing child stops binding with an exception that names that child.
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

public final class FragmentLoginDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView textView;

  private FragmentLoginDynamicBinding(@NonNull LinearLayout rootLayout, @NonNull EditText etAccount,
      @NonNull EditText etPassword, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentLoginDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no parent to apply to, and the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_dynamic, parent, false);
    // With attachToParent true and a null parent, this call throws NullPointerException; otherwise
    // the root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginDynamicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Lookups run in
    // field order, so only the first absent view is reported even when several are missing.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException rather
      // than the missing-view error.
      return new FragmentLoginDynamicBinding((LinearLayout) rootView, etAccount, etPassword,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
