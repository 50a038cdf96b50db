/*
 * Shows one car model's detail page: loadData asks the presenter for the selected city's deal
 * price and for the model's configuration, and the replies come back through the
 * SearchContract.View2 callbacks, which fill the header, the deal-price row and a tabbed
 * ViewPager. The presenter arrives through onResult2 and must be set before onCreate reaches
 * loadData and before onResume runs. carId comes from the launch intent; cityId and cityName come
 * from the intent and change when the city picker returns, which triggers a full reload. The
 * configuration reply is kept in carModelParam and modelData, which the deal-list, price-notice
 * and share actions read, so the deal list and sharing do nothing until it has arrived.
 */
package com.misaza.app.search;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.city.SelectCityActivity;
import com.misaza.app.compare.CarModelCompareListActivity;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.response.CarModelConfigurationResponse;
import com.misaza.app.search.adapter.CarModelFragmentAdapter;
import com.misaza.app.ui.agency.LowerPriceNoticeActivity;
import com.misaza.app.ui.car.CarModelDealListActivity;
import com.misaza.app.util.EventUtil;
import com.misaza.app.util.ImageLoader;
import com.misaza.app.util.SimpleToast;
import com.misaza.app.util.ToastUtils;
import com.misaza.app.web_container.WebActivity;
import com.misaza.app.widget.LoadingDialog;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.DealPriceResponse;
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

/**
 * 车型详情页
 */
public class CarModelDetailActivity extends BaseActivity implements SearchContract.View2 {

    /**
     * Read from the "cmId" extra, -1 when absent; it keys every request and every link this page
     * builds.
     */
    private int carId;
    /**
     * Starts from the "cityId" extra, falling back to AppPrefs.getCityId(), and is replaced only
     * when the city picker returns a different id.
     */
    private int cityId;
    private String cityName;

    /**
     * Built once in initSharePopup during onCreate and reused for every share tap.
     */
    PopupWindow sharePopup;

