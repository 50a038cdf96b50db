/*
 * Lets a signed-in user change their password in one of two modes, chosen by an intent extra: by
 * typing the old password, or by confirming a verification code sent to the session's contact. In
 * the first mode changePassword validates the fields and calls AppApi.changePassword. In the
 * second, sendVerifyCode requests a code and starts a 60-second TimerUtils countdown, and
 * verifyCode checks the code and on success opens AlterPasswordSecondActivity. Every request
 * reports back through the ApiRequestListener callbacks, which close the shared progress dialog
 * and re-enable the button disabled before the request, while afterTextChanged enables the submit
 * and verify buttons only while their inputs are filled.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.api.utils.TimerUtils;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.dialog.DialogWait;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 修改密码
 */
public class AlterPasswordActivity extends BaseActivity implements TextWatcher, View.OnClickListener, TimerUtils.TimerListener, ApiRequestListener {

    /**
     * Read as a String extra; only the exact value "true" selects the old-password layout in
     * setViews, and any other value shows the verification-code layout.
     */
    public static final String EXTRA_HAVE_PASS = "have_pass";
    /**
     * Phone number shown masked in the code layout: setViews keeps its first three characters and
     * everything from index 7, so 12345678901 shows as 123****8901.
     */
    public static final String EXTRA_PHONE = "phone";

    /**验证码等待时间：单位秒*/
    private static int COUNTDOWN_SECONDS = 60;
    CountDownTimer countDownTimer;
    DialogWait waitDialog;

    /** 标题，返回按钮*/
    private TextView titleView;
    private ImageView backButton;
    /** 修改密码布局 部件*/
    private LinearLayout passwordLayout;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private TextView submitButton;
    /** 找回密码布局 部件*/
    private LinearLayout phoneLayout;
    private TextView phoneLabel;
    private TextView sendCodeButton;
    private EditText phoneInput;
    private EditText verifyCodeInput;
    private TextView verifyButton;
    /**
     * Given focus in setViews, so the screen opens with focus on this view rather than on one of
     * the inputs.
     */
    private View focusView;

