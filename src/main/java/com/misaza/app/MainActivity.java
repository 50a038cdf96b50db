/*
 * Hosts the app's five-tab main screen. A bottom bar switches fragments inside one container, and
 * each tab's fragment is created the first time its tab is chosen, then hidden or shown by tag so
 * it stays alive. Every tab change goes through selectTab, whether it comes from a click, a
 * ChangeTabEvent on the RxBus, an "index" intent extra or startup; selectTab keeps currentTab, the
 * tab text states and the Lottie icons in step. Link data arrives through handleDeepLink and the
 * Umeng link listener, which open content screens, post a home channel event or store a popup id
 * that getPopupId exposes. The network receiver lives from onResume to onPause, and the WeChat
 * refresh receiver from onCreate to onDestroy.
 */
package com.misaza.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.UserApiService;
import com.misaza.app.data.net.NetWorkStateChangeReceiver;
import com.misaza.app.home.HomeFragment;
import com.misaza.app.rxbus.ChangeTabEvent;
import com.misaza.app.rxbus.FollowEvent;
import com.misaza.app.rxbus.HomeGoTopEvent;
import com.misaza.app.rxbus.HomeUpdateChannelEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.rxbus.SetTopEvent;
import com.misaza.app.ui.content.FindPictureActivity;
import com.misaza.app.ui.content.video.VideoActivity;
import com.misaza.app.ui.main.CarFragment;
import com.misaza.app.ui.main.LiveListFragment;
import com.misaza.app.ui.my.MyFragment;
import com.misaza.app.ui.web.ArticleContentActivity;
import com.misaza.app.ui.web.EventWebFragment;
import com.misaza.app.ui.web.LiveWebActivity;
import com.misaza.app.util.AppManager;
import com.misaza.app.util.EventUtil;
import com.misaza.app.util.SpUtils;
import com.misaza.app.util.ToastUtils;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.TaskCompleteResponse;
import com.umeng.message.PushAgent;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Views marked with BindView stay null until ButterKnife.bind runs in onCreate, so nothing may
 * touch them before that call.
 */
public class MainActivity extends BaseActivity {
    /**
     * One shared click listener is set on all five bottom-bar containers, and its switch on the
     * view id maps them to tab indexes 0 to 4.
     */
    @BindView(R.id.cl_main_bottom_home)
    ConstraintLayout clMainBottomHome;
    @BindView(R.id.cl_main_bottom_event)
    ConstraintLayout clMainBottomEvent;
    @BindView(R.id.cl_main_bottom_car)
    ConstraintLayout clMainBottomCar;
    @BindView(R.id.cl_main_bottom_live)
    ConstraintLayout clMainBottomLive;
    @BindView(R.id.cl_main_bottom_mine)
    ConstraintLayout clMainBottomMine;

    /**
     * A null field means that tab's fragment has not been added yet, and hideAllFragments skips
     * it. selectTab and recreation in onCreate reload these fields from the FragmentManager by
     * tag.
     */
    private HomeFragment homeFragment;
    private EventWebFragment eventWebFragment;
    private CarFragment carFragment;
    private LiveListFragment liveListFragment;
    private MyFragment myFragment;

    private FragmentManager fragmentManager;
    /**
     * The field is static, so the last value outlives this activity instance and can be read
     * through getPopupId. It holds the popup id parsed from a "/MainActivity" link, or 0 if no
     * such link has been parsed.
     */
    private static int popupId; // 链接参数中的首页弹窗id

    /**
     * updateTabSelection sets exactly one of these to selected for indexes 0 to 4, and none for
     * any other index.
     */
    @BindView(R.id.tv_main_home)
    TextView tvMainHome;
    @BindView(R.id.tv_main_event)
    TextView tvMainEvent;
    @BindView(R.id.tv_main_car)
    TextView tvMainCar;
    @BindView(R.id.tv_main_live)
    TextView tvMainLive;
    @BindView(R.id.tv_main_mine)
    TextView tvMainMine;

