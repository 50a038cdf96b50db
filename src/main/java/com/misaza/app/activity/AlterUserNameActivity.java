/*
 * Lets the user change their nickname. The current nickname arrives as an intent extra and appears
 * only as the input's hint, and the action-bar commit button validates the typed text before
 * calling AppApi.changeNickName with a progress dialog open. On success the session nickname is
 * updated from the input field and the screen finishes. On failure the server's
 * ResponseErrorMessage text is shown when one is supplied, otherwise a generic message.
 */
package com.misaza.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.misaza.app.core.ResponseErrorMessage;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

/**
 * 修改用户名
 */
public class AlterUserNameActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {

    public static final String EXTRA_USER_NICK = "user_nick";
    /**
     * Replaced by the extra in readIntentExtras and used only as the input's hint, so the field
     * itself starts empty.
     */
    private String currentNick = "";
    /** 标签，提交按钮*/
    private TextView titleView;
    private ImageView backButton;
    private TextView saveButton;
    private ImageView clearButton;
    private EditText nickInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_user_name);
        readIntentExtras();
        getViews();
        setListeners();
        setViews();
    }

    /**
     * 读取传值
     */
    private void readIntentExtras() {
        currentNick = getIntent().getStringExtra(EXTRA_USER_NICK);
    }

    @Override
    public void onRequestError(AppApi.Action action) {
        ShowMessage.showToast(mContext, R.string.loading_failure);
        ShowProgressDialog.dismiss();
    }

    @Override
    public void onRequestSuccess(AppApi.Action action, Object object) {
        ShowMessage.showToast(mContext, R.string.change_psd_success);
        ShowProgressDialog.dismiss();
        // Reads the field when the reply arrives, so the stored nickname is whatever the input
        // holds at that moment.
        mSession.setNickName(nickInput.getText().toString());
        finish();
    }

    @Override
    public void onRequestFailed(AppApi.Action action, Object object) {
        // Prefers the server's own message text when the failure object is a ResponseErrorMessage.
        if (object instanceof ResponseErrorMessage) {
            ResponseErrorMessage error = (ResponseErrorMessage) object;
            ShowMessage.showToast(mContext, error.getMessage());
        } else {
            ShowMessage.showToast(mContext, R.string.save_nick_name_failure);
        }
        ShowProgressDialog.dismiss();
    }

    @Override
    public void getViews() {
        titleView = (TextView) findViewById(R.id.tv_simple_title);
        backButton = (ImageView) findViewById(R.id.iv_simple_back);
        saveButton = (TextView) findViewById(R.id.tv_actionbar_right);
        nickInput = (EditText) findViewById(R.id.tv_alter_user_nick);
        clearButton = (ImageView) findViewById(R.id.iv_clear_nick);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    @Override
    public void setViews() {
        titleView.setText(R.string.alter_your_nickname);
        nickInput.setHint(currentNick);
        saveButton.setText(R.string.titlebar_commit_text);
        saveButton.setVisibility(View.VISIBLE);
        clearButton.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // A back press while the dialog is showing only closes the dialog; the screen stays open
        // until a later press.
        if (ShowProgressDialog.isShowing())
            ShowProgressDialog.dismiss();
        else finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_simple_back:
                finish();
                break;
            case R.id.iv_clear_nick:
                if (!TextUtils.isEmpty(nickInput.getText())) {
                    nickInput.setText("");
                }
                break;
            case R.id.tv_actionbar_right:
                String saveNick = nickInput.getText().toString();
                int length = 0;
                try {
                    // Measures length in GBK bytes, where ASCII characters take one byte and
                    // Chinese characters two: ab gives 2, abcd gives 4 and two Chinese characters
                    // give 4. If the encoding is unsupported, length stays 0 and the nickname is
                    // rejected.
                    length = saveNick.getBytes("gbk").length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Requires 2 to 16 non-whitespace characters and at least 4 GBK bytes, so ab
                // matches the pattern but fails the byte rule.
                if (!TextUtils.isEmpty(saveNick) && Pattern.matches("^\\S{1,15}\\S$", saveNick) && length >= 4) {
                    // 提交昵称
                    AppUtils.hideKeyboard(this);
                    ShowProgressDialog.show(mContext, "", getString(R.string.user_center_nick_save_submitting), false);
                    AppApi.changeNickName(mContext, saveNick,this);
                } else {
                    ShowMessage.showToast(mContext, R.string.your_name_is_illege_two);
                }
                break;
        }
    }
}