    @BindView(R.id.iv_configuration_car_back)
    ImageView ivConfigurationCarBack;
    @BindView(R.id.tv_configuration_car_title)
    TextView tvConfigurationCarTitle;
    @BindView(R.id.tv_configuration_car_pk)
    TextView ivConfigurationCarPk;
    @BindView(R.id.iv_configuration_car_pic)
    ImageView ivConfigurationCarPic;
    @BindView(R.id.tv_configuration_car_name)
    TextView tvConfigurationCarName;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_configuration_car_price)
    TextView tvConfigurationCarPrice;
    @BindView(R.id.vp_configuration_content)
    ViewPager vpConfigurationContent;
    @BindView(R.id.tabLayout_car_model)
    TabLayout tabLayoutCarModel;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;

    @BindView(R.id.tv_model_pk_count)
    TextView tvPkCount;

    @BindView(R.id.tv_car_model_deal_price)
    TextView tvCarModelDealPrice;
    @BindView(R.id.tv_car_model_city)
    TextView tvCarModelCity;
    @BindView(R.id.ll_car_model_deal_price)
    LinearLayout llCarModelDealPrice;
    /**
     * Created in onCreate with carId, but attached to the pager only once showModelConfiguration
     * has handed it the parameters, dealer style and city.
     */
    private CarModelFragmentAdapter pagerAdapter;
    /**
     * Set only when a non-zero deal price is shown; openDealList uses it as its guard.
     */
    private DealPriceResponse.Result dealResult;
    /**
     * First entry of the configuration result; null until showModelConfiguration accepts a reply.
     */
    private CarModelConfigurationResponse.Response.CarModelsParam carModelParam;

    @Override
    public void onResult2(SearchContract.Presenter presenter) {
        // The presenter field is assigned nowhere else, so a null here would make loadData and
        // onResume fail later.
        if (presenter == null) {
            throw new IllegalArgumentException("presenter can not be null");
        }
        this.presenter = presenter;
    }

    /**
     * Dereferenced without checks in loadData, onResume and onHistorySaved, so onResult2 must run
     * before any of them.
     */
    private SearchContract.Presenter presenter;

    @Override
    public void showError() {
        showToast(getString(R.string.msg_server_error));
    }

    @Override
    public void onHistoryCleared(Long rtn) {
        // The Long passed in is written straight into the PK count badge.
        tvPkCount.setText(String.valueOf(rtn));
    }

    @Override
    public void onHistorySaved(Long rtn) {
        // Any positive value counts as success; on success, clearHistory is called again, the same
        // call onResume makes each time the page returns.
        if (rtn > 0) {
            showToast("添加成功");
            presenter.clearHistory();
        } else {
            showToast("添加失败，请重试");
        }
    }


    @Override
    public void showModelConfiguration(CarModelConfigurationResponse response) {

        // A missing or empty result list is reported with the server-error toast; only index 0 of
        // a longer list is ever used.
        if (null == response || null == response.response || null == response.response.result || response.response.result.size() <= 0) {
            showError();
            return;
        }
        carModelParam = response.response.result.get(0);
        // A result without carInfo returns silently, so the header stays empty and the pager keeps
        // no adapter.
        if (null == carModelParam || null == carModelParam.carInfo) {
            return;
        }
        // carInfo.logo is a path appended to the image host, the same way as in refreshCarInfo.
        // cityId and cityName are captured now; a city change rebuilds modelData on reload.
        // The id cast to int drops anything beyond int range.
        modelData = new VehicleModelDataResponse.ModelData(carModelParam.carInfo.name, carModelParam.carInfo.price, (int) carModelParam.carInfo.id,
                "", "https://pic.autodeal.example" + carModelParam.carInfo.logo,carModelParam.carInfo.cmName,  carModelParam.carInfo.cbId,  carModelParam.carInfo.csId,
                 cityId, cityName, "", "", "", "");

        // refreshCarInfo reads carModelParam, so it must come after that field is assigned.
        refreshCarInfo();
        //设置车辆参数
        if (null != carModelParam.paramlist) {
            // The parameter list is optional; without it the adapter keeps whatever parameters it
            // already had.
            pagerAdapter.setCarModelParams(carModelParam.paramlist);
        }
        pagerAdapter.setDealerStyle(carModelParam.carInfo.csId, carModelParam.carInfo.price);
        pagerAdapter.setDealerCity(cityId, cityName);
        // The adapter is attached only after it has received the style, price and city, so its
        // pages are built with them; setupWithViewPager then creates the tabs, and
        // updateTabViews(0) restyles them with tab 0 marked as selected.
        vpConfigurationContent.setAdapter(pagerAdapter);
        tabLayoutCarModel.setupWithViewPager(vpConfigurationContent);
        vpConfigurationContent.setCurrentItem(0);//默认配置
        updateTabViews(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 1001 is the request code openCitySelect uses; cancelled picks and other requests fall
        // through to the superclass.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // A result without a "cityId" extra falls back to the saved city, so picking the
            // current city again skips the reload.
            int cityId = data.getIntExtra("cityId", AppPrefs.getCityId());
            // A different city reloads the deal price and the configuration, which hands the new
            // city to the pager's dealer page.
            if (this.cityId != cityId) {
                this.cityId = cityId;
                this.cityName = data.getStringExtra("name");
                tvCarModelCity.setText(cityName);
                loadData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_model_detail);
        // A missing "cmId" extra leaves carId at -1, which is still sent to the presenter and
        // built into links.
        carId = getIntent().getIntExtra("cmId", -1);
        cityId = getIntent().getIntExtra("cityId", AppPrefs.getCityId());
        cityName = getIntent().getStringExtra("cityName");
        // The adapter needs carId, so it is created after the intent has been read.
        pagerAdapter = new CarModelFragmentAdapter(getSupportFragmentManager(), carId);
        // The @BindView fields are null until this call, so the pager listener below must be added
        // after it.
        ButterKnife.bind(this);
        // Only page selection matters here: each new page restyles the tabs so that only the
        // current one uses the selected tab view.
        vpConfigurationContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabViews(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //绑定Presenter
        new SearchPresenterImpl(this);
        // cityName can be null when the launch intent has no "cityName" extra.
        tvCarModelCity.setText(cityName);
        initSharePopup();

        // Runs last, once the views are bound, the presenter is set and the popup exists.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Closes a loading dialog that loadData may still be showing before the activity goes
        // away.
        setLoadingIndicator(false);
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the PK count each time the page comes back to the foreground, for example
        // after returning from the compare list.
        presenter.clearHistory();
    }

    @OnClick({R.id.iv_configuration_car_back, R.id.iv_share,
            R.id.tv_car_model_deal_price, R.id.tv_car_model_city, R.id.tv_car_model_down_notify,
            R.id.tv_configuration_car_pk, R.id.tv_calculator})
    public void onViewClicked(View view) {
        // Handles the ids listed in @OnClick; the price-notice, PK and calculator taps also log an
        // event before navigating.
        switch (view.getId()) {
            case R.id.iv_configuration_car_back:
                finish();
                break;
            case R.id.iv_share:
                showSharePopup();
                break;
            case R.id.tv_car_model_deal_price:
                openDealList();
                break;
            case R.id.tv_car_model_city:
                openCitySelect();
                break;
            case R.id.tv_car_model_down_notify:
                EventUtil.onEvent(this, "choose_details_inform");
                openLowerPriceNotice();
                break;
            case R.id.tv_configuration_car_pk:
                EventUtil.onEvent(this, "choose_details_pk");
                navigateToCompareList();
                break;
            case R.id.tv_calculator:
                EventUtil.onEvent(this, "choose_details_count");
                openCalculator();
                break;
        }
    }

    @Override
    public void showDealPrice(AbsResponse<DealPriceResponse> result) {

        // A reply without a response body leaves every view unchanged.
        if (null != result.getResponse()) {
            // The deal row appears only for a non-null price other than the exact string "0"; for
            // example "12.5" shows "12.5万起", while null or "0" hides the row.
            if (result.getResponse().getResult() != null && result.getResponse().getResult().getDealAllPrice() != null && !result.getResponse().getResult().getDealAllPrice().equals("0")) {
                llCarModelDealPrice.setVisibility(View.VISIBLE);
                this.dealResult = result.getResponse().getResult();
                tvCarModelDealPrice.setText(new StringBuilder().append(dealResult.getDealAllPrice()).append("万起"));
            }else {
                llCarModelDealPrice.setVisibility(View.GONE);
            }
            if (result.getResponse().getResult() != null) {
                // The reference price is shown whenever a result exists, even when the deal row is
                // hidden, formatted with text_car_price_format and followed by "万".
                String referPrice = String.format(getString(R.string.text_car_price_format), result.getResponse().getResult().getCarReferPrice())+"万";
                SpannableString styledText = new SpannableString(referPrice);
                // Coloring starts at character index 5 and runs to the end, so the formatted text
                // must be at least 5 characters long or setSpan throws.
                styledText.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.orange_ff8125, null)), 5, referPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvConfigurationCarPrice.setText(styledText);
            }
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // true shows the shared loading dialog; false dismisses it.
        if (active) {
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismissDialog();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }


    private void loadData() {
        // Both requests start together and finish independently, each reply going to its own
        // callback (showDealPrice or showModelConfiguration).
        setLoadingIndicator(true);
        Map<String, Integer> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("carId", carId);
        presenter.loadDealPrice(cityId, carId);
        presenter.loadModelConfiguration(carId);
    }

    private void navigateToCompareList() {
        startActivity(new Intent(this, CarModelCompareListActivity.class));
    }

    private void openCalculator() {
        // The calculator is a web page opened in WebActivity, with carId passed as its query
        // parameter.
        startActivity(new Intent(this, WebActivity.class).putExtra("url", "https://m.autodeal.example/calculator/calculatorIndex?carId=" + carId));
    }

    private void openDealList() {
        // Does nothing until both the deal price and the configuration have loaded.
        if (dealResult != null && carModelParam != null && carModelParam.carInfo != null) {
            startActivity(CarModelDealListActivity.createIntent(this, carId, cityId, carModelParam.carInfo.name, true));
        }
    }

    private void openCreditInvestigate() {
        String url = "https://m.autodeal.example/creditInvestigate/index?hiddenNav=1";
        startActivity(new Intent(this, WebActivity.class).putExtra("url", url));
    }

    private void openLowerPriceNotice() {
        Intent intent = new Intent(this, LowerPriceNoticeActivity.class);
        // modelData is still null if the configuration has not arrived yet.
        intent.putExtra("modelData", modelData);
        startActivity(intent);
    }

    private VehicleModelDataResponse.ModelData modelData;

    /**
     * Requires carModelParam.carInfo to be non-null, which showModelConfiguration checks before
     * calling it.
     */
    private void refreshCarInfo() {
        tvConfigurationCarName.setText(carModelParam.carInfo.name);
        tvCarPrice.setText(carModelParam.carInfo.price+ "万");
        String url ="https://pic.autodeal.example" +  carModelParam.carInfo.logo;
        ImageLoader.getInstance().loadUrlInActivity(this, url, ivConfigurationCarPic);
    }

    private void shareTo(SHARE_MEDIA type) {
        // The listener only toasts on success or error; start and cancel are ignored.
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showToast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
        // Sharing is skipped until the configuration has loaded, because the title needs the car's
        // name and price.
        if (carModelParam == null || carModelParam.carInfo == null) {
            return;
        }
        UMImage thumb = new UMImage(this, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb("https://m.autodeal.example/buynewcar/cardetail?carId=" + carId);
        // Name, price and "万" are joined with no separator; for example name "X" and price 15.98
        // give "X15.98万".
        web.setTitle(carModelParam.carInfo.name + carModelParam.carInfo.price + "万");
        //标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("领先的汽车服务和交易平台");//描述
        new ShareAction(this).setPlatform(type)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    private void showSharePopup() {
        // The popup fills the window, so showing it at the bottom of the decor view covers the
        // whole screen.
        sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    private void openCitySelect() {
        startActivityForResult(SelectCityActivity.newIntent(this), 1001);
    }

    /**
     * Every tab first gets the plain view and then the selected one is replaced; with 3 tabs and
     * selectIndex 1, tabs 0 to 2 get simple views and tab 1 then gets createTabView.
     */
    private void updateTabViews(int selectIndex) {
        for (int i = 0; i < tabLayoutCarModel.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutCarModel.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(null);
                tab.setCustomView(pagerAdapter.createSimpleTabView(i, this));
            }
        }
        TabLayout.Tab tab = tabLayoutCarModel.getTabAt(selectIndex);
        if (tab != null) {
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.createTabView(selectIndex, this));
        }
    }

    private void initSharePopup() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.popup_find_share_layout, null, false);
        // Because the popup is full size, its root view acts as the dimmed area around the
        // options.
        sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopup.setOutsideTouchable(true);
        sharePopup.setTouchable(true);
        final TextView tvCancel = view.findViewById(R.id.tv_cancel);
        final TextView tvWeChat = view.findViewById(R.id.tv_wechat);
        final TextView tvFriend = view.findViewById(R.id.tv_friend);
        final TextView tvCopyLink = view.findViewById(R.id.tv_copy_link);
        // Each option dismisses the popup before acting, so it is closed even if the share returns
        // early.
        tvWeChat.setOnClickListener(v -> {
            sharePopup.dismiss();
            shareTo(SHARE_MEDIA.WEIXIN);
        });
        tvFriend.setOnClickListener(v -> {
            sharePopup.dismiss();
            shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
        });
        // 复制链接
        tvCopyLink.setOnClickListener(v -> {
            sharePopup.dismiss();
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // This is the same page link shareTo sends, keyed by carId.
            cmb.setText("https://m.autodeal.example/buynewcar/cardetail?carId=" + carId);
            SimpleToast.show("地址复制成功");
        });
        // Tapping the root outside the option views closes the popup, the same as tapping Cancel.
        view.setOnClickListener(this::onOverlayClick);
        tvCancel.setOnClickListener(this::onCancelClick);
    }

    private void onOverlayClick(View v) {
        sharePopup.dismiss();
    }

    private void onCancelClick(View v) {
        sharePopup.dismiss();
    }

}
