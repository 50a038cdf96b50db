/*
 * Shows a password field with a submit button, and the submit tap runs an empty-input check. A
 * blank field gives a short toast, and a non-empty one gets no further handling here.
 */
package com.misaza.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.util.ToastUtils;

public class SetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.tv_set_pwd_submit)
    TextView tvSetPwdSubmit;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // layout that has just been set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_set_pwd_submit)
    public void onViewClicked() {
        checkEmptyPassword();
    }

    private void checkEmptyPassword() {
        // TextUtils.isEmpty checks only for zero length, so a password of spaces passes this
        // check.
        if (TextUtils.isEmpty(etSetPassword.getText().toString())) {
            showToast("");
        }
    }

    private void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
