/*
 * Drives a phone login screen with two forms, password and SMS code, switched by tabs that swap
 * panel visibility and tab styling. Each form checks its fields, then sends a request through
 * AppApi with this activity as listener. onRequestSuccess fills mSession and finishes with
 * RESULT_LOGIN_OK, while onRequestFailed may reveal a captcha whose picture is fetched on a worker
 * thread and shown through uiHandler. Asking for a code starts a one-second Timer that ticks the
 * code button down through uiHandler, and registers a ContentObserver on the SMS provider whose
 * changes make readSmsCode fill the code field. onCreate wires the screen in the order getViews,
 * setViews, setListeners.
 */
package com.misaza.app.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestFactory;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.dialog.ExitWindows;
import com.misaza.app.entity.Response;
import com.misaza.app.entity.User;
import com.misaza.app.util.CommonUtils;
import com.misaza.app.utils.RecordUtils;
import com.umeng.message.PushAgent;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener, view initializer and API callback, so every button, both login
 * calls and the code request report back to this one object; the nested static helpers reach its
 * fields through an explicit activity reference.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, InitViews, ApiRequestListener {

    private TextView networkErrorText;
    private TextView passwordTab;
    private TextView smsTab;
    EditText phoneInput;
    ImageView clearPhoneIcon;
    EditText passwordInput;
    EditText smsPhoneInput;
    ImageView clearSmsPhoneIcon;
    ImageView clearPasswordIcon;
    private EditText smsCodeInput;
    ImageView clearCodeIcon;
    private CheckBox passwordVisibleBox;
    Button passwordLoginButton;
    Button smsLoginButton;
    private EditText passwordCaptchaInput;
    ImageView passwordCaptchaImage;
    private EditText smsCaptchaInput;
    ImageView smsCaptchaImage;
    Button getCodeButton;
    private LinearLayout smsPanel;
    private LinearLayout passwordPanel;
    private RelativeLayout passwordCaptchaLayout;
    private View smsCaptchaLayout;
    private ImageView backButton;
    /**
     * Captcha address built from the last failed login's error JSON; both forms write and read
     * this single field, so tapping either captcha image reloads from whichever form failed last.
     * It becomes an empty string when the JSON cannot be parsed.
     */
    private String captchaUrl;
    /**
     * Starts at 0, which equals PASSWORD_MODE, so the password tab counts as selected until the
     * SMS tab is tapped.
     */
    int currentTab;
    /**
     * These four flags start true and the text watchers update them after each edit; setViews
     * clears the phone flags itself when it prefills a saved number.
     */
    boolean isPhoneEmpty = true;
    boolean isPasswordEmpty = true;
    boolean isSmsPhoneEmpty = true;
    boolean isCodeEmpty = true;
    /**
     * Reset to 60 by requestSmsCode before each countdown; UiHandler shows it on the button and
     * then decrements it on each tick.
     */
    int countdownSeconds = 60;
    /**
     * True from startCountdown until stopCountdown. While true, the SMS phone watcher keeps the
     * code button disabled, and UiHandler acts on ticks only while it is set.
     */
    boolean isCountingDown = false;
    /**
     * Written by the fetch thread just before it posts a message and read by uiHandler on the main
     * thread; both captcha kinds share this one slot.
     */
    Bitmap captchaBitmap;
    /**
     * Created by showReloginDialog; KickedDialogListener reads it through this field to dismiss
     * it.
     */
    ExitWindows reloginDialog;
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Set when a failed password login returns a captcha address or the captcha picture is tapped;
     * while true, passwordLogin refuses to submit without a captcha and sends it along.
     */
    boolean passwordCaptchaRequired;
    /**
     * SMS provider address: the observer is registered on it with descendants included, and
     * readSmsCode queries it.
     */
    private static final Uri SMS_URI = Uri.parse("content://sms/");
    /**
     * Bound to the main looper, so timer ticks and finished captcha fetches from other threads
     * touch views only on the UI thread.
     */
    @SuppressLint({"HandlerLeak"})
    Handler uiHandler = new UiHandler(this);
    private String cachedText = "";
    /**
     * Receives the observer's change notices on the main looper and turns each one into a
     * readSmsCode call.
     */
    @SuppressLint({"HandlerLeak"})
    Handler smsHandler = new SmsHandler(this);
    /**
     * Null whenever no observer is registered; registerSmsObserver creates it on demand and
     * unregisterSmsObserver clears it.
     */
    private SmsObserver smsObserver;
    /**
     * Counterpart of passwordCaptchaRequired for the SMS form, set by showQuickLoginCaptcha or a
     * tap on the SMS captcha picture.
     */
    private boolean smsCaptchaRequired;
    /**
     * PASSWORD_MODE and SMS_MODE are the values held in currentTab and the arguments given to
     * updateTabStyle and updatePanelVisibility.
     */
    public static final int PASSWORD_MODE = 0;
    public static final int SMS_MODE = 1;
    public static final int PASSWORD_TAB = 0;
    /**
     * Result codes given to setResult: RESULT_LOGIN_OK after either login succeeds, RESULT_BACK
     * when the user leaves by the back key or the back button.
     */
    public static final int RESULT_LOGIN_OK = 10000;
    public static final int RESULT_BACK = 99;
    private static final int DEFAULT_LIMIT = 100;
    private static final int NO_RESULT = -10000;
    private static final String LOGIN_TAG = "login";

    /**
     * Takes result.url from the error JSON, adds "?" to it, passes that through
     * ApiRequestFactory.appendSessionParams with the session, and appends "&deviceid=" plus the
     * session's device id. A JSON failure, such as a missing result or url key, leaves the address
     * empty.
     */
    private void showLoginCaptcha(String json) {
        try {
            this.captchaUrl = new JSONObject(json).getJSONObject("result").getString("url");
            this.captchaUrl = ApiRequestFactory.appendSessionParams(this.captchaUrl + "?", this.mSession) + "&deviceid=" + this.mSession.getDeviceId();
            LogUtils.debug("imageUrl:::" + this.captchaUrl);
        } catch (JSONException e) {
            LogUtils.debug(e.toString());
            this.captchaUrl = "";
        }
        // Empty covers both a parse failure and an empty url value; either way the requirement is
        // dropped and the row hidden, so the next password attempt goes out without a captcha.
        if (TextUtils.isEmpty(this.captchaUrl)) {
            this.passwordCaptchaRequired = false;
            this.passwordCaptchaLayout.setVisibility(View.GONE);
            return;
        }
        this.passwordCaptchaRequired = true;
        this.passwordCaptchaLayout.setVisibility(View.VISIBLE);
        // The flag is already true before the picture loads, so the next password attempt demands
        // a captcha even if the fetch fails.
        loadCaptchaImage(this.captchaUrl, "0");
    }

    // type "0" loads the password-login captcha, "1" the SMS-login captcha
    private void loadCaptchaImage(String url, String type) {
        new Thread(new CaptchaFetchTask(this, url, type)).start();
    }

    /**
     * Same steps as showLoginCaptcha, but it sets smsCaptchaRequired and smsCaptchaLayout and
     * loads the picture as type "1"; it overwrites the shared captchaUrl too.
     */
    private void showQuickLoginCaptcha(String json) {
        try {
            this.captchaUrl = new JSONObject(json).getJSONObject("result").getString("url");
            this.captchaUrl = ApiRequestFactory.appendSessionParams(this.captchaUrl + "?", this.mSession) + "&deviceid=" + this.mSession.getDeviceId();
            LogUtils.debug("imageUrl:::" + this.captchaUrl);
        } catch (JSONException e) {
            LogUtils.debug(e.toString());
            this.captchaUrl = "";
        }
        if (TextUtils.isEmpty(this.captchaUrl)) {
            this.smsCaptchaRequired = false;
            this.smsCaptchaLayout.setVisibility(View.GONE);
            return;
        }
        this.smsCaptchaRequired = true;
        this.smsCaptchaLayout.setVisibility(View.VISIBLE);
        loadCaptchaImage(this.captchaUrl, "1");
    }

    /**
     * Checks in order: phone present, trimmed phone exactly 11 characters, code present, then
     * captcha when required. The first failing check shows a toast and stops. No progress dialog
     * is shown before this request.
     */
    private void smsLogin() {
        String phone = this.smsPhoneInput.getText().toString().trim();
        String code = this.smsCodeInput.getText().toString().trim();
        String captcha = this.smsCaptchaInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ShowMessage.show(this.mContext, "手机号不能为空！");
        } else if (phone.length() != 11) {
            ShowMessage.show(this.mContext, "请输入合法手机号");
        } else if (TextUtils.isEmpty(code)) {
            ShowMessage.show(this.mContext, "验证码不能为空！");
        } else if (this.smsCaptchaRequired && TextUtils.isEmpty(captcha)) {
            ShowMessage.show(this.mContext, "请输入验证码");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("code", code);
            // The captcha key goes into the request only while the SMS form requires one.
            if (this.smsCaptchaRequired && !TextUtils.isEmpty(captcha)) {
                params.put("captcha", captcha);
            }
            // This activity is passed as the listener, so the outcome returns through
            // onRequestSuccess or onRequestFailed.
            AppApi.quickLogin(this, this, params);
        }
    }

    /**
     * Shows a toast when no network is connected and otherwise does nothing.
     */
    private void checkNetwork() {
        if (!AppUtils.isNetworkConnected(this.mContext)) {
            ShowMessage.show(this.mContext, getString(2131558797));
        }
    }

    /**
     * Binds the push registration id to the signed-in uid and token, so it must run after the
     * session has been filled; it is skipped while the push agent has no registration id.
     */
    private void registerPushDevice() {
        String uid = this.mSession.getUid();
        String registrationId = PushAgent.getInstance(this).getRegistrationId();
        String token = this.mSession.getToken();
        if (!TextUtils.isEmpty(registrationId)) {
            AppApi.bindPushDevice(this, this, registrationId, uid, token);
        }
    }

    /**
     * Built when a password login fails with error code 1000002; the login button and three
     * resource ids go to the ExitWindows constructor, and KickedDialogListener handles its confirm
     * button.
     */
    private void showReloginDialog() {
        this.reloginDialog = new ExitWindows(this.mContext, this.passwordLoginButton, 2131558758, 2131558932, 2131558473, new KickedDialogListener(this));
    }

    /**
     * Schedules CountdownTask with no initial delay and a 1000 ms period. The first tick is posted
     * to the main thread and handled only after the current click handling returns, so it already
     * sees isCountingDown set below.
     */
    private void startCountdown() {
        this.countdownTimer = new Timer();
        this.countdownTask = new CountdownTask(this);
        this.countdownTimer.schedule(this.countdownTask, 0L, 1000L);
        this.isCountingDown = true;
    }

    /**
     * Checks the untrimmed phone (present, 11 characters), the password (present) and, when
     * required, the captcha. If all pass it hides the keyboard, shows a progress dialog that
     * cannot be cancelled, and sends the username with CommonUtils.md5 of the password instead of
     * its plain text.
     */
    protected void passwordLogin() {
        String phone = this.phoneInput.getText().toString();
        String password = this.passwordInput.getText().toString();
        String captcha = this.passwordCaptchaInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ShowMessage.show(this.mContext, "手机号不能为空！");
        } else if (phone.length() != 11) {
            ShowMessage.show(this.mContext, "请输入合法手机号");
        } else if (TextUtils.isEmpty(password)) {
            ShowMessage.show(this, "密码不能为空! ");
        } else if (!this.passwordCaptchaRequired || !TextUtils.isEmpty(captcha)) {
            AppUtils.hideSoftInput(this);
            // onRequestSuccess and onRequestFailed both dismiss this dialog first.
            ShowProgressDialog.show(this.mContext, "", "登录中,请稍后...", false);
            HashMap<String, Object> params = new HashMap<>();
            params.put("username", phone);
            params.put("password", CommonUtils.md5(password));
            if (this.passwordCaptchaRequired) {
                params.put("captcha", captcha);
            }
            AppApi.userLogin(this.mContext, this, params);
        } else if (TextUtils.isEmpty(captcha)) {
            ShowMessage.show(this.mContext, "请输入验证码");
        }
    }

    /**
     * Checks connectivity first, then the trimmed phone. On success it resets the count, disables
     * the button, starts the ticker, sends the request and begins watching the SMS provider. The
     * countdown starts before the outcome is known, and onRequestFailed does not stop it, so the
     * button stays locked until the count runs out.
     */
    protected void requestSmsCode() {
        String phone = this.smsPhoneInput.getText().toString().trim();
        if (!AppUtils.isNetworkConnected(this)) {
            ShowMessage.show(this, getResources().getString(2131558796));
        } else if (TextUtils.isEmpty(phone)) {
            ShowMessage.show(this.mContext, "请输入手机号");
        } else if (phone.length() != 11) {
            ShowMessage.show(this.mContext, "请输入合法手机号");
        } else {
            this.countdownSeconds = 60;
            this.getCodeButton.setEnabled(false);
            startCountdown();
            HashMap<String, Object> params = new HashMap<>();
            params.put("mobile", phone);
            AppApi.getMobileCode(this.mContext, this, params);
            registerSmsObserver();
        }
    }

    /**
     * notifyForDescendants is true, so a change to any row under the SMS address is reported. The
     * observer stays registered until a code is read or the activity is destroyed.
     */
    public void registerSmsObserver() {
        if (this.smsObserver == null) {
            this.smsObserver = new SmsObserver(this, this.smsHandler);
        }
        getContentResolver().registerContentObserver(SMS_URI, true, this.smsObserver);
    }

    // Fills in the first number of the newest matching SMS from the last ten minutes
    public void readSmsCode() {
        // The selection keeps rows dated after now minus 600000 ms, ordered newest first, and only
        // the first row is examined. If that row lacks the marker text, nothing is filled even
        // when an older row has it, and the observer stays registered for the next change.
        try {
            Cursor cursor = getContentResolver().query(SMS_URI, new String[]{"body", "address", "person"}, "date>" + (System.currentTimeMillis() - 600000L), null, "date desc");
            if (cursor.moveToNext()) {
                String body = cursor.getString(cursor.getColumnIndex("body"));
                if (!TextUtils.isEmpty(body) && body.contains("示例平台")) {
                    // For a matching body such as "... 4821 ...", [0-9]+ finds the first run of
                    // digits, 4821, and that text replaces the code field.
                    Matcher matcher = Pattern.compile("[0-9]+").matcher(body);
                    if (matcher.find()) {
                        String code = matcher.group();
                        this.smsCodeInput.setText(code);
                        // Stops watching once a code is filled, so later SMS changes cannot
                        // overwrite it.
                        unregisterSmsObserver();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clearing the field lets registerSmsObserver build a fresh observer next time, and makes a
     * second call, such as onDestroy after a code was read, do nothing.
     */
    public void unregisterSmsObserver() {
        if (this.smsObserver != null) {
            getContentResolver().unregisterContentObserver(this.smsObserver);
            this.smsObserver = null;
        }
    }

    /**
     * Cancels the Timer and its task, drops both references and restores the button with the retry
     * text. The button is re-enabled whether or not the phone field has text. UiHandler also calls
     * this when the count reaches zero.
     */
    protected void stopCountdown() {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTask.cancel();
            this.countdownTimer = null;
        }
        this.countdownTask = null;
        this.getCodeButton.setText("重新获取");
        this.getCodeButton.setEnabled(true);
        this.isCountingDown = false;
    }

    @Override
    public void getViews() {
        this.networkErrorText = (TextView) findViewById(R.id.network_error_text);
        this.passwordTab = (TextView) findViewById(R.id.password_tab);
        this.smsTab = (TextView) findViewById(R.id.sms_tab);
        this.phoneInput = (EditText) findViewById(R.id.phone_input);
        this.passwordInput = (EditText) findViewById(R.id.password_input);
        this.clearPhoneIcon = (ImageView) findViewById(R.id.clear_phone_icon);
        this.clearSmsPhoneIcon = (ImageView) findViewById(R.id.clear_sms_phone_icon);
        this.clearPasswordIcon = (ImageView) findViewById(R.id.clear_password_icon);
        this.clearCodeIcon = (ImageView) findViewById(R.id.clear_code_icon);
        this.passwordVisibleBox = (CheckBox) findViewById(R.id.password_visible_box);
        this.passwordCaptchaLayout = (RelativeLayout) findViewById(R.id.password_captcha_layout);
        this.passwordCaptchaInput = (EditText) findViewById(R.id.password_captcha_input);
        this.passwordCaptchaImage = (ImageView) findViewById(R.id.password_captcha_image);
        this.smsPanel = (LinearLayout) findViewById(R.id.sms_panel);
        this.passwordPanel = (LinearLayout) findViewById(R.id.password_panel);
        this.smsPhoneInput = (EditText) findViewById(R.id.sms_phone_input);
        this.smsCodeInput = (EditText) findViewById(R.id.sms_code_input);
        this.getCodeButton = (Button) findViewById(R.id.get_code_button);
        this.smsCaptchaLayout = findViewById(R.id.sms_captcha_layout);
        this.smsCaptchaInput = (EditText) findViewById(R.id.sms_captcha_input);
        this.smsCaptchaImage = (ImageView) findViewById(R.id.sms_captcha_image);
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.smsLoginButton = (Button) findViewById(R.id.sms_login_button);
        this.passwordLoginButton = (Button) findViewById(R.id.password_login_button);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_BACK);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.back_button:
                AppUtils.hideSoftInput(this);
                setResult(RESULT_BACK);
                finish();
                break;
            case R.id.password_login_button:
                if (CommonUtils.isNetworkAvailable(this)) {
                    passwordLogin();
                } else {
                    ShowMessage.show(this, getString(2131558796));
                }
                break;
            case R.id.sms_login_button:
                if (CommonUtils.isNetworkAvailable(this)) {
                    smsLogin();
                } else {
                    ShowMessage.show(this, getString(2131558796));
                }
                break;
            case R.id.network_error_text:
                if (!CommonUtils.isNetworkAvailable(this)) {
                    ShowMessage.show(this, getString(2131558796));
                }
                break;
            case R.id.password_captcha_image:
                if (CommonUtils.isNetworkAvailable(this)) {
                    // Reloads the picture from the stored captchaUrl, so it shows the captcha of
                    // the last failed login of either form.
                    this.passwordCaptchaLayout.setVisibility(View.VISIBLE);
                    loadCaptchaImage(this.captchaUrl, "0");
                    this.passwordCaptchaRequired = true;
                    break;
                } else {
                    ShowMessage.show(this, getString(2131558796));
                }
                break;
            case R.id.sms_captcha_image:
                if (CommonUtils.isNetworkAvailable(this)) {
                    this.smsCaptchaLayout.setVisibility(View.VISIBLE);
                    loadCaptchaImage(this.captchaUrl, "1");
                    this.smsCaptchaRequired = true;
                    break;
                } else {
                    ShowMessage.show(this, getString(2131558796));
                }
                break;
            case R.id.get_code_button:
                requestSmsCode();
                break;
            case R.id.clear_phone_icon:
                try{
                    // Clearing a phone that equals the saved last login name also erases that
                    // saved name, so setViews will not prefill it next time; a different typed
                    // number leaves the saved one untouched.
                    String phone = this.mSession.getLastLoginName();
                    if (phone != null && phone.equals(this.phoneInput.getText().toString())) {
                        this.mSession.setLastLoginName("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.phoneInput.setText("");
                this.clearPhoneIcon.setVisibility(View.GONE);
                break;
            case R.id.clear_password_icon:
                this.passwordInput.setText("");
                this.clearPasswordIcon.setVisibility(View.GONE);
                break;
            case R.id.clear_sms_phone_icon:
                try {
                    // Same rule for the SMS form: only a number equal to the saved quick-login
                    // mobile erases that saved value.
                    String phone = this.mSession.getLastQuickLoginMobile();
                    if (phone != null && phone.equals(this.smsPhoneInput.getText().toString())) {
                        this.mSession.setLastQuickLoginMobile("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.smsPhoneInput.setText("");
                this.clearSmsPhoneIcon.setVisibility(View.GONE);
                break;
            case R.id.clear_code_icon:
                this.smsCodeInput.setText("");
                this.clearCodeIcon.setVisibility(View.GONE);
                break;
            case R.id.password_tab:
                // currentTab holds PASSWORD_MODE or SMS_MODE. A tap on the tab already selected
                // does nothing.
                if (this.currentTab == PASSWORD_MODE) {
                    return;
                }
                if (this.currentTab == SMS_MODE) {
                    this.currentTab = PASSWORD_MODE;
                    updateTabStyle(PASSWORD_MODE);
                    updatePanelVisibility(PASSWORD_MODE);
                    return;
                }
                return;
            case R.id.sms_tab:
                // The event is recorded on every tap of the SMS tab, even when it is already
                // selected.
                RecordUtils.onEvent(this, 2131558756);
                if (this.currentTab == PASSWORD_MODE) {
                    this.currentTab = SMS_MODE;
                    updateTabStyle(SMS_MODE);
                    updatePanelVisibility(SMS_MODE);
                    return;
                } else if (this.currentTab == SMS_MODE) {
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(2130903069);
        getViews();
        setViews();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the content resolver from calling into an activity that is being torn down.
        unregisterSmsObserver();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // RecordUtils gets a matching call in onPause and onResume.
        RecordUtils.onPause(this);
    }

    @Override
    public void onRequestFailed(AppApi.Action action, Object obj) {
        ShowProgressDialog.dismiss();
        switch(action){
            case GET_MOBILE_CODE_JSON:
                if (obj instanceof ResponseErrorMessage) {
                    ShowMessage.show(this, ((ResponseErrorMessage) obj).getMessage());
                    break;
                }
                ShowMessage.show(this, "发送失败");
                break;
            case USER_LOGIN_JSON:
                if (obj instanceof ResponseErrorMessage) {
                    ResponseErrorMessage errorMessage = (ResponseErrorMessage) obj;
                    // Code 1000002 opens the relogin notice instead of the toast and captcha. Any
                    // other code shows the message and then parses the error JSON for a captcha
                    // address, hiding the captcha row when there is none.
                    if (errorMessage.getCode() == 1000002) {
                        showReloginDialog();
                    } else {
                        ShowMessage.show(this, "" + errorMessage.getMessage());
                        showLoginCaptcha(errorMessage.getJson());
                    }
                } else {
                    ShowMessage.show(this, "登录失败");
                }
                break;
            case USER_QUICK_LOGIN_JSON:
                if (obj instanceof ResponseErrorMessage) {
                    ResponseErrorMessage responseErrorMessage = (ResponseErrorMessage) obj;
                    responseErrorMessage.getCode();
                    ShowMessage.show(this, "" + responseErrorMessage.getMessage());
                    // The error JSON decides whether the SMS form shows a captcha on the next try.
                    showQuickLoginCaptcha(responseErrorMessage.getJson());
                    break;
                }
                ShowMessage.show(this, "登录失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestStart(AppApi.Action action) {
    }

    @Override
    public void onRequestSuccess(AppApi.Action action, Object obj) {
        User user;
        ShowProgressDialog.dismiss();
        switch(action){
            case GET_MOBILE_CODE_JSON:
                if (obj instanceof Response) {
                    String message = ((Response) obj).getMessage();
                    ShowMessage.show(this, TextUtils.isEmpty(message) ? "发送成功" : "" + message);
                    return;
                }
                ShowMessage.show(this, "发送成功");
                return;
            case USER_LOGIN_JSON:
                if (obj instanceof User) {
                    user = (User) obj;
                    // A password login counts as done only when a non-empty token comes back; a
                    // User without one leaves the screen open and shows nothing.
                    if (!TextUtils.isEmpty(user.getToken())) {
                        this.mSession.setToken(user.getToken());
                        this.mSession.setUid(user.getUid());
                        this.mSession.setUserName(user.getUserName());
                        this.mSession.setNickName(user.getNickName());
                        this.mSession.setUserContact(user.getMobile());
                        // The phone is saved exactly as typed, and setViews reads it to prefill
                        // the password form on the next visit.
                        this.mSession.setLastLoginName(this.phoneInput.getText().toString());
                        // Runs after the session holds the new uid and token, which
                        // registerPushDevice reads.
                        registerPushDevice();
                        // The intent that started the screen goes back as the result data.
                        setResult(RESULT_LOGIN_OK, getIntent());
                        finish();
                        return;
                    }
                    return;
                } else if (obj instanceof ResponseErrorMessage) {
                    ShowMessage.show(this, ((ResponseErrorMessage) obj).getMessage());
                    return;
                } else {
                    return;
                }
            case USER_QUICK_LOGIN_JSON:
                // The result is cast straight to User. A null result skips the session update, but
                // the screen still shows the success toast and closes with RESULT_LOGIN_OK.
                user = (User) obj;
                if (user != null) {
                    this.mSession.setUserName(user.getUserName());
                    this.mSession.setUid(user.getUid());
                    this.mSession.setToken(user.getToken());
                    this.mSession.setUserContact(user.getMobile());
                    this.mSession.setNickName(user.getNickName());
                    // The trimmed SMS phone is saved so setViews can prefill the SMS form next
                    // time.
                    this.mSession.setLastQuickLoginMobile(this.smsPhoneInput.getText().toString().trim());
                }
                ShowMessage.show(this.mContext, getString(2131558759));
                setResult(RESULT_LOGIN_OK, getIntent());
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RecordUtils.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.info("onStop");
    }

    @Override
    public void setListeners() {
        this.backButton.setOnClickListener(this);
        this.passwordLoginButton.setOnClickListener(this);
        this.smsLoginButton.setOnClickListener(this);
        this.passwordCaptchaImage.setOnClickListener(this);
        this.smsCaptchaImage.setOnClickListener(this);
        this.getCodeButton.setOnClickListener(this);
        this.networkErrorText.setOnClickListener(this);
        this.clearPhoneIcon.setOnClickListener(this);
        this.clearPasswordIcon.setOnClickListener(this);
        this.clearSmsPhoneIcon.setOnClickListener(this);
        this.clearCodeIcon.setOnClickListener(this);
        this.passwordTab.setOnClickListener(this);
        this.smsTab.setOnClickListener(this);
        this.phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        this.phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
        this.passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
        this.smsPhoneInput.addTextChangedListener(new SmsPhoneTextWatcher(this));
        this.smsCodeInput.addTextChangedListener(new CodeTextWatcher(this));
        this.passwordInput.setOnEditorActionListener(new PasswordEditorActionListener(this));
        this.passwordCaptchaInput.setOnEditorActionListener(new CaptchaEditorActionListener(this));
        this.passwordVisibleBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
    }

    @Override
    public void setViews() {
        String loginPhone = this.mSession.getLastLoginName();
        if (!TextUtils.isEmpty(loginPhone)) {
            this.phoneInput.setText(loginPhone);
            this.passwordInput.requestFocus();
            this.isPhoneEmpty = false;
            this.clearPhoneIcon.setVisibility(View.VISIBLE);
        }
        String smsPhone = this.mSession.getLastQuickLoginMobile();
        if (!TextUtils.isEmpty(smsPhone)) {
            this.smsPhoneInput.setText(smsPhone);
            this.smsCodeInput.requestFocus();
            this.isSmsPhoneEmpty = false;
            this.getCodeButton.setEnabled(true);
            this.clearSmsPhoneIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows one form with its login button and hides the other pair; a value other than the two
     * modes changes nothing.
     */
    protected void updatePanelVisibility(int tabIndex) {
        if (tabIndex == PASSWORD_MODE) {
            this.smsPanel.setVisibility(View.GONE);
            this.passwordPanel.setVisibility(View.VISIBLE);
            this.smsLoginButton.setVisibility(View.GONE);
            this.passwordLoginButton.setVisibility(View.VISIBLE);
        } else if (tabIndex == SMS_MODE) {
            this.smsPanel.setVisibility(View.VISIBLE);
            this.passwordPanel.setVisibility(View.GONE);
            this.smsLoginButton.setVisibility(View.VISIBLE);
            this.passwordLoginButton.setVisibility(View.GONE);
        }
    }

    /**
     * The selected tab gets white text and the other app_red, and the two tabs swap between
     * drawables given only as resource ids; other values change nothing.
     */
    protected void updateTabStyle(int tabIndex) {
        if (tabIndex == PASSWORD_MODE) {
            this.passwordTab.setTextColor(getResources().getColor(R.color.white));
            this.smsTab.setTextColor(getResources().getColor(R.color.app_red));
            this.passwordTab.setBackgroundResource(2130837959);
            this.smsTab.setBackgroundResource(2130837963);
        } else if (tabIndex == SMS_MODE) {
            this.passwordTab.setTextColor(getResources().getColor(R.color.app_red));
            this.smsTab.setTextColor(getResources().getColor(R.color.white));
            this.passwordTab.setBackgroundResource(2130837962);
            this.smsTab.setBackgroundResource(2130837960);
        }
    }

    /**
     * what codes for uiHandler messages: the two captcha kinds and a countdown tick.
     */
    private static final int CAPTCHA_PASSWORD = 0;
    private static final int CAPTCHA_SMS = 1;
    private static final int COUNTDOWN_TICK = 2;

    /** Shows a fetched captcha picture and counts the code button down, on the main thread. */
    static class UiHandler extends Handler {
        private final LoginActivity activity;

        UiHandler(LoginActivity activity) {
            super(Looper.getMainLooper());
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CAPTCHA_PASSWORD:
                    // Shows whatever bitmap the most recent finished fetch stored, read when the
                    // message is handled.
                    activity.passwordCaptchaImage.setImageBitmap(activity.captchaBitmap);
                    break;
                case CAPTCHA_SMS:
                    activity.smsCaptchaImage.setImageBitmap(activity.captchaBitmap);
                    break;
                case COUNTDOWN_TICK:
                    // Ticks still queued when stopCountdown ran arrive with the flag false and are
                    // dropped here.
                    if (!activity.isCountingDown) {
                        break;
                    }
                    // Starting at 60, ticks show 60秒 down to 1秒, each then decrementing; the
                    // sixty-first tick, about a minute in, finds 0 and stops the countdown.
                    if (activity.countdownSeconds <= 0) {
                        activity.stopCountdown();
                    } else {
                        activity.getCodeButton.setText(activity.countdownSeconds + "秒");
                        activity.countdownSeconds--;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /** Reads the newest message once the SMS provider reports a change. */
    static class SmsHandler extends Handler {
        private final LoginActivity activity;

        SmsHandler(LoginActivity activity) {
            super(Looper.getMainLooper());
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message, whatever its what code, leads to one read of the newest SMS.
            activity.readSmsCode();
        }
    }

    /** Hears the SMS provider and hands each change to the SMS handler. */
    static class SmsObserver extends ContentObserver {
        private final Handler handler;

        SmsObserver(LoginActivity activity, Handler handler) {
            // Passing the handler to ContentObserver also makes onChange run on that handler's
            // main looper.
            super(handler);
            this.handler = handler;
        }

        @Override
        public void onChange(boolean selfChange) {
            // Each change posts one empty message, so a burst of changes leads to one read per
            // change.
            handler.sendEmptyMessage(0);
        }
    }

    /** Loads a captcha picture off the main thread; type "0" is the password form's, "1" the SMS form's. */
    static class CaptchaFetchTask implements Runnable {
        private final LoginActivity activity;
        private final String url;
        private final String type;

        CaptchaFetchTask(LoginActivity activity, String url, String type) {
            this.activity = activity;
            this.url = url;
            this.type = type;
        }

        @Override
        public void run() {
            // try-with-resources closes the stream. A malformed or null address, a network error
            // or a decoding error ends in a debug log, and the old picture stays.
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // A null bitmap means the data could not be decoded, and nothing is posted then.
                if (bitmap != null) {
                    activity.captchaBitmap = bitmap;
                    // Any type other than "1" is treated as the password form's captcha.
                    activity.uiHandler.sendEmptyMessage("1".equals(type) ? CAPTCHA_SMS : CAPTCHA_PASSWORD);
                }
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }

    /** The account was signed in elsewhere: the confirm button closes the notice. */
    static class KickedDialogListener implements ExitWindows.DialogListener {
        private final LoginActivity activity;

        KickedDialogListener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            // Only closes the notice; the user stays on the login screen.
            activity.reloginDialog.dismiss();
        }
    }

    /** One tick a second for the code button. */
    static class CountdownTask extends TimerTask {
        private final LoginActivity activity;

        CountdownTask(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Runs on the Timer's own thread, so it only posts a message and leaves all view work
            // to UiHandler.
            activity.uiHandler.sendEmptyMessage(COUNTDOWN_TICK);
        }
    }

    /** Tells whether a field is empty after each change. */
    abstract static class EmptyWatcher implements TextWatcher {
        final LoginActivity activity;

        EmptyWatcher(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including setText calls from code, so clearing a field from
            // code also hides its icon. TextUtils.isEmpty counts null or zero length as empty.
            onEmptyChanged(TextUtils.isEmpty(s));
        }

        abstract void onEmptyChanged(boolean empty);
    }

    static class PhoneTextWatcher extends EmptyWatcher {
        PhoneTextWatcher(LoginActivity activity) {
            super(activity);
        }

        @Override
        void onEmptyChanged(boolean empty) {
            activity.isPhoneEmpty = empty;
            activity.clearPhoneIcon.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /** The phone's clear icon shows only while the phone field has the focus and some text. */
    static class PhoneFocusListener implements View.OnFocusChangeListener {
        private final LoginActivity activity;

        PhoneFocusListener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            activity.clearPhoneIcon.setVisibility(hasFocus && !activity.isPhoneEmpty ? View.VISIBLE : View.GONE);
        }
    }

    static class PasswordTextWatcher extends EmptyWatcher {
        PasswordTextWatcher(LoginActivity activity) {
            super(activity);
        }

        @Override
        void onEmptyChanged(boolean empty) {
            activity.isPasswordEmpty = empty;
            activity.clearPasswordIcon.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /** The code button can be used once a phone is typed and no countdown runs. */
    static class SmsPhoneTextWatcher extends EmptyWatcher {
        SmsPhoneTextWatcher(LoginActivity activity) {
            super(activity);
        }

        @Override
        void onEmptyChanged(boolean empty) {
            activity.isSmsPhoneEmpty = empty;
            activity.clearSmsPhoneIcon.setVisibility(empty ? View.GONE : View.VISIBLE);
            // While a countdown runs, phone edits keep the button disabled; stopCountdown
            // re-enables it whatever the field holds.
            activity.getCodeButton.setEnabled(!empty && !activity.isCountingDown);
        }
    }

    static class CodeTextWatcher extends EmptyWatcher {
        CodeTextWatcher(LoginActivity activity) {
            super(activity);
        }

        @Override
        void onEmptyChanged(boolean empty) {
            activity.isCodeEmpty = empty;
            activity.clearCodeIcon.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /** The keyboard's done key on the password or captcha field logs in. */
    static class PasswordEditorActionListener implements TextView.OnEditorActionListener {
        private final LoginActivity activity;

        PasswordEditorActionListener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Every editor action, whatever its actionId, starts a password login, and returning
            // true marks it handled.
            activity.passwordLogin();
            return true;
        }
    }

    /**
     * Gives the captcha field the password field's submit behavior, unchanged.
     */
    static class CaptchaEditorActionListener extends PasswordEditorActionListener {
        CaptchaEditorActionListener(LoginActivity activity) {
            super(activity);
        }
    }

    /** Shows or hides the password's characters, keeping the cursor at the end. */
    static class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
        private final LoginActivity activity;

        PasswordVisibilityListener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checked shows the plain characters through HideReturnsTransformationMethod;
            // unchecked masks them again. Setting a transformation re-applies the text, which can
            // move the cursor, so the selection is set again after the last character.
            activity.passwordInput.setTransformationMethod(isChecked
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            activity.passwordInput.setSelection(activity.passwordInput.getText().length());
        }
    }
}
