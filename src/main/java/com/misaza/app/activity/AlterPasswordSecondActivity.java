/*
 * Second step of the code-based flow: after AlterPasswordActivity has verified a code, the user
 * types a new password twice, and submitPassword sends it through AppApi.resetPassword, which,
 * unlike changePassword, takes no old password. afterTextChanged enables the submit button only
 * while both fields are non-empty. onClick shows the progress dialog only when submitPassword
 * reports that a request was actually sent, and each callback closes that dialog. A successful
 * reset shows a toast, opens UserCenterActivity and finishes this screen.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;

import java.util.regex.Pattern;

/**
 * 修改密码的第二步
 */
public class AlterPasswordSecondActivity extends BaseActivity implements TextWatcher, View.OnClickListener, ApiRequestListener {

    /** 标题，返回按钮*/
    private TextView titleView;
    private ImageView backButton;
    /** 修改密码布局 部件*/
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private TextView submitButton;
    private View focusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_password_second);
        initData();
        getViews();
        setListeners();
        setViews();
    }

    /**
     * 初始化数据
     */
    private void initData() {

    }


    /**
     * 重设密码
     */
    private boolean submitPassword() {
        // Returns true only when validation passed and the request was issued, so that onClick
        // knows whether to show the waiting dialog.
        boolean hasSubmit = false;
        String newPassword = newPasswordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();
        //验证
        if (TextUtils.isEmpty(newPassword) || !Pattern.matches("^\\S{5,17}\\S$", newPassword)) {
            // Uses the same 6-to-18 non-whitespace rule as the first step: abc12 is rejected and
            // abc123 is accepted.
            ShowMessage.showToast(mContext, R.string.new_pwd_fail);
        } else if (TextUtils.isEmpty(confirmPassword) || !Pattern.matches("^\\S{5,17}\\S$", newPassword)) {
            // An empty confirm field lands here; a non-empty one that differs from the new
            // password falls through to the equality check below.
            ShowMessage.showToast(mContext, R.string.new_pwd_not_alert);
        } else if (!newPassword.equals(confirmPassword)) {
            ShowMessage.showToast(mContext, R.string.new_pwd_comfirm_pwd_error_last);
        } else {
            //修改密码
            AppApi.resetPassword(mContext, newPassword.trim(), this);
            // The trim sent does not change a value that passed the pattern, since the pattern
            // excludes whitespace.
            hasSubmit = true;
        }
        return hasSubmit;
    }

    @Override
    public void onRequestError(AppApi.Action action) {
        // Close the progress dialog and show a toast.
        if (ShowProgressDialog.isShowing())
            ShowProgressDialog.dismiss();
        // Used for every action; this screen disables no button before a request, so there is
        // nothing to re-enable.
        ShowMessage.showToast(mContext, R.string.loading_failure);
    }

    @Override
    public void onRequestSuccess(AppApi.Action action, Object object) {
        if (ShowProgressDialog.isShowing())
            ShowProgressDialog.dismiss();
        // The action is not checked: any success counts as a completed reset, and the user center
        // replaces this screen.
        ShowMessage.showToast(mContext, R.string.reset_pwd_success);
        Intent next = new Intent(AlterPasswordSecondActivity.this, UserCenterActivity.class);
        startActivity(next);
        finish();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //按钮状态切换
        String newPassword = newPasswordInput.getText().toString();
        String repeatPassword = confirmPasswordInput.getText().toString();
        // Enables submit only when both fields are non-empty; format and equality are checked at
        // submit time.
        if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(repeatPassword)) {
            submitButton.setEnabled(true);
            submitButton.setClickable(true);
        } else {
            submitButton.setEnabled(false);
            submitButton.setClickable(false);
        }
    }

    @Override
    public void onRequestFailed(AppApi.Action action, Object object) {
        // Any server-reported failure, whatever the action, closes the dialog and shows the same
        // generic failure toast.
        if (ShowProgressDialog.isShowing())
            ShowProgressDialog.dismiss();
        ShowMessage.showToast(mContext, R.string.change_psd_failure);
    }

    @Override
    public void getViews() {
        //标签，返回
        titleView = (TextView) findViewById(R.id.tv_simple_title);
        backButton = (ImageView) findViewById(R.id.iv_simple_back);
        //修改密码部件
        newPasswordInput = (EditText) findViewById(R.id.tv_user_newpassword);
        confirmPasswordInput = (EditText) findViewById(R.id.tv_user_repeatpassword);
        submitButton = (TextView) findViewById(R.id.tv_comfirm_alter_password);
        //焦点区域
        focusView = findViewById(R.id.alter_password_focus);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        newPasswordInput.addTextChangedListener(this);
        confirmPasswordInput.addTextChangedListener(this);
    }

    @Override
    public void setViews() {
        //标签，返回
        titleView.setText(R.string.alter_your_password);
        //焦点区域
        focusView.requestFocus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (ShowProgressDialog.isShowing())
            ShowProgressDialog.dismiss();
        else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_simple_back:
                finish();
                break;
            case R.id.tv_comfirm_alter_password:
                // 重设密码
                AppUtils.hideKeyboard(AlterPasswordSecondActivity.this);
                // The dialog opens only after the request has been issued, and only if it was; the
                // callbacks dismiss it.
                boolean sendSuccess = submitPassword();
                if (sendSuccess) {
                    //等待动画
                    ShowProgressDialog.show(mContext, "", getString(R.string.change_pwd_submit_title),false);
                }
                break;
            default:
                break;
        }
    }
}
