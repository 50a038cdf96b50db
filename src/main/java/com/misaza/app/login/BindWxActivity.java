/*
 * Binds a phone number to an account identity passed in through the launching Intent, and ends
 * with a login token. After ButterKnife fills the view fields in onCreate, a click on the code
 * button calls sendIdentifyCode, which asks apiService for a code and, on success, starts a
 * countdown that locks the button. A click on submit runs submitBind, which checks both fields,
 * encodes them together with the Intent extras and calls loginWithWechat. A successful reply
 * reaches onLoginSuccess, which saves the token, posts it on RxBus and closes the screen, while
 * every request shows and hides the shared loading overlay through setLoadingIndicator.
 */
package com.misaza.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding3.view.RxView;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.UserApiService;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.WxLoginResponse;
import com.misaza.app.rxbus.LoginEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.util.Base64Utils;
import com.misaza.app.util.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BindWxActivity extends BaseActivity {

    @BindView(R.id.iv_bind_back)
    ImageView ivBindBack;
    @BindView(R.id.et_cell_phone)
    EditText etCellPhone;
    @BindView(R.id.et_identify_code)
    EditText etIdentifyCode;
    @BindView(R.id.tv_get_identify_code)
    TextView tvGetIdentifyCode;
    @BindView(R.id.tv_bind_submit)
    TextView tvBindSubmit;
    @BindView(R.id.loading_progress)
    View loadingProgress;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    /**
     * Seconds the code button stays disabled after a code request succeeds.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * Created in onCreate and used by both network calls.
     */
    private UserApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wx);
        // Must run before any use of the view fields below, which stay null until they are bound.
        ButterKnife.bind(this);
        Glide.with(this)
                .asGif()
                .load(R.drawable.gif_loading)
                .into(ivLoading);
        // The click subscriptions are registered through addDisposable, like the network and
        // countdown streams; apiService is assigned on the next line, still inside onCreate, so it
        // is set before any click can be handled.
        bindClickListeners();
        apiService = new UserApiService();
        // Hides the overlay at start, so it shows only while a request is running.
        setLoadingIndicator(false);
    }

    @OnClick(R.id.iv_bind_back)
    public void onViewClicked() {
        finish();
    }

    private void startCountdown() {
        // Emits the remaining seconds from COUNTDOWN_SECONDS down to 0
        addDisposable(Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(COUNTDOWN_SECONDS + 1)
                .map(aLong -> COUNTDOWN_SECONDS - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    tvGetIdentifyCode.setText("重新获取(" + aLong + ")");
                    // A disabled view dispatches no clicks, so no new code request can start while
                    // the countdown runs.
                    tvGetIdentifyCode.setEnabled(false);
                })
                .doOnComplete(() -> {
                    tvGetIdentifyCode.setEnabled(true);
                    tvGetIdentifyCode.setText(R.string.action_get_identify_code);
                })
                .subscribe());
    }

    private void sendIdentifyCode() {
        setLoadingIndicator(true);
        // The raw field text goes through Base64Utils.encode before the request.
        String phoneNum = etCellPhone.getText().toString();
        addDisposable(apiService.requestCode(Base64Utils.encode(phoneNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is shown whether or not the request succeeded; only
                        // success starts the countdown, so after a failure the button stays
                        // usable.
                        showToast(response.responseHeader.message);
                        if (response.isSuccess()) {
                            startCountdown();
                        }
                    }

                    // Either terminal event hides the overlay; onNext never does.
                    @Override
                    public void onComplete() {
                        setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        setLoadingIndicator(false);
                    }
                }));
    }

    private void showToast(String message) {
        ToastUtils.showShort(message);
    }

    private void bindClickListeners() {
        addDisposable(RxView.clicks(tvGetIdentifyCode).subscribe(o -> sendIdentifyCode()));
        addDisposable(RxView.clicks(tvBindSubmit).subscribe(o -> submitBind()));
    }

    private void submitBind() {
        String phoneNum = etCellPhone.getText().toString();
        String indentifyCode = etIdentifyCode.getText().toString();
        // Both fields must be non-empty before any network call; each failure shows its own prompt
        // and leaves the overlay hidden.
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(indentifyCode)) {
            showToast("请输入验证码");
            return;
        }
        // The other login values come from the launching Intent's extras under the keys unionId,
        // openId, gender, nick and head; this screen never edits them.
        Intent intent = getIntent();
        String unionId = intent.getStringExtra("unionId");
        String openId = intent.getStringExtra("openId");
        // A missing gender extra becomes 0 and is sent as the string "0".
        int gender = intent.getIntExtra("gender", 0);
        String nick = intent.getStringExtra("nick");
        String headImageUrl = intent.getStringExtra("head");
        setLoadingIndicator(true);
        // All seven values, the numeric gender turned into a string among them, pass through
        // Base64Utils.encode in the argument order loginWithWechat takes; the reply is handled on
        // the main thread.
        addDisposable(apiService.loginWithWechat(Base64Utils.encode(phoneNum),
                Base64Utils.encode(indentifyCode),
                Base64Utils.encode(openId),
                Base64Utils.encode(unionId),
                Base64Utils.encode(nick),
                Base64Utils.encode(String.valueOf(gender)),
                Base64Utils.encode(headImageUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<WxLoginResponse>() {
                    @Override
                    public void onNext(WxLoginResponse response) {
                        showToast(response.responseHeader.message);
                        // A failed login only shows the message and keeps the screen open for
                        // another try.
                        if (response.isSuccess()) {
                            onLoginSuccess(response);
                        }
                    }

                    @Override
                    public void onComplete() {
                        setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        setLoadingIndicator(false);
                    }
                }));
    }

    /**
     * GONE takes the overlay out of the layout while no request is running.
     */
    public void setLoadingIndicator(boolean active) {
        if (active) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    public void onLoginSuccess(WxLoginResponse response) {
        WxLoginResponse.Response.Result result = response.response.result;
        // A successful reply without a result does nothing: no token is stored and the screen
        // stays open.
        if (result != null) {
            AppPrefs.setToken(result.token);
            // The token is stored first, then posted with 0 as the LoginEvent's first argument,
            // and then the screen closes.
            RxBus.getInstance().post(new LoginEvent(0, response.response.result.token));
            finish();
        }
    }
}
