/*
 * Runs a login screen with two paged forms, a code sign-in by phone and a password sign-in, plus a
 * WeChat sign-in through the Umeng SDK. Clicks check the input, show a loading view and hand the
 * request to a presenter. The presenter reports back through onLoginResponse,
 * onCheckOpenIdResponse and onUserInfoResponse. A successful login stores the token, posts login
 * events on RxBus and fetches the user profile. The profile response saves the profile to AppPrefs
 * and closes the screen.
 */
package com.misaza.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.NoCopySpan;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.base.BaseFragment;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.response.CheckOpenIdResponse;
import com.misaza.app.data.response.LoginResponse;
import com.misaza.app.data.response.UserInfoResponse;
import com.misaza.app.rxbus.FirstLoginEvent;
import com.misaza.app.rxbus.LoginEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.util.Base64Utils;
import com.misaza.app.util.EventUtil;
import com.misaza.app.util.TabStyler;
import com.misaza.app.util.ToastUtils;
import com.misaza.app.web_container.WebActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginContractView, LoginDynamicFragment.OnSendCodeListener {
    /**
     * Boolean intent extra; when true, a successful code or password login in onLoginResponse also
     * posts FirstLoginEvent(true, false).
     */
    public static final String FIRST_LOGIN_COIN_EXTRA = "isShowFirstLoginCoin";
    /**
     * When true, onLoginResponse posts FirstLoginEvent(false, true); both extras may be set at
     * once, which gives two events.
     */
    public static final String FIRST_LOGIN_COIN_OF_MORE_EXTRA = "isShowFirstLoginCoinOfMore";
    /**
     * Length of the resend lock; startCountdown shows the label going from 60s down to 0s.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * Assigned only by onResult2, which rejects null.
     */
    private LoginContract.LoginContractPresenter presenter;
    /**
     * Filled by the binding class; used for the countdown text and for the privacy link colour.
     */
    @BindColor(R.color.gray_7c)
    int grayB5;
    @BindColor(R.color.orange_ff8125)
    int indicatorColor;
    @BindColor(R.color.gray_666)
    int tabTextColorNormal;
    @BindColor(R.color.black_333)
    int tabTextColorSelected;
    @BindColor(R.color.white_misaza)
    int white;
    /**
     * Restores the get-code label colour when the countdown completes.
     */
    @BindColor(R.color.red_ff3838)
    int orangeColor;
    @BindString(R.string.tab_title_dynamic)
    String dynamicTabTitle;
    @BindString(R.string.tab_title_account)
    String accountTabTitle;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tl_title)
    TabLayout tlTitle;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.loading_progress)
    View loadingProgress;
    @BindView(R.id.tv_get_identify_code)
    TextView tvGetIdentifyCode;
    @BindView(R.id.et_cell_phone)
    EditText etCellPhone;
    @BindView(R.id.et_identify_code)
    EditText etIdentifyCode;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    /**
     * Page order for the adapter: index 0 is dynamicFragment and index 1 is accountFragment;
     * login() compares the pager position against this list.
     */
    private List<BaseFragment> fragments;
    /**
     * Parallel to fragments: tabTitles[i] labels fragments[i].
     */
    private String[] tabTitles;
    private LoginAccountFragment accountFragment;
    private LoginDynamicFragment dynamicFragment;
    private LoginPagerAdapter pagerAdapter;
    /**
     * Umeng auth result from the last WeChat authorization; goBindWx reads unionid, openid,
     * gender, name and iconurl from it.
     */
    private Map<String, String> thirdPartyInfo;

    /**
     * Locks the get-code label and counts down once a second. interval emits 0..60 (take 61),
     * which map to 60..0, so the label reads 60s, 59s ... 0s over about 60 seconds; after that the
     * completion action unlocks it.
     */
    public void startCountdown() {
        tvGetIdentifyCode.setEnabled(false);
        // interval ticks on a background scheduler, so observeOn below moves the label updates to
        // the main thread; the subscription goes to addDisposable from BaseActivity.
        addDisposable(Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(COUNTDOWN_SECONDS + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns tick n into the seconds left: tick 0 gives 60 and tick 60 gives 0.
                        return COUNTDOWN_SECONDS - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvGetIdentifyCode.setText(aLong + "s");
                        // Disabled again on each tick, so the label stays locked for the whole
                        // count.
                        tvGetIdentifyCode.setEnabled(false);
                        tvGetIdentifyCode.setTextColor(grayB5);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only after the 61st value; until then the disabled label does not
                        // take clicks, so no second code request can start.
                        tvGetIdentifyCode.setEnabled(true);
                        tvGetIdentifyCode.setText(R.string.action_get_identify_code);
                        tvGetIdentifyCode.setTextColor(orangeColor);
                    }
                })
                .subscribe());
    }

    /**
     * Styles the tabs that setupWithViewPager created, passing sizes and margins to TabStyler as
     * plain numbers.
     */
    private void setupTabLayout() {
        new TabStyler.Builder(tlTitle)
                .setIndicatorColor(indicatorColor)
                .setIndicatorHeight(6)
                .setIndicatorWidth(60)
                .setLeftMargin(20)
                .setIndicatorDrawable(R.drawable.bg_tab_orange)
                .setUnselectedTextColor(tabTextColorNormal)
                .setSelectedTextColor(tabTextColorSelected)
                .setSelectedBold(true)
                .setIndicatorMargin(0)
                .setTabPadding(20)
                .build();
    }

    @Override
    public void onResult2(LoginContract.LoginContractPresenter presenter) {
        this.presenter = Objects.requireNonNull(presenter, "presenter cannot be null!");
    }

    @Override
    public void setLoadingIndicator(boolean loading) {
        // The GIF is loaded on every call, whether the view is being shown or hidden; only the
        // visibility of loadingProgress depends on the flag.
        Glide.with(this)
                .asGif()
                .load(R.drawable.gif_loading)
                .into(ivLoading);
        if (loading) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onLoginResponse(LoginResponse response) {
        // A null result counts as a failed login, and the header message is shown instead.
        if (response.response.result != null) {
            AppPrefs.setToken(response.response.result.token);
            // Other screens learn of the login through RxBus before the profile is fetched.
            RxBus.getInstance().post(new LoginEvent(0, response.response.result.token));
            if (getIntent().getBooleanExtra(FIRST_LOGIN_COIN_EXTRA, false)) {
                RxBus.getInstance().post(new FirstLoginEvent(true, false));
            }
            if (getIntent().getBooleanExtra(FIRST_LOGIN_COIN_OF_MORE_EXTRA, false)) {
                RxBus.getInstance().post(new FirstLoginEvent(false, true));
            }
            // The profile fetch answers in onUserInfoResponse, which closes the screen.
            presenter.fetchUserInfo(response.response.result.token);
        } else {
            showToast(response.responseHeader.message);
        }
    }

    @Override
    public void onCheckOpenIdResponse(CheckOpenIdResponse response) {
        // Only a successful header continues; a success with a null result does nothing in this
        // method.
        if (response.isSuccess()) {
            if (response.response.result != null) {
                // The token field doubles as a marker. The literal no_user means the WeChat
                // account has no linked user, so the screen switches to the bind flow instead of
                // logging in.
                if ("no_user".equals(response.response.result.token)) {
                    goBindWx();
                } else {
                    AppPrefs.setToken(response.response.result.token);
                    // Here the profile fetch starts before the LoginEvent is posted, the reverse
                    // of the order in onLoginResponse.
                    presenter.fetchUserInfo(response.response.result.token);
                    RxBus.getInstance().post(new LoginEvent(0, response.response.result.token));
                }
            }
        } else {
            showToast(response.responseHeader.message);
        }
    }

    @OnClick({R.id.ll_wechat, R.id.tv_login, R.id.tv_get_identify_code, R.id.iv_back, R.id.tv_protocol, R.id.iv_avatar})
    public void onViewClicked(View view) {
        // Each id in the annotation maps to one branch; tv_login records an event through
        // EventUtil and then lets login() pick the form.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_identify_code:
                requestIdentifyCode();
                break;
            case R.id.tv_login:
                EventUtil.onEvent(this, "wode_zhucedenglu");
                login();
                break;
            case R.id.ll_wechat:
                startWechatLogin();
                break;
            case R.id.tv_protocol:
                // A click on the protocol text flips the agreement box, which loginByPhone and
                // startWechatLogin need ticked before they send anything.
                cbProtocol.setChecked(!cbProtocol.isChecked());
                break;
            default:
        }
    }

    @Override
    public void onSendCodeSuccess() {
        startCountdown();
    }

    @Override
    public void onSendCode(String cellPhone) {
        if (TextUtils.isEmpty(cellPhone)) {
            showToast("请输入手机号");
            return;
        }
        setLoadingIndicator(true);
        presenter.sendIdentifyCode(cellPhone);
    }

    /**
     * Reads the outer fragments and tabTitles fields directly, so initViewPager must fill both
     * before it calls setAdapter.
     */
    private class LoginPagerAdapter extends FragmentPagerAdapter {

        LoginPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Serves the instances built in initViewPager, so each position always maps to the
            // same fragment object held in the activity's fields.
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Opens the privacy statement page in WebActivity, passing its address in the url extra.
     */
    private void openPrivacyAgreement() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://wap.company.example/m/privacyagreement");
        startActivity(intent);
    }

    /**
     * Non-static, so each span refers to this activity; onDetachedFromWindow clears the text to
     * let go of it. NoCopySpan keeps the span out of copies of the text.
     */
    private class ProtocolClickableSpan extends ClickableSpan implements NoCopySpan {

        @Override
        public void onClick(View widget) {
            openPrivacyAgreement();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link gray and underlined instead of in the default link colour.
            super.updateDrawState(ds);
            ds.setColor(grayB5);
            ds.setUnderlineText(true);
        }
    }

    private void startWechatLogin() {
        // Authorization starts only when the agreement box is ticked.
        if (!cbProtocol.isChecked()) {
            showToast("请勾选用户协议");
            return;
        }
        UMShareConfig shareConfig = new UMShareConfig();
        // Tells the SDK to run authorization when user info is requested.
        shareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI shareAPI = UMShareAPI.get(this);
        shareAPI.setShareConfig(shareConfig);
        UMAuthListener authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                com.blankj.ALog.d(share_media);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                com.blankj.ALog.d(map);
                // Kept for goBindWx, in case the server reports no linked user.
                thirdPartyInfo = map;
                String openId = map.get("openid");
                // Continues through checkOpenId, whose reply arrives in onCheckOpenIdResponse.
                loginWithOpenId(openId);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Errors and cancellations are only logged: no toast is shown and the loading view
                // is not touched.
                throwable.printStackTrace();
                com.blankj.ALog.d(share_media, throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                com.blankj.ALog.d(share_media);
            }
        };
        shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    private void login() {
        // The page on show decides the form: the account page logs in by password.
        if (vpContent.getCurrentItem() == fragments.indexOf(accountFragment)) {
            checkAccountLogin();
            return;
        }
        // Any page other than the account page, here page 0, logs in with phone and code;
        // fragments.indexOf(accountFragment) is 1.
        loginByPhone();
    }

    private void showUserProtocol() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://static.company.example/newstatic/companypc/cityweb2016/protocolInfo/customer/pc/userServiceProtocolInfo/userServiceText.html");
        startActivity(intent);
    }

    /**
     * Checks the activity's own phone field, not the fragment's; an empty field stops with a toast
     * before the loading view is shown.
     */
    private void requestIdentifyCode() {
        if (TextUtils.isEmpty(etCellPhone.getText())) {
            showToast("请输入手机号");
            return;
        }
        setLoadingIndicator(true);
        presenter.sendIdentifyCode(etCellPhone.getText().toString());
    }

    private void initViewPager() {
        // The dynamic (code) page comes first, the account (password) page second.
        tabTitles = new String[]{dynamicTabTitle, accountTabTitle};
        // The fragments are built once here, and the adapter keeps serving these same instances.
        fragments = new ArrayList<>();
        dynamicFragment = LoginDynamicFragment.newInstance("", "");
        accountFragment = LoginAccountFragment.newInstance("", "");
        fragments.add(dynamicFragment);
        fragments.add(accountFragment);
        pagerAdapter = new LoginPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from getPageTitle, so tabTitles must be set before
        // this call.
        tlTitle.setupWithViewPager(vpContent);
        setupTabLayout();
    }

    private void initProtocolText() {
        String text = "我已阅读并同意《个人信息保护声明》";
        // The text is 17 characters long: seven before 《, 《 at index 7, the eight-character title
        // at 8..15 and 》 at 16. Start 8 and end length-1 = 16 (exclusive) therefore select exactly
        // the title.
        SpannableString spannableString = new SpannableString(text);
        // the link covers the title between the book-title marks
        spannableString.setSpan(new ProtocolClickableSpan(), 8, spannableString.length() - 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        tvProtocol.setText(spannableString);
        // LinkMovementMethod lets the span receive taps; without it the link is drawn but cannot
        // be clicked.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initViewPager and initProtocolText, which use the bound views,
        // colours and strings.
        ButterKnife.bind(this);
        initViewPager();
        initProtocolText();
        // The instance is not kept here. The presenter field is assigned only through
        // onResult2, so no presenter call may run before this line.
        new LoginPresenter(this);
        // Hides the loading view at start; the call also starts the GIF load.
        setLoadingIndicator(false);
        rlLogin.setBackgroundColor(white);
    }

    /**
     * Reads both values from the account page and stops at the first empty one, each with its own
     * toast.
     */
    private void checkAccountLogin() {
        String account = accountFragment.getAccount();
        String password = accountFragment.getPassword();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShortRes(R.string.error_empty_account);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortRes(R.string.error_empty_password);
            return;
        }
        setLoadingIndicator(true);
        presenter.loginAccount(account, password);
    }

    private void loginWithOpenId(String openId) {
        // The server receives the openid Base64-encoded, not raw.
        openId = Base64Utils.encode(openId);
        presenter.checkOpenId(openId);
    }

    /**
     * Checks run in order: phone, then code, then agreement box. An empty code shows the
     * empty-password message.
     */
    private void loginByPhone() {
        if (TextUtils.isEmpty(etCellPhone.getText())) {
            ToastUtils.showShortRes(R.string.error_empty_account);
            return;
        }
        if (TextUtils.isEmpty(etIdentifyCode.getText())) {
            ToastUtils.showShortRes(R.string.error_empty_password);
            return;
        }
        if (!cbProtocol.isChecked()) {
            showToast("请勾选用户协议");
            return;
        }
        setLoadingIndicator(true);
        presenter.loginFast(etCellPhone.getText().toString(), etIdentifyCode.getText().toString());
    }

    @Override
    protected void onDestroy() {
        presenter.onAction();
        super.onDestroy();
    }

    private void goBindWx() {
        // Passes the WeChat profile from the last authorization to the bind screen; a key missing
        // from the map gives a null extra.
        Intent intent = new Intent(this, BindWxActivity.class);
        intent.putExtra("unionId", thirdPartyInfo.get("unionid"));
        intent.putExtra("openId", thirdPartyInfo.get("openid"));
        intent.putExtra("gender", thirdPartyInfo.get("gender"));
        intent.putExtra("nick", thirdPartyInfo.get("name"));
        intent.putExtra("head", thirdPartyInfo.get("iconurl"));
        startActivity(intent);
        // Finishing here means going back from the bind screen does not return to this screen.
        finish();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the text releases the span, which refers to this activity.
        if (tvProtocol != null) {
            tvProtocol.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng SDK, which handles the results of its own
        // flows.
        UMShareAPI shareAPI = UMShareAPI.get(this);
        shareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUserInfoResponse(UserInfoResponse response) {
        // Profile fields are saved only on status 200 with a full body, but the screen closes in
        // every case, also after a failed fetch.
        if (response.responseHeader.status == 200) {
            if (response.response != null && response.response.result != null) {
                AppPrefs.setUserId(response.response.result.id);
                AppPrefs.setNick(response.response.result.nick);
                AppPrefs.setUserAvatar(response.response.result.head);
                AppPrefs.setPhoneNo(response.response.result.phone);
                AppPrefs.setOpenId(response.response.result.appOpenid);
                AppPrefs.setWxNick(response.response.result.appWxNick);
            }
        }
        finish();
    }

}