    private String phone;
    /** 是否有原密码*/
    private String haveOldPassword = "true";
    boolean codeRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_password);
        // Order matters: the extras and the view references must exist before setViews branches on
        // haveOldPassword and writes into phoneInput.
        readIntentExtras();
        getViews();
        setListeners();
        setViews();
    }

    /**
     * 读取传值
     */
    private void readIntentExtras() {
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        haveOldPassword = getIntent().getStringExtra(EXTRA_HAVE_PASS);
    }

    /**
     * 核对验证码
     */
    private void verifyCode() {
        // Uses the same four-character minimum as the enable rule in afterTextChanged; blank or
        // shorter input is rejected with a toast and no request is made.
        String verifyCodeInputString = verifyCodeInput.getText().toString();
        //验证
        if (TextUtils.isEmpty(verifyCodeInputString) || verifyCodeInputString.trim().length() < 4) {
            ShowMessage.showToast(mContext, R.string.validation_code_error);
        } else {
            //等待动画
            ShowProgressDialog.show(mContext, "", getString(R.string.waiting_verify_validation),false);
            // Stays disabled until a POST_CHECKVC_JSON callback re-enables it, so a second tap
            // cannot send a duplicate check while one is pending.
            verifyButton.setEnabled(false);
            // The code is checked against mSession.getUserContact(), the same number
            // sendVerifyCode sends it to; the result arrives in onRequestSuccess, onRequestFailed
            // or onRequestError.
            AppApi.checkVerifyCode(mContext, mSession.getUserContact(), verifyCodeInputString.trim(), this);
        }
    }

    /**
     *
     * 发送验证码
     */
    private void sendVerifyCode() {
        String mobile = mSession.getUserContact();

        // The button stays disabled for the whole countdown, and only onTimerFinish turns it back
        // on, whatever the send request returns.
        sendCodeButton.setEnabled(false);
        sendCodeButton.setClickable(false);

        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", "setpwd");
        params.put("source", 22);
        // The countdown starts as soon as the request is issued, without waiting for its reply: 60
        // * 1000 = 60000 ms in total, with a tick every 1000 ms.
        AppApi.sendVerifyCode(mContext, this, params);
        //开始记时
        TimerUtils.start(COUNTDOWN_SECONDS * 1000, 1000L, AlterPasswordActivity.this);
    }

    /**
     * 修改密码
     */
    private void changePassword() {
        // The pattern accepts 6 to 18 non-whitespace characters (5 to 17 plus one more), so abc12
        // fails and abc123 passes; the current password is only required to be non-empty, through
        // the submit button's enable rule.
        String currentPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String repeatPassword = confirmPasswordInput.getText().toString();

        //验证
        if (!Pattern.matches("^\\S{5,17}\\S$", newPassword)) {
            // Checks run in order, so a new password with a bad format is reported before any
            // mismatch with the repeat field.
            ShowMessage.showToast(mContext, R.string.new_pwd_fail);
        } else if (!Pattern.matches("^\\S{5,17}\\S$", repeatPassword)) {
            ShowMessage.showToast(mContext, R.string.new_pwd_not_alert);
        } else if (!newPassword.equals(repeatPassword)) {
            ShowMessage.showToast(mContext, R.string.new_pwd_comfirm_pwd_error_last);
        } else {
            //等待动画
            ShowProgressDialog.show(mContext, "", getString(R.string.wait_for_change_psd),false);
            // Re-enabled in the POST_CHANGEUP_JSON branch of whichever callback answers; trimming
            // the values sent does not change a new password that passed the pattern, since the
            // pattern excludes whitespace.
            submitButton.setEnabled(false);
            //修改密码
            AppApi.changePassword(mContext, newPassword.trim(), currentPassword.trim(), this);
        }
    }

    @Override
    public void onTimerFinish() {
        sendCodeButton.setText(R.string.send_again);
        sendCodeButton.setEnabled(true);
        sendCodeButton.setClickable(true);
        // Also closes the progress dialog if one is still open when the countdown ends.
        if (ShowProgressDialog.isShowing())
            ShowProgressDialog.dismiss();
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // Shows whole seconds by integer division, so 42500 ms remaining displays as 42.
        sendCodeButton.setText(getString(R.string.send_again) + " " + Long.toString(millisUntilFinished / 1000));
    }

    @Override
    public void onRequestError(AppApi.Action action) {
        // Handles requests that got no usable response. After the toast, only the button disabled
        // for that action is re-enabled; any other action leaves the buttons as they are, and
        // sendCodeButton waits for the timer.
        if (ShowProgressDialog.isShowing())
            ShowProgressDialog.dismiss();
        ShowMessage.showToast(mContext, R.string.loading_failure);
        switch (action) {
            case POST_CHANGEUP_JSON:
                submitButton.setEnabled(true);
                break;
            case POST_CHECKVC_JSON:
                verifyButton.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRequestSuccess(AppApi.Action action, Object object) {
        if (ShowProgressDialog.isShowing())
            ShowProgressDialog.dismiss();
        // A successful change finishes the screen. A successful code check opens the second step
        // with request code 1000, keeping this activity on the back stack.
        switch (action) {
            case POST_CHANGEUP_JSON:
                ShowMessage.showToast(mContext, R.string.change_psd_success);
                submitButton.setEnabled(true);
                finish();
                break;
            case POST_CHECKVC_JSON:
                verifyButton.setEnabled(true);
                Intent next = new Intent(this, AlterPasswordSecondActivity.class);
                startActivityForResult(next, 1000);
                break;
        }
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
        oldPasswordInput = (EditText) findViewById(R.id.tv_user_currentpassword);
        newPasswordInput = (EditText) findViewById(R.id.tv_user_newpassword);
        confirmPasswordInput = (EditText) findViewById(R.id.tv_user_repeatpassword);
        verifyCodeInput = (EditText) findViewById(R.id.tv_input_square_code);

        // Runs after an edit to any of the four watched inputs and recomputes both buttons from
        // every field, so the Editable argument is not needed.
        String currentPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String repeatPassword = confirmPasswordInput.getText().toString();
        String verifyCode = verifyCodeInput.getText().toString();

        // Submit is enabled only when all three password fields are non-empty; format and equality
        // are left to changePassword.
        if (!TextUtils.isEmpty(currentPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(repeatPassword)) {
            submitButton.setEnabled(true);
            submitButton.setClickable(true);
        } else {
            submitButton.setEnabled(false);
            submitButton.setClickable(false);
        }

        // Uses the same minimum of four trimmed characters as verifyCode, so 123 keeps the button
        // disabled and 1234 enables it.
        if (!TextUtils.isEmpty(verifyCode) && verifyCode.trim().length() >= 4  ) {
            verifyButton.setEnabled(true);
            verifyButton.setClickable(true);
        } else {
            verifyButton.setEnabled(false);
            verifyButton.setClickable(false);
        }
    }

    @Override
    public void onRequestFailed(AppApi.Action action, Object object) {
        if (ShowProgressDialog.isShowing())
            ShowProgressDialog.dismiss();
        // Server-reported failures get the same button recovery as in onRequestError, but with a
        // message specific to each action.
        switch (action) {
            case POST_CHANGEUP_JSON:
                submitButton.setEnabled(true);
                ShowMessage.showToast(mContext, R.string.change_psd_failure);
                break;
            case POST_CHECKVC_JSON:
                verifyButton.setEnabled(true);
                ShowMessage.showToast(mContext, R.string.validation_code_error);
                break;
        }
    }

    @Override
    public void getViews() {
        //标签，返回
        titleView = (TextView) findViewById(R.id.tv_simple_title);
        backButton = (ImageView) findViewById(R.id.iv_simple_back);
        //修改密码部件
        passwordLayout = (LinearLayout) findViewById(R.id.ll_edit_password);
        oldPasswordInput = (EditText) findViewById(R.id.tv_user_currentpassword);
        newPasswordInput = (EditText) findViewById(R.id.tv_user_newpassword);
        confirmPasswordInput = (EditText) findViewById(R.id.tv_user_repeatpassword);
        submitButton = (TextView) findViewById(R.id.tv_comfirm_alter_password);
        //找回密码部件
        phoneLayout = (LinearLayout) findViewById(R.id.ll_input_phone);
        phoneLabel = (TextView) findViewById(R.id.tv_phone_label);
        sendCodeButton = (TextView) findViewById(R.id.tv_send_code);
        phoneInput = (EditText) findViewById(R.id.et_send_code);
        verifyCodeInput = (EditText) findViewById(R.id.tv_input_square_code);
        verifyButton = (TextView) findViewById(R.id.tv_verify_code);
        //焦点区域
        focusView = findViewById(R.id.alter_password_focus);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        sendCodeButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);

        oldPasswordInput.addTextChangedListener(this);
        newPasswordInput.addTextChangedListener(this);
        confirmPasswordInput.addTextChangedListener(this);
        verifyCodeInput.addTextChangedListener(this);
        // Returning false leaves the touch unconsumed, so the field still handles it normally.
        verifyCodeInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public void setViews() {
        //标签，返回
        titleView.setText(R.string.alter_your_password);
        //焦点区域
        focusView.requestFocus();
        //修改密码布局
        if (haveOldPassword.equals("true")) {
            // Old-password mode shows only the three password fields.
            passwordLayout.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.GONE);
            phoneLabel.setVisibility(View.GONE);
        } else {
            // Code mode shows the masked phone number; the substring calls need phone to have at
            // least seven characters.
            passwordLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
            phoneLabel.setVisibility(View.VISIBLE);
            phoneInput.setText(phone.substring(0,3) + "****" + phone.substring(7));
        }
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
        // The keyboard is hidden before validation, so it is closed even when a toast rejects the
        // input.
        switch (v.getId()) {
            case R.id.iv_simple_back:
                finish();
                break;
            case R.id.tv_comfirm_alter_password:
                AppUtils.hideKeyboard(AlterPasswordActivity.this);
                changePassword();
                break;
            case R.id.tv_send_code:
                codeRequested = true;
                sendVerifyCode();
                break;
            case R.id.tv_verify_code:
                //验证验证码
                AppUtils.hideKeyboard(AlterPasswordActivity.this);
                verifyCode();
                break;
            default:
                break;
        }
    }
}
