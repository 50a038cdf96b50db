/*
 * Shows a one-key phone login page: it reads app credentials, the number and request data from the
 * launching Intent, and then shows that number. Tapping the login button, with the agreement box
 * checked, calls CtAuth.requestLogin. A token from that result is DES-encrypted, signed and passed
 * to the JianYanRequireHandle listener as code 200300, while failure results reach it as 100400.
 * The back key and the title button both finish the page, send 100002 and post a cancel report.
 * submitCode and cancelLoginSubmit build the same MD5-signed parameter set and differ only in
 * endpoint and response processor.
 */
package com.ralvevan.jianyansdk.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;

import com.ralvevan.jianyansdk.callback.JianYanCustomInterface;
import com.ralvevan.jianyansdk.callback.JianYanRegistListener;
import com.ralvevan.jianyansdk.callback.JianYanRequireHandle;
import com.ralvevan.jianyansdk.entity.JianYanEntity;
import com.ralvevan.jianyansdk.https.JianYanAsyncBepHttpClient;
import com.ralvevan.jianyansdk.https.JianYanHttpProcessor;
import com.ralvevan.jianyansdk.https.JianYanNetParams;
import com.ralvevan.jianyansdk.utils.DES;
import com.ralvevan.jianyansdk.utils.JyStringUtils;
import com.ralvevan.jianyansdk.utils.JySysMgr;
import com.ralvevan.jianyansdk.utils.JyToastUtil;
import com.ralvevan.jianyansdk.utils.JyUniqueCodeUtil;
import com.ralvevan.jianyansdk.utils.MD5;
import com.sdk.base.framework.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JianYanOneKeyLoginActivity extends Activity {
    /**
     * Token for CtAuth.requestLogin; set once from the Intent in init and not changed afterward.
     */
    private String accessCode;
    private String appid;
    private String appkey;
    private RelativeLayout bt_one_key_login;
    private Context context;
    private CheckBox jy_checkbox;
    /**
     * Its number and accessCode are reset to empty strings at the start of every login result.
     */
    private JianYanEntity entity = new JianYanEntity();
    private ProgressBar jyloading;
    private Button jysdk_title_return_button;
    private String number;
    /**
     * Login timeout in seconds, 5 when the Intent lacks it; getPhoneCode multiplies it by 1000, so
     * 5 becomes 5000 in CtSetting.
     */
    private int outTime;
    /**
     * Key used to DES-encrypt the access token in getMobileNum.
     */
    private String pubKey;
    private String reqId;
    /**
     * Appended after an @ to the token before encryption, and part of every report signature.
     */
    private String reqKey;
    private TextView tv_per_code;
    private TextView tv_telecom_agreement;

    @Override // android.app.Activity
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before init so the anonymous listeners and initCustomerView can reach the
        // activity as a Context.
        this.context = this;
        init();
    }

    private void init() {
        // The layout must be set first, because each findViewById below looks up an id by name
        // against it through ResourceUtils.
        setContentView(ResourceUtils.getIdentifier(this, "layout", "jysdk_activity_onekey_login"));
        this.appid = getIntent().getStringExtra("appid");
        this.appkey = getIntent().getStringExtra("appkey");
        this.number = getIntent().getStringExtra("number");
        this.accessCode = getIntent().getStringExtra("accessCode");
        this.pubKey = getIntent().getStringExtra("pubKey");
        this.reqKey = getIntent().getStringExtra("reqKey");
        this.reqId = getIntent().getStringExtra("reqId");
        this.outTime = getIntent().getIntExtra("outTime", 5);
        this.tv_per_code = (TextView) findViewById(ResourceUtils.getIdentifier(this, "id", "tv_per_code"));
        this.bt_one_key_login = (RelativeLayout) findViewById(ResourceUtils.getIdentifier(this, "id", "bt_one_key_login"));
        this.jysdk_title_return_button = (Button) findViewById(ResourceUtils.getIdentifier(this, "id", "jysdk_title_return_button"));
        this.jyloading = (ProgressBar) findViewById(ResourceUtils.getIdentifier(this, "id", "loading"));
        this.tv_telecom_agreement = (TextView) findViewById(ResourceUtils.getIdentifier(this, "id", "tv_telecom_agreement"));
        this.jy_checkbox = (CheckBox) findViewById(ResourceUtils.getIdentifier(this, "id", "jy_checkbox"));
        // Reports the page as entered with code 200 and status 1 before any listener is attached,
        // so this report is sent even if the user never taps anything.
        submitCode(200, "电信成功进入授权页", 3, 1, this.reqId, "电信成功进入授权页");
        Log.i("是否调起授权页：", "电信成功调起授权页");
        this.tv_telecom_agreement.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                // Opens the agreement page through an explicit component in the host package, so
                // that app must declare JianYanWebViewActivity.
                intent.setComponent(new ComponentName(JianYanOneKeyLoginActivity.this.context.getPackageName(), "com.ralvevan.jianyansdk.activity.JianYanWebViewActivity"));
                JianYanOneKeyLoginActivity.this.startActivity(intent);
            }
        });
        this.tv_per_code.setText(this.number);
        // Runs after setContentView because custom view names are resolved against the current
        // layout.
        initCustomerView(this.context);
        this.bt_one_key_login.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Login proceeds only with the agreement box checked; otherwise a toast asks for
                // it and no request is made.
                if (JianYanOneKeyLoginActivity.this.jy_checkbox.isChecked()) {
                    JianYanOneKeyLoginActivity.this.getPhoneCode();
                } else {
                    JyToastUtil.showToast(JianYanOneKeyLoginActivity.this.context, "请先勾选勾选服务及隐私协议");
                }
            }
        });
        this.jysdk_title_return_button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Same cancel sequence as onKeyDown: hide the loader, finish, send 100002 to the
                // listener, then post the cancel report.
                JianYanOneKeyLoginActivity.this.jyloading.setVisibility(View.GONE);
                JianYanOneKeyLoginActivity.this.finish();
                if (JianYanRequireHandle.getOnlidelistener() != null) {
                    JianYanRequireHandle.getOnlidelistener().OnRequire(100002, "电信免密认证取消");
                }
                JianYanOneKeyLoginActivity.this.cancelLoginSubmit(100002, "电信免密认证取消", 3, 1, JianYanOneKeyLoginActivity.this.reqId, "电信免密认证取消");
            }
        });
    }

    private void getPhoneCode() {
        // In this class the loader is hidden only by the title button; the handled result paths
        // below finish the activity instead.
        this.jyloading.setVisibility(View.VISIBLE);
        // The third CtSetting argument is outTime in milliseconds; the answer arrives as a JSON
        // string in onResult.
        CtAuth.getInstance().requestLogin(this.accessCode, new CtSetting(0, 0, this.outTime * 1000), new ResultListener() {
            @Override // cn.com.chinatelecom.account.api.ResultListener
            public void onResult(String result) {
                try {
                    // Cleared before parsing so values from an earlier attempt do not remain.
                    JianYanOneKeyLoginActivity.this.entity.setNumber("");
                    JianYanOneKeyLoginActivity.this.entity.setAccessCode("");
                    JSONObject resultJson = new JSONObject(result);
                    // optInt yields 0 when result is missing or not numeric, which sends such a
                    // response down the success branch.
                    int resultCode = resultJson.optInt("result");
                    String message = resultJson.optString("msg");
                    // Stays as the failure text unless a non-empty token is found.
                    String outcome = "失败，" + resultJson.toString();
                    // Nonzero result: the listener gets 100400 with the raw string, the report
                    // carries the server's msg with status 0, and the activity closes.
                    if (resultCode != 0) {
                        if (JianYanRequireHandle.getOnlidelistener() != null) {
                            JianYanRequireHandle.getOnlidelistener().OnRequire(100400, result);
                        }
                        JianYanOneKeyLoginActivity.this.submitCode(resultCode, message, 3, 0, JianYanOneKeyLoginActivity.this.reqId, resultJson.toString());
                        JianYanOneKeyLoginActivity.this.finish();
                    } else {
                        JSONObject responseData = resultJson.getJSONObject("responseData");
                        if (responseData != null) {
                            String accessToken = responseData.optString("accessToken");
                            // A zero result without a token is handled exactly like a nonzero one.
                            if (!JyStringUtils.isEmpty(accessToken)) {
                                // The token goes to getMobileNum first; the report then uses the
                                // token itself as its message, with status 1.
                                JianYanOneKeyLoginActivity.this.getMobileNum(3, accessToken);
                                JianYanOneKeyLoginActivity.this.submitCode(resultCode, accessToken, 3, 1, JianYanOneKeyLoginActivity.this.reqId, resultJson.toString());
                                JianYanOneKeyLoginActivity.this.finish();
                                outcome = "成功";
                            } else {
                                if (JianYanRequireHandle.getOnlidelistener() != null) {
                                    JianYanRequireHandle.getOnlidelistener().OnRequire(100400, result);
                                }
                                JianYanOneKeyLoginActivity.this.submitCode(resultCode, message, 3, 0, JianYanOneKeyLoginActivity.this.reqId, resultJson.toString());
                                JianYanOneKeyLoginActivity.this.finish();
                            }
                        } else {
                            if (JianYanRequireHandle.getOnlidelistener() != null) {
                                JianYanRequireHandle.getOnlidelistener().OnRequire(100400, result);
                            }
                            JianYanOneKeyLoginActivity.this.submitCode(resultCode, message, 3, 0, JianYanOneKeyLoginActivity.this.reqId, resultJson.toString());
                            JianYanOneKeyLoginActivity.this.finish();
                        }
                    }
                    Log.i("电信获取token：", outcome);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns the token into a signed parameter set and gives it to the listener as code 200300;
     * this method makes no network call itself.
     */
    private void getMobileNum(int operator, String accessToken) {
        String encryptedToken;
        try {
            // Encrypts token@reqKey with pubKey as the key; for token abc and reqKey k the
            // plaintext is abc@k.
            encryptedToken = DES.encryptDES(accessToken + "@" + this.reqKey, this.pubKey);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the token is null: the signature text then contains null, and params gets
            // no accessToken because JSONObject.put removes a key whose value is null.
            encryptedToken = null;
        }
        String currentTime = JyUniqueCodeUtil.getCurrentTime();
        String operatorText = String.valueOf(operator);
        // The signed text lists keys alphabetically from accessToken to version, then appends
        // appkey, which is signed but never placed in params.
        String md5 = MD5.md5("accessToken=" + encryptedToken + "&appid=" + this.appid + "&operator=" + operatorText + "&reqId=" + this.reqId + "&sdkVersion=v1.5.5&timestamp=" + currentTime + "&version=v1.2&appkey=" + this.appkey);
        JSONObject params = new JSONObject();
        try {
            params.put("appid", this.appid);
            params.put("accessToken", encryptedToken);
            params.put("operator", operatorText);
            params.put("timestamp", currentTime);
            params.put("sdkVersion", "v1.5.5");
            params.put("reqId", this.reqId);
            params.put("version", "v1.2");
            params.put("sign", md5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no registered listener, the built params are dropped.
        if (JianYanRequireHandle.getOnlidelistener() != null) {
            JianYanRequireHandle.getOnlidelistener().OnRequire(200300, params.toString());
        }
    }

    private void cancelLoginSubmit(int resultCode, String message, int operator, int status, String requestId, String remark) {
        String currentTime = JyUniqueCodeUtil.getCurrentTime();
        String sysModel = JySysMgr.getSysModel();
        String sysRelease = JySysMgr.getSysRelease();
        String operatorText = String.valueOf(operator);
        Map map = null;
        // The same alphabetical signature as submitCode: osName carries the device model, and
        // appkey comes last.
        String md5 = MD5.md5("appid=" + this.appid + "&message=" + message + "&operator=" + operatorText + "&osName=" + sysModel + "&osVersion=" + sysRelease + "&remark=" + remark + "&reqId=" + requestId + "&reqKey=" + this.reqKey + "&resultCode=" + resultCode + "&sdkVersion=v1.5.5&status=" + status + "&timestamp=" + currentTime + "&version=v1.2&appkey=" + this.appkey);
        // If appid, appkey or the timestamp is empty, map stays null and post is still called with
        // it.
        if (!JyStringUtils.isEmpty(this.appid) && !JyStringUtils.isEmpty(this.appkey) && !JyStringUtils.isEmpty(currentTime)) {
            map = JianYanNetParams.getInstance().submitCode(this.appid, "v1.5.5", sysRelease, operatorText, currentTime, message, md5, this.reqKey, String.valueOf(resultCode), sysModel, String.valueOf(status), requestId, remark, "v1.2");
        }
        // The reply is ignored: cancelLoginSubmitProcessor has empty bodies.
        new JianYanAsyncBepHttpClient("https://login-service.example/api/cancelLoginSubmit").post(map, this.cancelLoginSubmitProcessor);
    }

    /**
     * Reports a result code, message and status to the check endpoint; in this class status is 1
     * on the entry and token paths and 0 on failures.
     */
    private void submitCode(int resultCode, String message, int operator, int status, String requestId, String remark) {
        String currentTime = JyUniqueCodeUtil.getCurrentTime();
        String sysModel = JySysMgr.getSysModel();
        String sysRelease = JySysMgr.getSysRelease();
        String operatorText = String.valueOf(operator);
        Map map = null;
        String md5 = MD5.md5("appid=" + this.appid + "&message=" + message + "&operator=" + operatorText + "&osName=" + sysModel + "&osVersion=" + sysRelease + "&remark=" + remark + "&reqId=" + requestId + "&reqKey=" + this.reqKey + "&resultCode=" + resultCode + "&sdkVersion=v1.5.5&status=" + status + "&timestamp=" + currentTime + "&version=v1.2&appkey=" + this.appkey);
        if (!JyStringUtils.isEmpty(this.appid) && !JyStringUtils.isEmpty(this.appkey) && !JyStringUtils.isEmpty(currentTime)) {
            map = JianYanNetParams.getInstance().submitCode(this.appid, "v1.5.5", sysRelease, operatorText, currentTime, message, md5, this.reqKey, String.valueOf(resultCode), sysModel, String.valueOf(status), requestId, remark, "v1.2");
        }
        new JianYanAsyncBepHttpClient("https://login-service.example/api/operatorCheckSubmit").post(map, this.submitCodeProcessor);
    }

    private void initCustomerView(Context context) {
        // Registered handlers come from the JianYanRegistListener singleton, keyed by view id
        // name.
        final HashMap<String, JianYanCustomInterface> customViews = JianYanRegistListener.getInstance().get();
        Iterator<String> it = customViews.keySet().iterator();
        while (it.hasNext()) {
            final String viewIdName = it.next();
            // Uses the host package's resources, not ResourceUtils; each registered name must
            // match a view in this layout, as the lookup result is used directly.
            findViewById(getResources().getIdentifier(viewIdName, "id", getPackageName())).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    // The registered handler runs first; names starting with
                    // jysdk_authority_finish then also close the page.
                    customViews.get(viewIdName).onClick(context);
                    if (viewIdName.startsWith("jysdk_authority_finish")) {
                        JianYanOneKeyLoginActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * Both processors have empty bodies, so a report's success or failure never affects this
     * screen.
     */
    JianYanHttpProcessor cancelLoginSubmitProcessor = new JianYanHttpProcessor() {
        @Override // com.ralvevan.jianyansdk.https.JianYanHttpProcessor
        public void onFailure(String str) {
        }

        @Override // com.ralvevan.jianyansdk.https.JianYanHttpProcessor
        public void onSuccess(String str) {
        }
    };
    JianYanHttpProcessor submitCodeProcessor = new JianYanHttpProcessor() {
        @Override // com.ralvevan.jianyansdk.https.JianYanHttpProcessor
        public void onSuccess(String str) {
        }

        @Override // com.ralvevan.jianyansdk.https.JianYanHttpProcessor
        public void onFailure(String str) {
        }
    };

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the first back-key event is handled here; repeats and other keys go to the default
        // handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getRepeatCount() != 0) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        finish();
        if (JianYanRequireHandle.getOnlidelistener() != null) {
            JianYanRequireHandle.getOnlidelistener().OnRequire(100002, "电信免密认证取消");
        }
        cancelLoginSubmit(100002, "电信免密认证取消", 3, 1, this.reqId, "电信免密认证取消");
        // Returning true consumes the key, so the default back handling is skipped.
        return true;
    }
}
