/*
 * Runs a one-tap phone-number login. On creation it sets up the SDK's authorization page,
 * registers click handlers for that page's custom views, and starts a phone-number pre-fetch. A
 * successful pre-fetch requests the phone code, whose JSON result is sent to the backend one-key
 * login call. The returned token is saved and used to load and store the user profile, and then
 * the activity finishes with RESULT_OK. Failures fall back to LoginActivity or simply close, and
 * exit paths clear the listeners held by the shared singleton managers; network calls run on io
 * threads inside one CompositeDisposable that onDestroy disposes.
 */
package com.misaza.app.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.ralvevan.jianyansdk.callback.JianYanCustomInterface;
import com.ralvevan.jianyansdk.callback.JianYanRegistListener;
import com.ralvevan.jianyansdk.manager.JianYanOneKeyLoginManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sdk.base.api.OnCustomViewListener;
import com.sdk.mobile.handler.UiHandler;
import com.sdk.mobile.manager.login.RegisterManager;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.CarApiService;
import com.misaza.app.data.UserApiService;
import com.misaza.app.data.response.OneKeyLoginResponse;
import com.misaza.app.data.response.UserInfoResponse;
import com.misaza.app.login.LoginActivity;
import com.misaza.app.rxbus.FirstLoginEvent;
import com.misaza.app.rxbus.LoginEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.util.OneKeyLoginHelper;
import com.misaza.app.util.SimpleToast;
import com.misaza.app.web_container.WebActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginActivity extends BaseActivity implements OnCustomViewListener {

    //一键登录

    private boolean isShowFirstLoginCoin;
    /**
     * Both first-login flags come from the launching intent. They are forwarded to LoginActivity
     * on every fallback and turned into FirstLoginEvents only after a successful profile load.
     */
    private boolean isShowFirstLoginCoinOfMore;
    private JianYanOneKeyLoginManager oneKeyLoginManager;
    private AuthnHelper mAuthnHelper;
    private OneKeyLoginHelper customerLayoutManager;
    /**
     * Holds the shared registry instance so clearOneKeyLoginListener can empty it and null this
     * field; a second clear then skips the registry part.
     */
    private JianYanRegistListener mJianYanRegistlistener;

    private CarApiService mApiRepository;
    private UserApiService mUserRepository = new UserApiService();
    private CompositeDisposable mDisposable;

    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_login);
        // A missing extra reads as false, so a plain launch posts no FirstLoginEvent.
        isShowFirstLoginCoin = getIntent().getBooleanExtra("isShowFirstLoginCoin", false);
        isShowFirstLoginCoinOfMore = getIntent().getBooleanExtra("isShowFirstLoginCoinOfMore", false);

        imageView = findViewById(R.id.iv_loading);
        Glide.with(this)
                .asGif()
                .load(R.drawable.gif_loading)
                .into(imageView);

        QMUIStatusBarHelper.translucent(this);

        mApiRepository = new CarApiService();

        oneKeyLoginManager = JianYanOneKeyLoginManager.getInstance();
        mAuthnHelper = AuthnHelper.getInstance(getApplicationContext());
        customerLayoutManager = new OneKeyLoginHelper();
        mDisposable = new CompositeDisposable();
        // The page theme and buttons are configured and the click handlers registered before
        // preGetPhone starts, so they are already in place when the SDK calls back.
        intiMobileSetting();
        initAuthListener();

        //启动预取号
        preGetPhone();

    }

    /**
     * 授权页自定义控件点击回调
     */
    @Override
    public void onClick(View view, UiHandler handler) {

        // With a null view only the SDK's handler is finished; this activity is not finished on
        // this path.
        if (view == null) {
            handler.finish();
            return;
        }

        switch (view.getId()) {
            case R.id.tv_tc_protocol:
                //用户协议
                showUserProtocol();
                break;

            case R.id.other_login:
                //其他登录方式
                openLogin();
                // The SDK page and this activity are both finished right after LoginActivity is
                // started, so the one-tap flow ends here.
                handler.finish();
                finish();
                break;

            default:
                break;
        }

    }

    private void setLoadingIndicator(boolean active) {
    }

    //清除一键登录界面监听器
    private void clearOneKeyLoginListener() {

        // Called from every failure path, from the success path and again from onDestroy.
        // Repeating it is harmless for the registry because of the null check below.
        oneKeyLoginManager.setOnJyLoginPreListener(null);
        oneKeyLoginManager.setOnOneKeyLoginListener(null);
        RegisterManager.getInstance().removeCustomViewListener("tv_tc_protocol", "other_login");
        if (mJianYanRegistlistener != null) {
            mJianYanRegistlistener.get().clear();
            mJianYanRegistlistener = null;
        }


    }

    private void initAuthListener() {
        mJianYanRegistlistener = JianYanRegistListener.getInstance();

        mJianYanRegistlistener.add("tv_tc_protocol", new JianYanCustomInterface() {
            @Override
            public void onClick(Context context) {
                showUserProtocol();
            }
        });


        // Closing the authorization page through this key is treated like choosing another login
        // method: open LoginActivity, clear listeners, finish.
        mJianYanRegistlistener.add("jysdk_authority_finish", new JianYanCustomInterface() {
            @Override
            public void onClick(Context context) {
                openLogin();
                clearOneKeyLoginListener();
                finish();
            }
        });

        // These two keys route clicks to onClick(View, UiHandler) above. They are removed by the
        // same keys in clearOneKeyLoginListener.
        RegisterManager.getInstance().setCustomViewListener("tv_tc_protocol", this);
        RegisterManager.getInstance().setCustomViewListener("other_login", this);

    }


    /**
     * 网页用户协议html
     */
    private void showUserProtocol() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://static.app.example/protocol/userServiceText.html");
        startActivity(intent);
    }

    private void intiMobileSetting() {
        customerLayoutManager.addOtherLoginButtons(getApplicationContext());
        customerLayoutManager.initAuthTheme(getApplicationContext());
        customerLayoutManager.addLoginButtonConfig();
    }


    private void preGetPhone() {

        // The id is the prefix plus the current milliseconds, e.g. 123456 gives
        // "tc_android_123456". The same local value is passed on to getPhoneCode; the callback's
        // processId is used only in the failure log.
        final String process_id = "tc_android_" + System.currentTimeMillis(); //拼接时间戳

        oneKeyLoginManager.jyLoginPre(
                getApplicationContext(),
                process_id,
                5,
                new JianYanOneKeyLoginManager.JyLoginPreListener() {
                    @Override
                    public void loginPre(int code, String result, int timeOUt, String processId) {
                        //拉取成功，调用拉取授权页接口
                        if (code == 100800) {
                            Log.i("预取号完成========", "成功");
                            getPhoneCode(process_id);
                            // The layout is configured again here with the activity as context,
                            // after the earlier setup in onCreate used the application context.
                            customerLayoutManager.addOtherLoginButtons(OneKeyLoginActivity.this);
                            customerLayoutManager.addLoginButtonConfig();
                            customerLayoutManager.initAuthTheme(OneKeyLoginActivity.this);
                        } else {
                            //拉取失败，调用有密登录
                            Log.i("预取号失败========", processId);
                            openLogin();
                            clearOneKeyLoginListener();
                            finish();
                        }

                    }
                }
        );


    }

    private void getPhoneCode(String processId) {
        oneKeyLoginManager.getPhoneCode(
                getApplicationContext(),
                processId,
                5,
                new JianYanOneKeyLoginManager.OneKeyLoginListener() {
                    @Override
                    public void getPhoneCode(final int code, String result) {

                        // The result code picks one of four outcomes. 200300 exchanges the result
                        // for a login. The two close-only groups finish without opening another
                        // screen. Every other code falls back to LoginActivity.
                        switch (code) {
                            // 取号成功，用返回参数换取登录信息
                            case 200300:
                                // The SDK page is quit before parsing. If the JSON cannot be
                                // parsed, the exception is only printed and getPhone is not
                                // called.
                                mAuthnHelper.quitAuthActivity();
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // optString returns an empty string for an absent key, so a
                                    // missing field is sent to the backend as "" instead of
                                    // throwing.
                                    String appid = jsonObject.optString("appid");
                                    String operator = jsonObject.optString("operator");
                                    String accessToken = jsonObject.optString("accessToken");
                                    com.blankj.ALog.d("accesstoken :  ***");
                                    String sdkVersion = jsonObject.optString("sdkVersion");
                                    String timestamp = jsonObject.optString("timestamp");
                                    String reqId = jsonObject.optString("reqId");
                                    String version = jsonObject.optString("version");
                                    String sign = jsonObject.optString("sign");

                                    getPhone(appid, operator, accessToken, sdkVersion, timestamp, sign, reqId, version);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                break;

                            // 以下结果码直接关闭页面
                            case 100300:
                            case 100400:
                            case 100500:
                                clearOneKeyLoginListener();
                                finish();
                                break;

                            // These codes end the flow the same way as the group above: listeners
                            // cleared, activity finished, no LoginActivity.
                            case 100001:
                            case 100002:
                                clearOneKeyLoginListener();
                                finish();
                                break;

                            default:
                                // 其他结果码转到普通登录
                                openLogin();

                                clearOneKeyLoginListener();
                                finish();
                                break;
                        }


                    }
                });
    }


    private void getPhone(String strAppId, String strOperator, String strToken, String strSdkVersion, String strTimestamp, String strSign, String strReqId, String strVersion) {
        // The request runs on an io thread and its callbacks on the main thread, because they
        // start activities and finish this one. Adding it to mDisposable lets onDestroy cancel a
        // pending call.
        mDisposable.add(mApiRepository.oneKeyLogin(strAppId, strOperator, strToken, strSdkVersion, strTimestamp, strSign, strReqId, strVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<OneKeyLoginResponse>() {
                    @Override
                    public void onNext(OneKeyLoginResponse oneKeyLoginResponse) {
                        onGetPhoneResponse(oneKeyLoginResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or server error falls back to the ordinary login screen, like
                        // a failed pre-fetch.
                        e.printStackTrace();
                        openLogin();
                        clearOneKeyLoginListener();
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );

    }

    public void onGetPhoneResponse(OneKeyLoginResponse oneKeyLoginResponse) {

        // The token is saved before the profile request so later calls can use it. LoginEvent is
        // posted at once, before the profile arrives, and the activity stays open until
        // getUserInfo reports back.
        if (oneKeyLoginResponse.isSuccess()) {
            AppPrefs.setToken(oneKeyLoginResponse.response.result.token);

            getUserInfo(oneKeyLoginResponse.response.result.token);
            RxBus.getInstance().post(new LoginEvent(0, oneKeyLoginResponse.response.result.token));
            oneKeyLoginResponse.response.result.register.equals("true");
        } else {
            // On failure the server's header message is shown, then the flow falls back to
            // LoginActivity.
            showToast(oneKeyLoginResponse.responseHeader.message);
            openLogin();
            clearOneKeyLoginListener();
            finish();
        }
    }

    private void getUserInfo(String token) {
        // Same threading and disposal as getPhone. Each outcome of this call ends the activity.
        mDisposable.add(mUserRepository.getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<UserInfoResponse>() {
                    @Override
                    public void onNext(UserInfoResponse userInfoResponse) {
                        onUserInfoResponse(userInfoResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The result is still RESULT_OK because the token was already saved; only
                        // the stored profile fields stay unchanged. No FirstLoginEvent is posted
                        // on this path.
                        setResult(RESULT_OK);
                        clearOneKeyLoginListener();
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }


    private void onUserInfoResponse(UserInfoResponse userInfoResponse) {

        // Profile fields are written only when the status is 200 and both response and result are
        // non-null. Otherwise the activity still finishes with RESULT_OK.
        if (userInfoResponse.responseHeader.status == 200 && userInfoResponse.response != null && userInfoResponse.response.result != null) {
            AppPrefs.setUserId(userInfoResponse.response.result.id);
            AppPrefs.setNick(userInfoResponse.response.result.nick);
            AppPrefs.setUserAvatar(userInfoResponse.response.result.head);
            AppPrefs.setPhoneNo(userInfoResponse.response.result.phone);
            AppPrefs.setOpenId(userInfoResponse.response.result.appOpenid);
            AppPrefs.setWxNick(userInfoResponse.response.result.appWxNick);
        }

        setResult(RESULT_OK);

        clearOneKeyLoginListener();

        // The two flags are checked separately, so if both are true two events are posted: (true,
        // false) then (false, true).
        if (isShowFirstLoginCoin) {
            RxBus.getInstance().post(new FirstLoginEvent(true, false));
        }
        if (isShowFirstLoginCoinOfMore) {
            RxBus.getInstance().post(new FirstLoginEvent(false, true));
        }

        finish();
    }

    private void openLogin() {

        // The two flags are forwarded unchanged so the ordinary login screen gets the same
        // first-login settings this activity received.
        startActivity(new Intent(this, LoginActivity.class)
                .putExtra("isShowFirstLoginCoin", isShowFirstLoginCoin)
                .putExtra("isShowFirstLoginCoinOfMore", isShowFirstLoginCoinOfMore));

    }


    private void showToast(String msg) {
        SimpleToast.show(msg);
    }

    @Override
    protected void onDestroy() {
        clearOneKeyLoginListener();
        // Disposing cancels any request still in flight, so its callbacks cannot run after this
        // activity is destroyed.
        mDisposable.dispose();
        super.onDestroy();
    }
}