    // 底部导航Lottie动画视图
    @BindView(R.id.lottie_home)
    LottieAnimationView lottieHome;
    @BindView(R.id.lottie_event)
    LottieAnimationView lottieEvent;
    @BindView(R.id.lottie_car)
    LottieAnimationView lottieCar;
    @BindView(R.id.lottie_live)
    LottieAnimationView lottieLive;
    @BindView(R.id.lottie_mine)
    LottieAnimationView lottieMine;

    /**
     * Holds 0 for home, 1 for event, 2 for car, 3 for live or 4 for mine. onKeyDown and
     * onActivityResult branch on it, and selectTab stores whatever index it receives, even one
     * outside that range.
     */
    private int currentTab = 0;
    private NetWorkStateChangeReceiver networkReceiver;
    /**
     * Set to this in onCreate and used by the link listener for its Umeng calls.
     */
    private Context context;
    private UserApiService repository = new UserApiService();
    private IWXAPI wxApi;
    /**
     * Kept so onDestroy can unregister it; it stays null until registerWechat runs.
     */
    private BroadcastReceiver wxRegisterReceiver;

    @BindView(R.id.iv_home_up)
    ImageView ivHomeUp;
    /**
     * Stays true while ivHomeUp is visible. In that state a tap on the home tab posts
     * HomeGoTopEvent instead of reselecting the tab, and topTag echoes the tag of the latest
     * SetTopEvent.
     */
    private boolean homeUpShown = false;
    private int topTag = 0;

    /**
     * 根据 intent 的 "index" 字段切换到对应 tab
     */
    private void selectTabFromIntent() {
        // This is the newest intent, because onNewIntent calls setIntent before calling this
        // method.
        Intent intent = getIntent();
        int index = intent.getIntExtra("index", -1);
        // A missing extra gives -1 and changes nothing. For example, index 3 selects the live tab,
        // while index 5 is ignored and the current tab stays.
        if (index >= 0 && index < 5) {
            selectTab(index);
        }
    }

    public static int getPopupId() {
        return popupId;
    }

