/*
 * A login page for account and password. Its views are bound through field annotations, its layout
 * comes from getLayoutId, and the host reads the typed text back through two getters.
 */
package com.misaza.app.login;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.misaza.app.R;
import com.misaza.app.base.BaseFragment;

/**
 * Account-and-password login form, the second page of LoginActivity's pager. The host reads the
 * typed values through getAccount and getPassword.
 */
public class LoginAccountFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.et_account) EditText etAccount;
    @BindView(R.id.et_password) EditText etPassword;

    /**
     * Puts both strings into the arguments under param1 and param2. Nothing shown here reads them
     * back.
     */
    public static LoginAccountFragment newInstance(String param1, String param2) {
        LoginAccountFragment fragment = new LoginAccountFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_login_account;
    }

    /**
     * Reads the field's current text each time. Calling it before the views are bound throws,
     * because etAccount is still null.
     */
    public String getAccount() {
        return etAccount.getText().toString();
    }

    public String getPassword() {
        return etPassword.getText().toString();
    }
}
