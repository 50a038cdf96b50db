/*
 * Runs the car-choosing screen: a brand list grouped by index letters with a side letter bar,
 * header sections, condition filters, and a right-side drawer that lists the series of a tapped
 * brand. A ChooseContract presenter, received through onResult2, does the loading; loadData asks
 * it for brands, browsing history, conditions and header data, and it answers through the show*
 * callbacks, which fill brandMap, indexLetters and the adapters. Taps from both adapters come back
 * through onItemClicked, which either updates the selected level, displacement or price condition
 * or starts another activity. RxBus subscriptions made in onViewReady react to city changes,
 * network changes, saved scan records and message counts.
 */
package com.misaza.app.choose;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.misaza.app.R;
import com.misaza.app.base.BaseFragment;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.choose.adapter.ChooseAdapter;
import com.misaza.app.choose.adapter.SecondCarBrandAdapter;
import com.misaza.app.city.SelectCityActivity;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.entity.CarStyleEntity;
import com.misaza.app.data.entity.PopCarModelEntity;
import com.misaza.app.data.entity.SecondBrandEntity;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.CarStyleSearchResultCountResponse;
import com.misaza.app.data.response.ConditionResponse;
import com.misaza.app.data.response.PopCarModelListResponse;
import com.misaza.app.data.response.PopularBrandResponse;
import com.misaza.app.db.model.ScanRecord;
import com.misaza.app.home.HomeContentViewModel;
import com.misaza.app.login.LoginActivity;
import com.misaza.app.rxbus.ChangeCityEvent;
import com.misaza.app.rxbus.MessageCountEvent;
import com.misaza.app.rxbus.NetWorkChangeEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.rxbus.ScanEvent;
import com.misaza.app.search.ConditionSelectCarActivity;
import com.misaza.app.search.SearchActivity;
import com.misaza.app.ui.autoshow.AutoShowBeforeActivity;
import com.misaza.app.ui.car.CarModelActivity;
import com.misaza.app.ui.car.CarRankActivity;
import com.misaza.app.ui.car.CarStyleInfoActivity;
import com.misaza.app.ui.car.IPOCarActivity;
import com.misaza.app.ui.my.MessageActivity;
import com.misaza.app.ui.web.CommonWebActivity;
import com.misaza.app.util.DensityUtil;
import com.misaza.app.util.EventUtil;
import com.misaza.app.util.NetworkUtils;
import com.misaza.app.util.ToastUtils;
import com.misaza.app.widget.SideIndexBar;
import com.misaza.datalibrary.data.entity.CampaignInfoEntity;
import com.misaza.datalibrary.data.entity.CarBrandEntity;
import com.misaza.datalibrary.data.entity.CarConditionEntity;
import com.misaza.datalibrary.data.entity.ConditionsEntity;
import com.misaza.datalibrary.data.entity.CustomCondition;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.ChooseHeaderResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.functions.Consumer;

/**
 * 选车Fragment
 */