    /**
     * Hides every tab fragment created so far in one transaction. selectTab commits a second
     * transaction right after this one to show or add the chosen fragment; commits run in order,
     * so the chosen fragment ends up as the only visible one.
     */
    private void hideAllFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (carFragment != null) {
            transaction.hide(carFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
        if (liveListFragment != null) {
            transaction.hide(liveListFragment);
        }
        if (eventWebFragment != null) {
            transaction.hide(eventWebFragment);
        }
        transaction.commit();
    }

    private void selectHomeTab() {
        selectTab(0); // 默认选择
    }

    /**
     * 处理深度链接
     */
    private void handleDeepLink() {
        // Only a data URI whose path is "/liveplay" is acted on here; other paths do nothing in
        // this method.
        Uri data = getIntent().getData();
        if (data != null) {
            String path = data.getPath();
            switch (path) {
                case "/liveplay":
                    openLiveWeb(data);
                    break;
            }
        }
    }

    /**
     * Copies the "url" query parameter into the "url" extra for LiveWebActivity. If the parameter
     * is absent, getQueryParameter returns null and the extra is null.
     */
    private void openLiveWeb(Uri data) {
        // 解析参数
        String url = data.getQueryParameter("url");
        // 打开对应的 Live 页面
        Intent intent = new Intent(this, LiveWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    // 上报完成关注作者任务
    private void requestFollowAuthor() {
        // Called on each FollowEvent. It reports the "FOLLOW_AUTHOR" task with the stored token:
        // the request runs on the IO scheduler, the reply is handled on the main thread, and the
        // subscription goes to addDisposable. Errors are only printed.
        addDisposable(repository.completeTask(AppPrefs.getToken(), "FOLLOW_AUTHOR")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AbsResponse<TaskCompleteResponse>>() {
                    @Override
                    public void onNext(AbsResponse<TaskCompleteResponse> absResponse) {
                        if (absResponse.isSuccess()) {
                            TaskCompleteResponse response = absResponse.getResponse();
                            response.getResult();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void registerWechat() {
        // Registers the app id once now. The receiver below registers it again each time the
        // refresh broadcast arrives, so the registration is renewed without restarting the screen.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), AppPrefs.wxAppId, true);
        wxApi.registerApp(AppPrefs.wxAppId);

        wxRegisterReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                com.blankj.ALog.d("\u52a8\u6001\u76d1\u542c\u5fae\u4fe1\u542f\u52a8\u5e7f\u64ad\u8fdb\u884c\u6ce8\u518c\u5230\u5fae\u4fe1");
                wxApi.registerApp(AppPrefs.wxAppId);
            }
        };
        registerReceiver(wxRegisterReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void registerNetworkReceiver() {
        // A single receiver instance is reused across onResume calls, so onPause can unregister
        // the same object that was registered.
        if (networkReceiver == null) {
            networkReceiver = new NetWorkStateChangeReceiver();
        }
        // Listens for general connectivity changes plus two Wi-Fi state actions.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(networkReceiver, filter);
    }

    private void subscribeEvents() {
        // Sets up three RxBus subscriptions, each kept through addDisposable. Each error consumer
        // only prints the stack trace.
        addDisposable(RxBus.getInstance().observeType(SetTopEvent.class)
                .subscribe(new Consumer<SetTopEvent>() {
                    @Override
                    public void accept(SetTopEvent setTopEvent) throws Exception {
                        // Stores the event's tag for the next home-tab tap, then shows or hides
                        // the up button. INVISIBLE keeps the button's layout space.
                        topTag = setTopEvent.tag;
                        if (setTopEvent.isShow) {
                            ivHomeUp.setVisibility(View.VISIBLE);
                            homeUpShown = true;
                        } else {
                            ivHomeUp.setVisibility(View.INVISIBLE);
                            homeUpShown = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));


        // The index goes to selectTab without a range check. An index outside 0 to 4 hides all
        // fragments, deselects every tab and shows nothing.
        addDisposable(RxBus.getInstance().observeType(ChangeTabEvent.class)
                .subscribe(new Consumer<ChangeTabEvent>() {
                    @Override
                    public void accept(ChangeTabEvent changeTabEvent) throws Exception {
                        selectTab(changeTabEvent.index);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));

        // Each FollowEvent starts its own task report, so two events send two requests.
        addDisposable(RxBus.getInstance().observeType(FollowEvent.class)
                .subscribe(new Consumer<FollowEvent>() {
                    @Override
                    public void accept(FollowEvent followEvent) throws Exception {
                        requestFollowAuthor();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    private void showHomePopup() {
        // Applies popupId only if the home fragment already exists. Otherwise the value just stays
        // in the static field, where getPopupId can read it.
        if (homeFragment != null) {
            homeFragment.setCurrentPosition(popupId);
        }
    }

    /**
     * The order is fixed: store the index, hide everything, update the bar, then show or add the
     * target. The tags "home", "event", "choose", "live" and "my" must match the lookups in
     * onCreate. Each selection also records an analytics event through EventUtil.
     */
    private void selectTab(int index) {
        currentTab = index;
        hideAllFragments();

        // 更新底部导航状态
        updateTabSelection(index);

        // 显示对应的 Fragment
        switch (index) {
            case 0:
                // Looking the fragment up by tag, not by field, reuses a fragment the system
                // restored after recreation instead of adding a second copy to the container.
                if ((homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home")) == null) {
                    homeFragment = HomeFragment.Companion.newInstance();
                    fragmentManager.beginTransaction().add(R.id.main_container, homeFragment, "home").commit();
                } else {
                    fragmentManager.beginTransaction().show(homeFragment).commit();
                }
                EventUtil.onEvent(this, "daohang_index");
                break;
            case 1:
                if ((eventWebFragment = (EventWebFragment) fragmentManager.findFragmentByTag("event")) == null) {
                    eventWebFragment = EventWebFragment.Companion.newInstance();
                    fragmentManager.beginTransaction().add(R.id.main_container, eventWebFragment, "event").commit();
                } else {
                    fragmentManager.beginTransaction().show(eventWebFragment).commit();
                }
                EventUtil.onEvent(this, "daohang_huodong_click");
                break;
            case 2:
                if ((carFragment = (CarFragment) fragmentManager.findFragmentByTag("choose")) == null) {
                    carFragment = CarFragment.newInstance();
                    fragmentManager.beginTransaction().add(R.id.main_container, carFragment, "choose").commit();
                } else {
                    fragmentManager.beginTransaction().show(carFragment).commit();
                }
                EventUtil.onEvent(this, "daohang_xuanche");
                break;
            case 3:
                if ((liveListFragment = (LiveListFragment) fragmentManager.findFragmentByTag("live")) == null) {
                    liveListFragment = LiveListFragment.Companion.newInstance();
                    fragmentManager.beginTransaction().add(R.id.main_container, liveListFragment, "live").commit();
                } else {
                    fragmentManager.beginTransaction().show(liveListFragment).commit();
                }
                EventUtil.onEvent(this, "daohang_zhibo_click");
                break;
            case 4:
                if ((myFragment = (MyFragment) fragmentManager.findFragmentByTag("my")) == null) {
                    myFragment = MyFragment.Companion.newInstance();
                    fragmentManager.beginTransaction().add(R.id.main_container, myFragment, "my").commit();
                } else {
                    fragmentManager.beginTransaction().show(myFragment).commit();
                }
                EventUtil.onEvent(this, "daohang_wode");
                break;
        }
    }

    /**
     * Plays the icon animation of the selected tab. Every other icon is cancelled and rewound to
     * frame 0, so its animation starts from the beginning the next time its tab is selected.
     */
    private void updateTabSelection(int selectedIndex) {
        // 更新底部导航文本状态
        tvMainHome.setSelected(selectedIndex == 0);
        tvMainEvent.setSelected(selectedIndex == 1);
        tvMainCar.setSelected(selectedIndex == 2);
        tvMainLive.setSelected(selectedIndex == 3);
        tvMainMine.setSelected(selectedIndex == 4);

        // 控制Lottie动画
        if (selectedIndex == 0) {
            lottieHome.playAnimation();
        } else {
            lottieHome.cancelAnimation();
            lottieHome.setFrame(0);
            // Leaving the home tab hides the up button with GONE and clears homeUpShown. A later
            // home tap then selects the tab instead of posting a go-top event.
            ivHomeUp.setVisibility(View.GONE);
            homeUpShown = false;
        }
        if (selectedIndex == 1) {
            lottieEvent.playAnimation();
        } else {
            lottieEvent.cancelAnimation();
            lottieEvent.setFrame(0);
        }
        if (selectedIndex == 2) {
            lottieCar.playAnimation();
        } else {
            lottieCar.cancelAnimation();
            lottieCar.setFrame(0);
        }
        if (selectedIndex == 3) {
            lottieLive.playAnimation();
        } else {
            lottieLive.cancelAnimation();
            lottieLive.setFrame(0);
        }
        if (selectedIndex == 4) {
            lottieMine.playAnimation();
        } else {
            lottieMine.cancelAnimation();
            lottieMine.setFrame(0);
        }
    }

    /**
     * The field is not cleared here, so the next onResume registers the same instance again.
     */
    private void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 1000 with RESULT_OK is handled here, and it skips super. The order
        // number comes from the "pay-order-no" extra, or is null without data. It is appended to a
        // fixed page address, for example "A1" gives a query ending in orderNo=A1, and that page
        // loads only while the event tab is current.
        if (1000 == requestCode && Activity.RESULT_OK == resultCode) {
            String orderNo = data != null ? data.getStringExtra("pay-order-no") : null;
            if (currentTab == 1 && eventWebFragment != null) {
                eventWebFragment.loadUrl2("https://m.autodeal.example/fission/#/fission/order/buySuccess?source=24&orderNo=" + orderNo);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Makes the status bar translucent before the layout is set.
        QMUIStatusBarHelper.translucent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before any bound view is used, including by selectHomeTab further
        // down.
        ButterKnife.bind(this);
        MainActivity.this.context = this;
        fragmentManager = getSupportFragmentManager();

        // After recreation, the fields are refilled from the restored fragments so
        // hideAllFragments can hide them; the home tab is still selected below, whichever tab was
        // active before.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home");
            carFragment = (CarFragment) fragmentManager.findFragmentByTag("choose");
            myFragment = (MyFragment) fragmentManager.findFragmentByTag("my");
            liveListFragment = (LiveListFragment) fragmentManager.findFragmentByTag("live");
            eventWebFragment = (EventWebFragment) fragmentManager.findFragmentByTag("event");
        }

        // 底部导航点击事件
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cl_main_bottom_home:
                        // While the up button is showing, a home tap posts HomeGoTopEvent with the
                        // latest topTag and hides the button, and selectTab is not called.
                        if (homeUpShown) {
                            RxBus.getInstance().post(new HomeGoTopEvent(true, topTag));
                            homeUpShown = false;
                            ivHomeUp.setVisibility(View.INVISIBLE);
                        } else {
                            selectTab(0);
                        }
                        break;
                    case R.id.cl_main_bottom_event:
                        selectTab(1);
                        break;
                    case R.id.cl_main_bottom_car:
                        selectTab(2);
                        break;
                    case R.id.cl_main_bottom_live:
                        selectTab(3);
                        break;
                    case R.id.cl_main_bottom_mine:
                        selectTab(4);
                        break;
                }
            }
        };

        clMainBottomHome.setOnClickListener(listener);
        clMainBottomCar.setOnClickListener(listener);
        clMainBottomEvent.setOnClickListener(listener);
        clMainBottomLive.setOnClickListener(listener);
        clMainBottomMine.setOnClickListener(listener);

        // The screen always starts on the home tab. The "index" extra is read only in onNewIntent.
        selectHomeTab();

        // Notifies the Umeng push SDK that the app has started.
        PushAgent.getInstance(MainActivity.this).onAppStart();

        // RxBus 订阅事件
        subscribeEvents();

        View rootView = findViewById(R.id.rl_main_root);
        // Pads the root view's bottom by the stable bottom inset so the bottom bar sits above the
        // system navigation bar. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView().getRootView(), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // 底部留出系统栏高度
                rootView.setPadding(0, 0, 0, insets.getStableInsetBottom());
                return insets;
            }
        });

        // 处理深度链接
        handleDeepLink();
        // 注册到微信
        registerWechat();
        // Hands a link URI from the starting intent to Umeng, with umLinkListener as the callback.
        Uri data = getIntent().getData();
        if (data != null) {
            MobclickLink.handleUMLinkURI(this, data, umLinkListener);
        }
        // 是否获取过安装参数,获取过就不再获取
        if (!SpUtils.getBoolean("key_Has_Get_InstallParams", false)) {
            // The flag is set only inside onInstall, so every onCreate asks again for install
            // parameters until an onInstall callback has run once.
            MobclickLink.getInstallParams(context, umLinkListener);
        }
    }


    @Override
    protected void onDestroy() {
        // Calls complete on the shared RxBus instance and unregisters the WeChat receiver; the
        // network receiver is already removed in onPause.
        super.onDestroy();
        RxBus.getInstance().complete();
        if (wxRegisterReceiver != null) {
            unregisterReceiver(wxRegisterReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the event tab, web history is tried first. Otherwise a back press counts as a first
        // press if more than 2000 ms have passed since the recorded press. For example, presses at
        // 0 and 1500 ms exit the app, while presses at 0 and 2500 ms show the toast twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (currentTab == 1) {
                if (eventWebFragment != null && eventWebFragment.tryGoBackInWeb()) {
                    return true;
                }
            }
            // The switch has only a default branch, so every tab takes the double-press path.
            switch (currentTab) {
                default:
                    final long currentTimeMillis = System.currentTimeMillis();
                    // lastBackPressTime starts at 0, so the first back press after launch always
                    // shows the toast and records the time.
                    if (currentTimeMillis - this.lastBackPressTime > 2000L) {
                        ToastUtils.showShort("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
                        this.lastBackPressTime = currentTimeMillis;
                    } else {
                        // Clears the network tip flag before AppManager exits the app.
                        AppPrefs.setNetworkTip(false);
                        AppManager.getInstance().exitApp();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run first, so handleDeepLink and selectTabFromIntent read this new intent
        // and not the one that started the activity.
        setIntent(intent);
        handleDeepLink();
        selectTabFromIntent();
        Uri data = intent.getData();
        if (data != null) {
            MobclickLink.handleUMLinkURI(this, data, umLinkListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Together with onResume, this limits network broadcasts to the time the screen is in the
        // foreground.
        unregisterNetworkReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerNetworkReceiver();
    }

    /**
     * Holds the install parameters from the latest onInstall that had a non-empty map. onLink
     * consults them after handling each link's own path.
     */
    private HashMap<String, String> installParams;
    private long lastBackPressTime = 0;
    /**
     * Passed to every Umeng link call in this class.
     */
    UMLinkListener umLinkListener = new UMLinkListener() {
        @Override
        public void onInstall(HashMap<String, String> map, Uri uri) {
            // An empty map leaves any earlier installParams in place.
            System.out.println(uri.toString());
            if (!map.isEmpty()) {
                installParams = map;
            } else {
                System.out.println("autodeal install \u672a\u5339\u914d\u5230\u5b89\u88c5\u53c2\u6570");
            }
            // A non-empty URI from the install callback is sent back through handleUMLinkURI with
            // this same listener. The handled flag is then saved, so the install query in onCreate
            // stops.
            if (!uri.toString().isEmpty()) {
                MobclickLink.handleUMLinkURI(context, uri, umLinkListener);
            }
            // 保存已获取
            SpUtils.putBoolean2("key_Has_Get_InstallParams", true);
        }

        @Override
        public void onLink(String path, HashMap<String, String> map) {
            // These defaults apply when a key is missing or fails to parse. For example, an
            // "/informationpage" link without content_type opens as an article, and a "/homepage"
            // link without typeid posts channel 1.
            int contentId = 1;
            int contentType = 1;
            int typeId = 1;
            String contentPath = "http://autodeal.example/";
            if (!path.isEmpty()) {
                switch (path) {
                    case "/informationpage"://内容详情页
                        if (!map.isEmpty()) {
                            // Each key is parsed in its own try block, so one bad value does not
                            // stop the others. For example, content_id "42" with content_type "3"
                            // opens VideoActivity with id 42, while content_id "x" keeps the
                            // default 1.
                            for (String key : map.keySet()) {
                                com.blankj.ALog.d("autodeal key: " + key + " value: " + map.get(key));
                                try {
                                    if (key.equals("content_id")) {
                                        contentId = Integer.parseInt(map.get(key));
                                    } else if (key.equals("content_type")) {
                                        contentType = Integer.parseInt(map.get(key));
                                    } else if (key.equals("content_path")) {
                                        contentPath = String.valueOf(map.get(key));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // ARTICLE("图文"),
                            // PICTURE("图集"),
                            // VIDEO("视频")
                            if (contentType == 1) {
                                ArticleContentActivity.Launcher.launch(MainActivity.this, contentPath, contentId, 0);
                            } else if (contentType == 2) {
                                startActivity(FindPictureActivity.Companion.newIntent(MainActivity.this, contentId, 0, 0));
                            } else if (contentType == 3) {
                                VideoActivity.Companion.start(MainActivity.this, contentId, 0);
                            }
                        }
                        break;
                    case "/homepage"://首页的子栏目
                        if (!map.isEmpty()) {
                            for (String key : map.keySet()) {
                                try {
                                    if (key.equals("typeid")) {
                                        typeId = Integer.parseInt(map.get(key));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The channel event is posted only when the link carried parameters;
                            // an empty map posts nothing.
                            RxBus.getInstance().post(new HomeUpdateChannelEvent(typeId));
                        }
                        break;
                    // The parsed popupId goes into the static field and, if the home fragment
                    // exists, straight to it.
                    case "/MainActivity"://首页弹窗
                        if (!map.isEmpty()) {
                            for (String key : map.keySet()) {
                                com.blankj.ALog.d("key: " + key + " value: " + map.get(key));
                                if (key.equals("popupId")) {
                                    try {
                                        popupId = Integer.parseInt(map.get(key));
                                        showHomePopup();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        break;
                }
            }
            // After the link's own path is handled, the stored install parameters are checked.
            // Their "path" value chooses among the same three actions, but content ids and typeid
            // are read from the current link map. Variables keep any values already parsed above,
            // so a key missing here keeps its earlier value.
            if (installParams != null && !installParams.isEmpty()) {
                for (String key : installParams.keySet()) {
                    com.blankj.ALog.d(key + " value: " + installParams.get(key));
                    System.out.println("autodeal install param key: " + key + " value: " + installParams.get(key));
                    if (key.equals("path")) {
                        String installPath = installParams.get(key);
                        switch (installPath) {
                            case "/informationpage"://内容详情页
                                if (!map.isEmpty()) {
                                    for (String keyTag : map.keySet()) {
                                        com.blankj.ALog.d("autodeal keyTemp: " + keyTag + " value: " + map.get(keyTag));
                                        try {
                                            if (keyTag.equals("content_id")) {
                                                contentId = Integer.parseInt(map.get(keyTag));
                                            } else if (keyTag.equals("content_type")) {
                                                contentType = Integer.parseInt(map.get(keyTag));
                                            } else if (keyTag.equals("content_path")) {
                                                contentPath = String.valueOf(map.get(keyTag));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // ARTICLE("图文"),
                                    // PICTURE("图集"),
                                    // VIDEO("视频")
                                    if (contentType == 1) {
                                        ArticleContentActivity.Launcher.launch(MainActivity.this, contentPath, contentId, 0);
                                    } else if (contentType == 2) {
                                        startActivity(FindPictureActivity.Companion.newIntent(MainActivity.this, contentId, 0, 0));
                                    } else if (contentType == 3) {
                                        VideoActivity.Companion.start(MainActivity.this, contentId, 0);
                                    }
                                }
                                break;
                            case "/homepage"://首页的子栏目
                                if (!map.isEmpty()) {
                                    for (String keyTag : map.keySet()) {
                                        try {
                                            if (keyTag.equals("typeid")) {
                                                typeId = Integer.parseInt(map.get(keyTag));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    RxBus.getInstance().post(new HomeUpdateChannelEvent(typeId));
                                }
                                break;
                            case "/MainActivity"://首页弹窗
                                // Unlike the other two branches, the popup branch reads popupId
                                // from the install parameters instead of the link map.
                                if (!installParams.isEmpty()) {
                                    for (String keyTag : installParams.keySet()) {
                                        if (keyTag.equals("popupId")) {
                                            try {
                                                popupId = Integer.parseInt(installParams.get(keyTag));
                                                showHomePopup();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        }

        // Link errors are ignored, and no fallback runs.
        @Override
        public void onError(String s) {

        }
    };
}
