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
    private String accessCode;
    private String appid;
    private String appkey;
    private RelativeLayout bt_one_key_login;
    private Context context;
    private CheckBox jy_checkbox;
    private JianYanEntity entity = new JianYanEntity();
    private ProgressBar jyloading;
    private Button jysdk_title_return_button;
    private String number;
    private int outTime;
    private String pubKey;
    private String reqId;
    private String reqKey;
    private TextView tv_per_code;
    private TextView tv_telecom_agreement;

    @Override // android.app.Activity
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.context = this;
        init();
    }

    private void init() {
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
        submitCode(200, "电信成功进入授权页", 3, 1, this.reqId, "电信成功进入授权页");
        Log.i("是否调起授权页：", "电信成功调起授权页");
        this.tv_telecom_agreement.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setComponent(new ComponentName(JianYanOneKeyLoginActivity.this.context.getPackageName(), "com.ralvevan.jianyansdk.activity.JianYanWebViewActivity"));
                JianYanOneKeyLoginActivity.this.startActivity(intent);
            }
        });
        this.tv_per_code.setText(this.number);
        initCustomerView(this.context);
        this.bt_one_key_login.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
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
                JianYanOneKeyLoginActivity.this.jyloading.setVisibility(8);
                JianYanOneKeyLoginActivity.this.finish();
                if (JianYanRequireHandle.getOnlidelistener() != null) {
                    JianYanRequireHandle.getOnlidelistener().OnRequire(100002, "电信免密认证取消");
                }
                JianYanOneKeyLoginActivity.this.cancelLoginSubmit(100002, "电信免密认证取消", 3, 1, JianYanOneKeyLoginActivity.this.reqId, "电信免密认证取消");
            }
        });
    }

    private void getPhoneCode() {
        this.jyloading.setVisibility(0);
        CtAuth.getInstance().requestLogin(this.accessCode, new CtSetting(0, 0, this.outTime * 1000), new ResultListener() {
            @Override // cn.com.chinatelecom.account.api.ResultListener
            public void onResult(String str) {
                try {
                    JianYanOneKeyLoginActivity.this.entity.setNumber("");
                    JianYanOneKeyLoginActivity.this.entity.setAccessCode("");
                    JSONObject jSONObject = new JSONObject(str);
                    int optInt = jSONObject.optInt("result");
                    String optString = jSONObject.optString("msg");
                    String str2 = "失败，" + jSONObject.toString();
                    if (optInt != 0) {
                        if (JianYanRequireHandle.getOnlidelistener() != null) {
                            JianYanRequireHandle.getOnlidelistener().OnRequire(100400, str);
                        }
                        JianYanOneKeyLoginActivity.this.submitCode(optInt, optString, 3, 0, JianYanOneKeyLoginActivity.this.reqId, jSONObject.toString());
                        JianYanOneKeyLoginActivity.this.finish();
                    } else {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("responseData");
                        if (jSONObject2 != null) {
                            String optString2 = jSONObject2.optString("accessToken");
                            if (!JyStringUtils.isEmpty(optString2)) {
                                JianYanOneKeyLoginActivity.this.getMobileNum(3, optString2);
                                JianYanOneKeyLoginActivity.this.submitCode(optInt, optString2, 3, 1, JianYanOneKeyLoginActivity.this.reqId, jSONObject.toString());
                                JianYanOneKeyLoginActivity.this.finish();
                                str2 = "成功";
                            } else {
                                if (JianYanRequireHandle.getOnlidelistener() != null) {
                                    JianYanRequireHandle.getOnlidelistener().OnRequire(100400, str);
                                }
                                JianYanOneKeyLoginActivity.this.submitCode(optInt, optString, 3, 0, JianYanOneKeyLoginActivity.this.reqId, jSONObject.toString());
                                JianYanOneKeyLoginActivity.this.finish();
                            }
                        } else {
                            if (JianYanRequireHandle.getOnlidelistener() != null) {
                                JianYanRequireHandle.getOnlidelistener().OnRequire(100400, str);
                            }
                            JianYanOneKeyLoginActivity.this.submitCode(optInt, optString, 3, 0, JianYanOneKeyLoginActivity.this.reqId, jSONObject.toString());
                            JianYanOneKeyLoginActivity.this.finish();
                        }
                    }
                    Log.i("电信获取token：", str2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getMobileNum(int i, String str) {
        String str2;
        try {
            str2 = DES.encryptDES(str + "@" + this.reqKey, this.pubKey);
        } catch (Exception e) {
            e.printStackTrace();
            str2 = null;
        }
        String currentTime = JyUniqueCodeUtil.getCurrentTime();
        String valueOf = String.valueOf(i);
        String md5 = MD5.md5("accessToken=" + str2 + "&appid=" + this.appid + "&operator=" + valueOf + "&reqId=" + this.reqId + "&sdkVersion=v1.5.5&timestamp=" + currentTime + "&version=v1.2&appkey=" + this.appkey);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("appid", this.appid);
            jSONObject.put("accessToken", str2);
            jSONObject.put("operator", valueOf);
            jSONObject.put("timestamp", currentTime);
            jSONObject.put("sdkVersion", "v1.5.5");
            jSONObject.put("reqId", this.reqId);
            jSONObject.put("version", "v1.2");
            jSONObject.put("sign", md5);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        String jSONObject2 = jSONObject.toString();
        if (JianYanRequireHandle.getOnlidelistener() != null) {
            JianYanRequireHandle.getOnlidelistener().OnRequire(200300, jSONObject2);
        }
    }

    private void cancelLoginSubmit(int i, String str, int i2, int i3, String str2, String str3) {
        String currentTime = JyUniqueCodeUtil.getCurrentTime();
        String sysModel = JySysMgr.getSysModel();
        String sysRelease = JySysMgr.getSysRelease();
        String valueOf = String.valueOf(i2);
        Map map = null;
        String md5 = MD5.md5("appid=" + this.appid + "&message=" + str + "&operator=" + valueOf + "&osName=" + sysModel + "&osVersion=" + sysRelease + "&remark=" + str3 + "&reqId=" + str2 + "&reqKey=" + this.reqKey + "&resultCode=" + i + "&sdkVersion=v1.5.5&status=" + i3 + "&timestamp=" + currentTime + "&version=v1.2&appkey=" + this.appkey);
        if (!JyStringUtils.isEmpty(this.appid) && !JyStringUtils.isEmpty(this.appkey) && !JyStringUtils.isEmpty(currentTime)) {
            map = JianYanNetParams.getInstance().submitCode(this.appid, "v1.5.5", sysRelease, valueOf, currentTime, str, md5, this.reqKey, String.valueOf(i), sysModel, String.valueOf(i3), str2, str3, "v1.2");
        }
        JianYanAsyncBepHttpClient jianYanAsyncBepHttpClient = new JianYanAsyncBepHttpClient("https://login-service.example/api/cancelLoginSubmit");
        jianYanAsyncBepHttpClient.post(map, this.cancelLoginSubmitProcessor);
    }

    private void submitCode(int i, String str, int i2, int i3, String str2, String str3) {
        String currentTime = JyUniqueCodeUtil.getCurrentTime();
        String sysModel = JySysMgr.getSysModel();
        String sysRelease = JySysMgr.getSysRelease();
        String valueOf = String.valueOf(i2);
        Map map = null;
        String md5 = MD5.md5("appid=" + this.appid + "&message=" + str + "&operator=" + valueOf + "&osName=" + sysModel + "&osVersion=" + sysRelease + "&remark=" + str3 + "&reqId=" + str2 + "&reqKey=" + this.reqKey + "&resultCode=" + i + "&sdkVersion=v1.5.5&status=" + i3 + "&timestamp=" + currentTime + "&version=v1.2&appkey=" + this.appkey);
        if (!JyStringUtils.isEmpty(this.appid) && !JyStringUtils.isEmpty(this.appkey) && !JyStringUtils.isEmpty(currentTime)) {
            map = JianYanNetParams.getInstance().submitCode(this.appid, "v1.5.5", sysRelease, valueOf, currentTime, str, md5, this.reqKey, String.valueOf(i), sysModel, String.valueOf(i3), str2, str3, "v1.2");
        }
        JianYanAsyncBepHttpClient jianYanAsyncBepHttpClient = new JianYanAsyncBepHttpClient("https://login-service.example/api/operatorCheckSubmit");
        jianYanAsyncBepHttpClient.post(map, this.submitCodeProcessor);
    }

    private void initCustomerView(Context context) {
        final HashMap<String, JianYanCustomInterface> hashMap = JianYanRegistListener.getInstance().get();
        Iterator<String> it = hashMap.keySet().iterator();
        while (it.hasNext()) {
            final String next = it.next();
            findViewById(getResources().getIdentifier(next, "id", getPackageName())).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    hashMap.get(next).onClick(context);
                    if (next.startsWith("jysdk_authority_finish")) {
                        JianYanOneKeyLoginActivity.this.finish();
                    }
                }
            });
        }
    }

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
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i != 4 || keyEvent.getRepeatCount() != 0) {
            return super.onKeyDown(i, keyEvent);
        }
        finish();
        if (JianYanRequireHandle.getOnlidelistener() != null) {
            JianYanRequireHandle.getOnlidelistener().OnRequire(100002, "电信免密认证取消");
        }
        cancelLoginSubmit(100002, "电信免密认证取消", 3, 1, this.reqId, "电信免密认证取消");
        return true;
    }
}