public class ChooseFragment extends BaseFragment implements ChooseContract.View2, OnItemClickListener,
        SideIndexBar.OnIndexChangedListener, LevelConditionDialogFragment.OnConditionSelectedListener,
        EmissionsConditionDialogFragment.OnConditionSelectedListener {
    /**
     * 滑动字母栏
     */
    @BindView(R.id.side_index_bar)
    SideIndexBar sideIndexBar;
    /**
     * 搜索栏
     */
    @BindView(R.id.tv_search_input)
    TextView tvSearchInput;
    /**
     * Brand list; per the note in onIndexSelected it shows 5 other rows before the first letter
     * group, which is why adapter positions and letter indexes differ by 5.
     */
    @BindView(R.id.rv_choose_brand)
    RecyclerView rvChooseBrand;
    /**
     * Series list for one brand, shown inside the drawer that showBrandCarList opens at the end
     * edge.
     */
    @BindView(R.id.rv_second_list)
    RecyclerView rvSecondList;
    /**
     * 滑动提示文字，显示当前选中的索引字母
     */
    @BindView(R.id.tv_choose_letter)
    TextView tvChooseLetter;
    /**
     * 城市名称
     */
    @BindView(R.id.tv_choose_city)
    TextView tvChooseCity;
    /**
     * 消息数量
     */
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    /**
     * 无网点击加载按钮
     */
    @BindView(R.id.tv_reload)
    TextView tvReload;
    /**
     * Offline panel; loadData shows it and hides the brand list and letter bar when there is no
     * connection.
     */
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;
    /**
     * 暂无数据显示区域
     */
    @BindView(R.id.ll_choose_empty)
    LinearLayout llChooseEmpty;
    /**
     * 标题栏
     */
    @BindView(R.id.ll_choose_title_bar)
    LinearLayout llChooseTitleBar;

    /**
     * Locked closed in onViewReady so a swipe does not open it; it is opened by showBrandCarList
     * and closed by the iv_pre tap in onItemClicked.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Set only through onResult2.
     */
    private ChooseContract.Presenter presenter;
    /**
     * 品牌数据
     */
    private TreeMap<String, List<CarBrandEntity>> brandMap;
    /**
     * 索引字母
     */
    private List<String> indexLetters;
    /**
     * 汽车选择适配器
     */
    private ChooseAdapter chooseAdapter;

    /**
     * 汽车品牌列表布局管理器
     */
    private LinearLayoutManager brandLayoutManager;
    /**
     * 车系适配器
     */
    private SecondCarBrandAdapter secondBrandAdapter;
    /**
     * 车系
     */
    private List<SecondBrandEntity> secondBrands;
    /**
     * 车系列表布局管理器
     */
    private LinearLayoutManager secondLayoutManager;

    /**
     * Target of the GIF that setLoadingIndicator loads each time it is called.
     */
    @BindView(R.id.iv_msg_loading)
    ImageView ivLoading;
    /**
     * Container whose visibility setLoadingIndicator toggles.
     */
    @BindView(R.id.loading_progress)
    View loadingProgress;

    //车辆条件
    private ArrayList<CarConditionEntity> levelConditions;
    /**
     * Displacement options from showConditions, passed to the emissions dialog.
     */
    private ArrayList<CustomCondition> displacementConditions;
    /**
     * Whole condition result kept by showConditions; openConditionSelect reads its carReferPrice,
     * so that method needs conditions to have arrived first.
     */
    private ConditionsEntity conditionsEntity;
    /**
     * Level choice; onPriceConditionClicked clears it and onConditionSelected(CarConditionEntity)
     * clears selectedPrice, so at most one of the two is set after either path.
     */
    private CarConditionEntity selectedLevel;
    /**
     * Set or cleared by onConditionSelected(CustomCondition) according to the condition's
     * isSelected flag; neither the level path nor the price path clears it.
     */
    private CustomCondition selectedDisplacement;
    /**
     * Price choice taken from a tapped view's tag in onPriceConditionClicked.
     */
    private CustomCondition selectedPrice;

    public static ChooseFragment newInstance() {
        return new ChooseFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose;
    }

    private void openIpoCar() {
        startActivity(new Intent(getActivity(), IPOCarActivity.class));
    }

    /**
     * 显示消息数量
     */
    private void updateMessageCount() {
        // The badge is only updated while a token is stored; with no token its visibility is left
        // as it was.
        if (!TextUtils.isEmpty(AppPrefs.getToken())) {
            if (AppPrefs.getMsgCount() > 0) {
                tvMsgCount.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns the int count into text, e.g. 3 becomes
                // "3".
                tvMsgCount.setText("" + AppPrefs.getMsgCount());
            } else {
                tvMsgCount.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 打开消息中心，未登录时打开登录页面
     */
    private void openMessage() {
        // An empty or null token counts as logged out and sends the user to login instead of
        // messages.
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), MessageActivity.class));
        }
    }

    /**
     * 显示服务器错误提示
     */
    @Override
    public void showError() {
        showToast(getString(R.string.msg_server_error));
    }

    private void showToast(String s) {
        ToastUtils.showShort(s);
    }

    /**
     * 设置车系列表
     */
    private void initSecondList() {
        //品牌、车系列表
        secondBrands = new ArrayList<>();
        // The adapter gets the same secondBrands list instance that showBrandCarList later clears
        // and refills before notifying it.
        secondBrandAdapter = new SecondCarBrandAdapter(getActivity(), secondBrands);
        secondBrandAdapter.setItemClickListener(this);
        secondLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvSecondList.setLayoutManager(secondLayoutManager);
        rvSecondList.setAdapter(secondBrandAdapter);
    }

    /**
     * 设置品牌列表，索引字母设置
     */
    private void initBrandList() {
        // Empty containers created once here; showCarBrands refills these same instances, keeping
        // the references passed to ChooseAdapter below.
        brandMap = new TreeMap<>();
        indexLetters = new ArrayList<>();

        chooseAdapter = new ChooseAdapter(getActivity(), brandMap, indexLetters);
        chooseAdapter.setItemClickListener(this);
        brandLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvChooseBrand.setLayoutManager(brandLayoutManager);
        rvChooseBrand.setAdapter(chooseAdapter);
        //禁用嵌套滚动
        rvChooseBrand.setNestedScrollingEnabled(false);

        // View.setOnScrollChangeListener exists only from API 23, the first level above
        // LOLLIPOP_MR1, so older devices use a RecyclerView scroll listener with the same body.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            rvChooseBrand.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int firstVisibleItem = brandLayoutManager.findFirstVisibleItemPosition();
                    // Converts the first visible adapter position to a letter index by removing
                    // the 5 leading rows, e.g. position 7 selects letter index 2; positions 0 to 4
                    // give negative values.
                    sideIndexBar.setIndex(firstVisibleItem - 5);
                }
            });
        } else {
            rvChooseBrand.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int firstVisibleItem = brandLayoutManager.findFirstVisibleItemPosition();
                    sideIndexBar.setIndex(firstVisibleItem - 5);
                }
            });
        }
    }

    /**
     * 显示加载进度
     *
     * @param active 是否显示
     */
    @Override
    public void setLoadingIndicator(boolean active) {

        // The GIF is loaded on every call, including when the indicator is being hidden.
        Glide.with(this)
                .asGif()
                .load(R.drawable.gif_loading)
                .into(ivLoading);

        if (active) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onViewReady() {
        // Sets the light status bar style when the view is ready; onHiddenChanged repeats it
        // whenever the fragment is shown again.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // The new presenter is not stored here; presenter is assigned only through onResult2.
        // loadData below dereferences it, so onResult2 must have run by then.
        if (presenter == null) {
            new ChoosePresenter(this);
        }

        updateMessageCount();

        // Both lists must be built before loadData, because the presenter's answers write into
        // brandMap, indexLetters and the adapters created here.
        initBrandList();
        initSecondList();

        loadData();

        // The index listener is attached after the lists exist, since onIndexSelected scrolls
        // brandLayoutManager and reads indexLetters.
        sideIndexBar.setOnIndexChangedListener(this);
        tvChooseCity.setText(AppPrefs.getCityName());
        subscribeRxEvents();

        // LOCK_MODE_LOCKED_CLOSED stops user gestures from opening the drawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void subscribeRxEvents() {
        // Each subscription is handed to addDisposable, and each error consumer only prints the
        // stack trace, so an error is logged rather than thrown.
        addDisposable(RxBus.getInstance()
                .observeType(ChangeCityEvent.class)
                .subscribe(
                        new Consumer<ChangeCityEvent>() {
                            @Override
                            public void accept(ChangeCityEvent changeCityEvent) throws Exception {
                                // Events with no city name are ignored; otherwise the label
                                // changes and every section is reloaded through loadData.
                                if (changeCityEvent == null || TextUtils.isEmpty(changeCityEvent.cityName)) {
                                    return;
                                }
                                String cityName = changeCityEvent.cityName;
                                tvChooseCity.setText(cityName);
                                loadData();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        }
                )
        );

        addDisposable(RxBus.getInstance()
                .observeType(NetWorkChangeEvent.class)
                .subscribe(
                        new Consumer<NetWorkChangeEvent>() {
                            @Override
                            public void accept(NetWorkChangeEvent netWorkChangeEvent) throws Exception {
                                boolean networkState = netWorkChangeEvent.netWorkState;
                                // Regaining the network shows the list and letter bar again but
                                // does not reload; losing it only shows a toast and leaves the
                                // views as they are.
                                if (networkState) {
                                    rvChooseBrand.setVisibility(View.VISIBLE);
                                    sideIndexBar.setVisibility(View.VISIBLE);
                                    llNoNet.setVisibility(View.GONE);
                                } else {
                                    showNetworkToast("\u7f51\u7edc\u5df2\u65ad\u5f00\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        }
                )
        );

        //记录保存后，刷新
        addDisposable(RxBus.getInstance()
                .observeType(ScanEvent.class)
                .subscribe(
                        new Consumer<ScanEvent>() {
                            @Override
                            public void accept(ScanEvent scanEvent) throws Exception {
                                // A saved scan record only refreshes the browsing history, not the
                                // brands or conditions.
                                onSearchHistorySaved();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        }
                )
        );

        //刷新消息数量
        addDisposable(RxBus.getInstance().observeType(MessageCountEvent.class)
                .subscribe(new Consumer<MessageCountEvent>() {
                    @Override
                    public void accept(MessageCountEvent messageCountEvent) throws Exception {
                        // Unlike updateMessageCount, this uses the event's count directly and does
                        // not check for a login token.
                        if (messageCountEvent.count > 0) {
                            tvMsgCount.setVisibility(View.VISIBLE);
                            tvMsgCount.setText("" + messageCountEvent.count);
                        } else {
                            tvMsgCount.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    private void showNetworkToast(String message) {
        ToastUtils.showLong(message);
    }

    /**
     * 沉浸式，兼容性处理
     */
    private void applyWindowInsets() {
        //标题栏默认高度
        final int defaultTitleBarHeight = DensityUtil.dp2px(requireActivity(), 44.F);
        // The listener is placed on the activity's root decor view, and the title bar is resized
        // each time insets are dispatched.
        ViewCompat.setOnApplyWindowInsetsListener(getActivity().getWindow().getDecorView().getRootView(), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llChooseTitleBar.getLayoutParams();
                // Height is the default bar height plus the stable top inset, e.g. 132 px from
                // dp2px plus a 72 px status bar gives 204 px, and the same 72 px becomes top
                // padding so the bar's content sits below the status bar.
                layoutParams.height = defaultTitleBarHeight + insets.getStableInsetTop();
                llChooseTitleBar.setLayoutParams(layoutParams);
                llChooseTitleBar.setPadding(0, insets.getStableInsetTop(), 0, 0);
                // Returns the insets unchanged, so other views still receive them.
                return insets;
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // When online, four presenter loads start together and the loading indicator is shown;
        // when offline, no request is made and the offline panel replaces the list.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            setLoadingIndicator(true);
            AppPrefs.getCityId();
            // Relies on presenter having been set through onResult2 before this point.
            presenter.loadCarBrands();
            presenter.loadSearchHistory();
            presenter.loadConditions();
            presenter.loadHeaderInfo(AppPrefs.getCityId());
            rvChooseBrand.setVisibility(View.VISIBLE);
            sideIndexBar.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
        } else {
            showToast("\u5f53\u524d\u6ca1\u6709\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u662f\u5426\u6b63\u5e38");
            rvChooseBrand.setVisibility(View.GONE);
            sideIndexBar.setVisibility(View.GONE);
            llNoNet.setVisibility(View.VISIBLE);
            setLoadingIndicator(false);
        }
    }


    /**
     * 加载品牌下面的车并显示
     */
    private void loadSecondBrands(int brandId, String brandName) {
        // Shows the indicator before the presenter call; the result arrives in showBrandCarList.
        setLoadingIndicator(true);
        presenter.loadBrandCarList(brandId, brandName);
    }

    /**
     * 查询结果数量
     */
    private void filterCars() {
        // Puts a fixed placeholder text in the adapter's selected-brand slot until
        // showSearchResultCount replaces it with the count.
        chooseAdapter.setSelectedBrandName("\u6b63\u5728\u7b5b\u9009...");
        // Only conditions that are set are added, e.g. a level alone gives just "level", while a
        // displacement adds both "beginDisplacement" and "endDisplacement".
        Map<String, Object> params = new HashMap<>();
        if (selectedLevel != null) {
            params.put("level", selectedLevel.valueId);
        }
        if (selectedDisplacement != null) {
            params.put("beginDisplacement", selectedDisplacement.beginValue);
            params.put("endDisplacement", selectedDisplacement.endValue);
        }

        if (selectedPrice != null) {
            params.put("beginPrice", selectedPrice.beginValue);
            params.put("endPrice", selectedPrice.endValue);
        }
        presenter.loadSearchResultCount(params);
    }

    @Override
    public void showSearchResultCount(CarStyleSearchResultCountResponse response) {
        // A missing response leaves the placeholder text from filterCars in place.
        if (response == null || response.response == null) return;

        // Fills the result number into the prompt_query_result format string.
        String countText = String.format(getString(R.string.prompt_query_result), response.response.result);
        chooseAdapter.setSelectedBrandName(countText);
    }

    @Override
    public void showHeader(AbsResponse<ChooseHeaderResponse> absResponse) {
        if (absResponse == null) {
            return;
        }
        // Header sections are applied only when the response header status is 200 and a response
        // body exists; otherwise the adapter keeps its previous header data.
        if (absResponse.getResponseHeader().getStatus() == 200 && absResponse.getResponse() != null) {
            chooseAdapter.setTopEntries(absResponse.getResponse().getResult().getHeadIcon());
            chooseAdapter.setPopularBrands(absResponse.getResponse().getResult().getHotBrand());
            chooseAdapter.setRecommendVehicles(absResponse.getResponse().getResult().getRecommendCarStyleNew());

            List<ChooseHeaderResponse.RecommendVehicleModel> recommendCarStyle =
                    absResponse.getResponse().getResult().getRecommendCarStyleNew();
            //为投放在主页的广告发请求
            for (ChooseHeaderResponse.RecommendVehicleModel model : recommendCarStyle) {
                // An ad id of 0 means no ad for that recommendation; the others each get an ad
                // request with the flag true, while a tap in onItemClicked sends the flag false.
                if (model.getAdId() != 0) {
                    homeViewModel.getAdInfo(model.getAdId(), true);
                }
            }
        }
    }


    @Override
    public void showSearchHistory(List<ScanRecord> scanRecords) {
        // Guards against history arriving before initBrandList has created the adapter.
        if (chooseAdapter != null) {
            chooseAdapter.setScanHistory(scanRecords);
        }
    }

    @Override
    public void showConditions(ConditionResponse conditionResponse) {
        // Every level of the response must be present, or the stored conditions and adapter are
        // left untouched.
        if (conditionResponse != null && conditionResponse.response != null
                && conditionResponse.response.result != null) {
            conditionsEntity = conditionResponse.response.result;
            levelConditions = conditionResponse.response.result.csLevel;
            displacementConditions = conditionResponse.response.result.displacement;
            ArrayList<CustomCondition> carReferPrice = conditionResponse.response.result.carReferPrice;
            if (carReferPrice != null) {
                // Price options are passed on only when present, while level and displacement data
                // are always passed.
                chooseAdapter.setPriceConditions(carReferPrice);
            }
            chooseAdapter.setLevelConditionData(levelConditions, displacementConditions);
            // Re-applies any level already chosen, so a reload keeps the current selection marked.
            chooseAdapter.setSelectedLevelCondition(selectedLevel);
        }
    }

    @Override
    public void onSearchHistorySaved() {
        presenter.loadSearchHistory();
    }

    @Override
    public void showCarBrands(CarBrandResponse carBrandResponse) {
        // A missing result keeps the old brand data and shows the server error toast instead.
        if (carBrandResponse.response != null
                && carBrandResponse.response.result != null) {
            brandMap.clear();
            // TreeMap orders the keys by String natural order, so keys "B" and "A" become "A",
            // "B", and that order is copied into indexLetters.
            brandMap.putAll(carBrandResponse.response.result);

            indexLetters.clear();
            indexLetters.addAll(brandMap.keySet());
            // The side bar receives the same letter list that onIndexSelected searches, so bar
            // letters and list groups follow one order.
            sideIndexBar.setIndexContent(indexLetters);
            chooseAdapter.notifyDataSetChanged();
        } else {
            showToast(getString(R.string.msg_server_error));
        }
    }

    @Override
    public void showPopCarModels(PopCarModelListResponse popCarModelListResponse) {
        if (popCarModelListResponse != null
                && popCarModelListResponse.response.result != null) {
            // A null response is skipped, but response.response is read without its own check.
            chooseAdapter.setPopCarList(popCarModelListResponse.response.result.popModels);
        }
    }

    @Override
    public void showPopularBrands(PopularBrandResponse popularBrandResponse) {
        if (popularBrandResponse.response != null) {
            List<CarBrandEntity> result = popularBrandResponse.response.result;
        }
    }

    @Override
    public void onResult2(ChooseContract.Presenter presenter) {
        // The only place the presenter field is assigned.
        this.presenter = presenter;
    }

    @Override
    public void showBrandCarList(BrandCarListResponse response) {
        // The response and its inner response are read without null checks.
        List<SecondBrandEntity> result = response.response.result;

        // Both branches open the drawer; an empty or null result shows the empty panel instead of
        // the list.
        if (result != null && result.size() > 0) {
            llChooseEmpty.setVisibility(View.GONE);
            rvSecondList.setVisibility(View.VISIBLE);

            drawerLayout.openDrawer(Gravity.END);
            secondBrands.clear();
            secondBrands.addAll(response.response.result);
            secondBrandAdapter.notifyDataSetChanged();

            // Resets the reused list to its top, so a new brand does not open at the previous
            // brand's scroll position.
            secondLayoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            llChooseEmpty.setVisibility(View.VISIBLE);
            rvSecondList.setVisibility(View.GONE);

            drawerLayout.openDrawer(Gravity.END);
        }
    }

    @OnClick({R.id.fl_message, R.id.tv_choose_city, R.id.tv_search_input, R.id.tv_reload})
    public void onViewClicked(View view) {
        // View ids not listed in the OnClick annotation never reach here; a listed id without a
        // matching case does nothing.
        switch (view.getId()) {
            case R.id.tv_reload:
                loadData();
                break;
            case R.id.fl_message:
                openMessage();
                break;
            case R.id.tv_choose_city:
                EventUtil.onEvent(getActivity(), "choose_home_city");
                openSelectCity();
                break;
            case R.id.tv_search_input:
                EventUtil.onEvent(getActivity(), "choose_home_search");
                startActivity(SearchActivity.createIntent(getActivity()));
                break;
        }
    }

    /**
     * 打开城市选择页面
     */
    private void openSelectCity() {
        Intent intent = SelectCityActivity.newIntent(getActivity());
        // Passes the current city id and name from AppPrefs as extras, under keys "cityId" and
        // "cityName".
        intent.putExtra("cityId", AppPrefs.getCityId());
        intent.putExtra("cityName", AppPrefs.getCityName());
        startActivity(intent);
    }

    /**
     * 列表条目点击
     *
     * @param view view
     */
    @Override
    public void onItemClicked(View view) {
        // Each case reads the tapped view's tag and casts it to the entity type that adapter
        // stores for that view id.
        switch (view.getId()) {
            case R.id.tv_scan_record:
                EventUtil.onEvent(getActivity(), "choose_home_record");
                ScanRecord scanRecord = (ScanRecord) view.getTag();
                openCarStyleInfo(scanRecord.scanCount);
                break;
            case R.id.ll_item_pop_car:
                EventUtil.onEvent(getActivity(), "choose_home_hot");
                PopCarModelEntity popCarModelEntity = (PopCarModelEntity) view.getTag();
                openCarStyleInfo(popCarModelEntity.styleId);
                break;
            case R.id.ll_item_brand:
                EventUtil.onEvent(getActivity(), "choose_home_brand");
                ChooseHeaderResponse.SimpleBrandEntity brandEntity = (ChooseHeaderResponse.SimpleBrandEntity) view.getTag();
                openCarModel(brandEntity.getBrandId());
                break;
            case R.id.ll_item_choose_recommend_root:
                ChooseHeaderResponse.RecommendVehicleModel recommendVehicleModel =
                        (ChooseHeaderResponse.RecommendVehicleModel) view.getTag();
                // A recommendation with no URL opens its car style through startCarStyleInfo; one
                // with a URL opens a web page and, if it carries a nonzero ad id, sends an ad
                // request.
                if (TextUtils.isEmpty(recommendVehicleModel.getUrl())) {
                    startCarStyleInfo(recommendVehicleModel.getCsId());
                } else {
                    openWebUrl(recommendVehicleModel.getUrl());
                    //为投放的广告发请求
                    if (recommendVehicleModel.getAdId() != 0) {
                        homeViewModel.getAdInfo(recommendVehicleModel.getAdId(), false);
                    }
                }
                break;
            case R.id.tv_item_price_condition:
                onPriceConditionClicked(view);
                break;
            case R.id.tv_condition_dialog_item_content:
                EventUtil.onEvent(getActivity(), "choose_home_mconditions");
                Integer attr = (Integer) view.getTag(R.id.tag_custom_condition_position);
                // Condition position 4 opens the full condition list instead of selecting the
                // tagged condition.
                if (attr == 4) {
                    openConditionList();
                    return;
                }
                CarConditionEntity item = (CarConditionEntity) view.getTag();
                onConditionSelected(item);
                break;
            case 2131362935://品牌列表，品牌的item
                EventUtil.onEvent(getActivity(), "choose_home_blist");
                CarBrandEntity brand = (CarBrandEntity) view.getTag();
                // The brand's int id is turned into the String that openCarModel expects, the same
                // type the header brand path passes.
                openCarModel(String.valueOf(brand.id));
                break;
            case R.id.rl_car_style:
                CarStyleEntity styleEntity = (CarStyleEntity) view.getTag();
                openCarStyleInfo(styleEntity.id);
                break;
            case R.id.iv_item_choose_brand_campaign:
                CampaignInfoEntity campaign = (CampaignInfoEntity) view.getTag();
                openCampaign(campaign);
                break;
            case R.id.iv_pre:
                // Only closes the series drawer; its list contents are kept until the next
                // showBrandCarList.
                drawerLayout.closeDrawer(Gravity.END);
                break;

            case R.id.ll_item_choose_brand_header:
                onHeaderEntryClicked(view);
                break;
        }
    }

    private void onHeaderEntryClicked(View view) {
        ChooseHeaderResponse.ChooseHeaderEntryEntity entity = (ChooseHeaderResponse.ChooseHeaderEntryEntity) view.getTag();
        String searchPosition = entity.getPosition();
        // The entry's position string picks the action: "1" sales rank, "2" price-drop rank, "3"
        // new cars and "4" the condition list; any other value does nothing.
        switch (searchPosition) {
            case "3":
                EventUtil.onEvent(getActivity(), "choose_home_ncar");
                openIpoCar();
                break;
            case "2"://降价
                EventUtil.onEvent(getActivity(), "choose_home_price");
                openCarRank("reduceRank");
                break;
            case "4"://参数配置
                EventUtil.onEvent(getActivity(), "choose_home_conditions");
                openConditionList();
                break;
            case "1"://销量
                EventUtil.onEvent(getActivity(), "choose_home_sales");
                openCarRank("saleRank");
                break;
        }
    }

    /**
     * 打开参数配置列表页面
     */
    private void openConditionList() {
        startActivity(new Intent(getActivity(), ConditionListActivity.class));
    }

    private void openCampaign(CampaignInfoEntity campaign) {
        // A campaign with no target URL is ignored, so nothing opens.
        if (TextUtils.isEmpty(campaign.targetUrl)) {
            return;
        }
        startActivity(new Intent(getActivity(), CommonWebActivity.class)
                .putExtra("url", campaign.targetUrl));
    }

    /**
     * 车型排行,type: saleRank 销量排行, reduceRank 降价排行
     *
     * @param type 类型
     */
    private void openCarRank(String type) {
        Intent intent = new Intent(getActivity(), CarRankActivity.class);
        // Only the values "saleRank" and "reduceRank" are passed from this class.
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 打开汽车型号列表页面
     *
     * @param brandId 品牌id
     */
    private void openCarModel(String brandId) {
        Intent intent = new Intent(getActivity(), CarModelActivity.class);
        //条目点击设置 from 标志，来自参数配置页面
        intent.putExtra("brandId", brandId);
        // Every path into openCarModel sends the same "fromConditionSelectCar" type.
        intent.putExtra("type", "fromConditionSelectCar");
        startActivity(intent);
    }

    /**
     * 打开web页面
     *
     * @param url web页面url
     */
    private void openWebUrl(String url) {
        Intent intent = new Intent(getActivity(), CommonWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void startCarStyleInfo(int styleId) {
        startActivity(CarStyleInfoActivity.Companion.createCarIntent(getActivity(), styleId));
    }

    private void openAutoShow(int id) {
        Intent intent = new Intent(getActivity(), AutoShowBeforeActivity.class);
        // The id is sent under the "autoshow-id" extra key.
        intent.putExtra("autoshow-id", id);
        startActivity(intent);
    }


    /**
     * 打开车型详情
     *
     * @param styleId 车型id
     */
    private void openCarStyleInfo(int styleId) {
        Intent intent = new Intent(getActivity(), CarStyleInfoActivity.class);
        // Passes the id under the "cId" extra. startCarStyleInfo builds its intent through
        // createCarIntent instead.
        intent.putExtra("cId", styleId);
        startActivity(intent);
    }

    private void requestPopCarModel(PopCarModelEntity styleEntity) {
        // Hands the entity to the presenter to store; onSearchHistorySaved then reloads the
        // history shown in the adapter.
        presenter.saveSearchHistory(styleEntity);
    }

    @Override
    public void onTouchReleased() {
        //放下后取消提示
        tvChooseLetter.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvChooseLetter.setVisibility(View.GONE);
            }
        }, 300L);
    }

    @Override
    public void onIndexSelected(String letter) {
        // A letter not in indexLetters gives -1, which scrolls to position 4, the last of the rows
        // before the letter groups.
        int letterIndex = indexLetters.indexOf(letter);
        //列表中字母分组前有5个其他条目
        brandLayoutManager.scrollToPositionWithOffset(letterIndex + 5, 0);
        //提示显示索引字母
        tvChooseLetter.setText(letter);
        // The hint is positioned with the side bar item top for letterIndex minus one.
        tvChooseLetter.setTranslationY(sideIndexBar.getItemTop(letterIndex - 1));
        tvChooseLetter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The ViewModel is scoped to this fragment and used for ad requests from showHeader and
        // from recommendation taps.
        homeViewModel = new ViewModelProvider(this).get(HomeContentViewModel.class);
    }

    HomeContentViewModel homeViewModel;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls the presenter after super.onDestroy, so presenter must have been set by then.
        presenter.onAction();
    }


    /**
     * fragment显示出来的时候设置状态栏样式
     *
     * @param hidden SHOW OR HIDE
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        }
        //当前fragment显示，品牌若无数据则加载
        if (!hidden && (brandMap == null || brandMap.size() <= 0)) {
            loadData();
        }
    }

    @Override
    public void onConditionSelected(CarConditionEntity condition) {
        // Choosing a level clears any price choice, so openConditionSelect sends the level without
        // a price.
        selectedLevel = condition;
        selectedPrice = null;
        chooseAdapter.setSelectedLevelCondition(selectedLevel);
        openConditionSelect();
    }

    @Override
    public void onConditionSelected(CustomCondition condition) {
        // Deselecting the same condition sets isSelected false and clears the displacement choice;
        // either way the result count is requested again.
        if (condition.isSelected) {
            selectedDisplacement = condition;
        } else {
            selectedDisplacement = null;
        }
        chooseAdapter.setSelectedPriceCondition(selectedDisplacement);
        filterCars();
    }

    private void onPriceConditionClicked(View view) {
        // Choosing a price clears any level choice, the reverse of
        // onConditionSelected(CarConditionEntity).
        selectedPrice = (CustomCondition) view.getTag();
        selectedLevel = null;
        openConditionSelect();
    }

    /**
     * 打开条件选车页面
     */
    private void openConditionSelect() {
        Intent intent = new Intent(getActivity(), ConditionSelectCarActivity.class);

        // Each extra is added only when its choice is set; the selected level goes in a one-item
        // ArrayList.
        if (selectedPrice != null) {
            intent.putExtra("selected_price", selectedPrice);
        }
        ArrayList<CarConditionEntity> selected = new ArrayList<>();
        if (selectedLevel != null) {
            selected.add(selectedLevel);
            intent.putExtra("selected_conditions", selected);
        }
        // Price options are always sent, read from conditionsEntity.
        intent.putExtra("price_conditions", conditionsEntity.carReferPrice);

        startActivity(intent);
    }

    private void showLevelDialog() {
        LevelConditionDialogFragment levelDialogFragment =
                LevelConditionDialogFragment.newInstance(levelConditions, selectedLevel);
        // Request code 300 ties the level dialog to this fragment, which implements both dialogs'
        // selection listeners.
        levelDialogFragment.setTargetFragment(this, 300);
        levelDialogFragment.show(getFragmentManager(), "level");
    }

    private void showEmissionsDialog() {
        EmissionsConditionDialogFragment emissionsDialogFragment =
                EmissionsConditionDialogFragment.newInstance(displacementConditions, selectedDisplacement);
        // Request code 301 ties the emissions dialog to this fragment, with the current
        // displacement as its preselected value.
        emissionsDialogFragment.setTargetFragment(this, 301);
        emissionsDialogFragment.show(getFragmentManager(), "emissions");
    }
}
