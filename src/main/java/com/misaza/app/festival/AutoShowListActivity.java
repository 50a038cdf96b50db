/*
 * Shows a paged list of auto shows beside a sign-up form that needs a city, a car style and a
 * valid mobile number before it sends a request. onCreate binds views and builds the list adapter,
 * and setupViews asks for page 1; the presenter answers through the on...Loaded callbacks, which
 * fill autoShowList, open the city popup or fill the brand lists in the right-hand drawer. The
 * presenter field is assigned only in onResult2, and every request path goes through that field.
 * The selection fields are written by the city popup, by page 1's first item, and by style clicks,
 * and submitSignUp reads all of them.
 */
package com.misaza.app.festival;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.choose.adapter.SecondCarBrandAdapter;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.entity.AutoShowInfo;
import com.misaza.app.data.entity.CarStyleEntity;
import com.misaza.app.data.response.AutoShowListResponse;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.SignUpResponse;
import com.misaza.app.festival.adapter.AutoShowListAdapter;
import com.misaza.app.festival.adapter.BrandListWithTitleAdapter;
import com.misaza.app.festival.adapter.PopupCityAutoShowAdapter;
import com.misaza.app.util.CommonUtils;
import com.misaza.app.util.PhoneUtils;
import com.misaza.app.util.ToastUtils;
import com.misaza.app.web_container.WebActivity;
import com.misaza.datalibrary.data.entity.CarBrandEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Serves as the view side of the sign-up contract and as the single item click listener for the
 * show list and both drawer brand lists.
 */
public class AutoShowListActivity extends BaseActivity implements SignUpContract.SignUpPresenter, OnItemClickListener {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_auto_show_count)
    TextView tvAutoShowCount;
    @BindView(R.id.et_tel_no)
    EditText etTelNo;
    @BindView(R.id.tv_auto_show_protocol)
    TextView tvAutoShowProtocol;
    @BindView(R.id.rv_auto_show_list)
    RecyclerView rvAutoShowList;
    @BindView(R.id.srl_auto_show_list)
    SmartRefreshLayout srlAutoShowList;
    @BindView(R.id.rv_brand_container)
    RecyclerView rvBrandContainer;
    @BindView(R.id.rv_second_brand_container)
    RecyclerView rvSecondBrandContainer;
    @BindView(R.id.rv_car_container)
    RecyclerView rvCarContainer;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_auto_show_city)
    LinearLayout llAutoShowCity;
    @BindView(R.id.tv_selected_city)
    TextView tvSelectedCity;
    @BindView(R.id.tv_auto_show_style)
    TextView tvAutoShowStyle;
    @BindView(R.id.ll_auto_show_loading)
    LinearLayout loadingProgress;
    @BindView(R.id.rl_auto_show_img)
    RelativeLayout rlAutoShowImg;

    @BindColor(R.color.black_333)
    int gray333;
    @BindColor(R.color.orange_ffbd8c)
    int orange;

    /**
     * Shared with the list adapter: onAutoShowListLoaded clears it for page 1, appends otherwise,
     * and then notifies the adapter.
     */
    private final List<AutoShowInfo> autoShowList = new ArrayList<>();
    private AutoShowListAdapter adapter;
    private SignUpContract.SignUpView presenter;

    /**
     * 1-based page index. onLoadMore raises it only while sending a request, and onAutoShowListLoaded
     * overwrites it with the server's value only when a page has data.
     */
    private int pageNum = 1;
    /**
     * Copied from the server's page info; once true, loadAutoShowPage sends no further requests
     * and only shows a toast.
     */
    private boolean lastPage = false;
    /**
     * Holds the chosen show's id, not its city id; submitSignUp treats null or empty as no city
     * chosen.
     */
    private String selectedCityCode;
    private int selectedCityId;
    /**
     * Stays null until a car style row is clicked, and submitSignUp refuses to send while it is
     * null.
     */
    private CarStyleEntity selectedStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_show_list);
        ButterKnife.bind(this);
        // The new instance is not stored here; the presenter field is filled only when onResult2
        // is called.
        new FestivalPresenter(this);
        // Loading into a SimpleTarget lets the decoded drawable become the layout's background
        // instead of an ImageView's content.
        Glide.with(this)
                .load(R.drawable.bg_auto_show)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        rlAutoShowImg.setBackground(resource);
                    }
                });
        // Runs before setupViews because setupViews requests page 1, and that result is written
        // into this adapter.
        setupAdapter();
        setupViews();

        etTelNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the keyboard once 11 or more characters are present, e.g. right after the
                // eleventh digit; the text is not trimmed, so spaces also count.
                if (s.length() >= 11) {
                    CommonUtils.hideKeyboard(AutoShowListActivity.this);
                }
            }
        });
        // Stops swipe gestures from opening the drawer, so it opens only through openDrawer in
        // onCarBrandLoaded.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null until onResult2 runs.
        presenter.onAction();
    }

    @Override
    public void onResult2(SignUpContract.SignUpView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (!active) {
            loadingProgress.setVisibility(View.GONE);
            srlAutoShowList.finishRefresh();
            srlAutoShowList.finishLoadMore();
        } else {
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAutoShowListLoaded(AutoShowListResponse autoShowListResponse) {
        if (autoShowListResponse.response != null && autoShowListResponse.response.result != null && autoShowListResponse.response.result.data != null && autoShowListResponse.response.result.data.size() > 0) {
            if (autoShowListResponse.pageInfo.pageNum == 1) {
                autoShowList.clear();
                AutoShowInfo autoShowInfo = autoShowListResponse.response.result.data.get(0);
                int currentCityId = AppPrefs.getCityId();
                if (currentCityId == autoShowInfo.cityId) {
                    selectedCityId = autoShowInfo.cityId;
                    selectedCityCode = autoShowInfo.id;
                    tvSelectedCity.setText(autoShowInfo.title);
                    tvSelectedCity.setTextColor(gray333);
                }
            }
            autoShowList.addAll(autoShowListResponse.response.result.data);
            adapter.notifyDataSetChanged();
            pageNum = autoShowListResponse.pageInfo.pageNum;
            lastPage = autoShowListResponse.pageInfo.lastPage;
        }
    }

    @Override
    public void onBrandCarListLoaded(BrandCarListResponse brandCarListResponse) {
        if (brandCarListResponse.response != null && brandCarListResponse.response.result != null && brandCarListResponse.response.result.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rvBrandContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setVisibility(View.VISIBLE);
            rvCarContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            SecondCarBrandAdapter adapter = new SecondCarBrandAdapter(this,
                    brandCarListResponse.response.result);
            adapter.setItemClickListener(this);
            rvSecondBrandContainer.setAdapter(adapter);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            rvBrandContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setVisibility(View.VISIBLE);
            rvCarContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            SecondCarBrandAdapter adapter = new SecondCarBrandAdapter(this, new ArrayList<>());
            adapter.setItemClickListener(this);
            rvSecondBrandContainer.setAdapter(adapter);
        }
    }

    @Override
    public void onSignUpLoaded(SignUpResponse signUpResponse) {
        // Success with a result shows the result's message; every other case, including success
        // without a result, shows the header message.
        if (signUpResponse.isSuccess() && signUpResponse.response.result != null) {
            showToast(signUpResponse.response.result.msg);
        } else {
            showToast(signUpResponse.responseHeader.message);
        }
    }

    @Override
    public void onAutoShowListRefreshed(AutoShowListResponse autoShowListResponse) {
        // A present result opens the city popup even when its data list is empty; otherwise the
        // header message is logged and shown.
        if (autoShowListResponse.response != null
                && autoShowListResponse.response.result != null) {
            showCityPicker(autoShowListResponse.response.result.data);
        } else {
            ALog.e(autoShowListResponse.responseHeader.message);
            showToast(autoShowListResponse.responseHeader.message);
        }
    }

    @Override
    public void onCarBrandLoaded(CarBrandResponse carBrandResponse) {
        if (carBrandResponse.response != null && carBrandResponse.response.result != null && carBrandResponse.response.result.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rvBrandContainer.setVisibility(View.VISIBLE);
            rvSecondBrandContainer.setVisibility(View.GONE);
            rvCarContainer.setVisibility(View.GONE);
            drawerLayout.openDrawer(GravityCompat.END);
            rvBrandContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            ArrayList<String> brandList = new ArrayList<>(carBrandResponse.response.result.keySet());
            BrandListWithTitleAdapter adapter = new BrandListWithTitleAdapter(this, carBrandResponse.response.result, brandList);
            adapter.setOnItemClickListener(this);
            rvBrandContainer.setAdapter(adapter);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            rvBrandContainer.setVisibility(View.VISIBLE);
            rvSecondBrandContainer.setVisibility(View.GONE);
            rvCarContainer.setVisibility(View.GONE);
            rvBrandContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            ArrayList<String> brandList = new ArrayList<>();
            BrandListWithTitleAdapter adapter = new BrandListWithTitleAdapter(this, new TreeMap<>(), brandList);
            adapter.setOnItemClickListener(this);
            rvBrandContainer.setAdapter(adapter);
        }
    }

    @OnClick({R.id.ll_auto_show_city, R.id.ll_choose_style, R.id.iv_back, R.id.tv_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_auto_show_city:
                loadCityList();
                break;
            case R.id.ll_choose_style:
                // The overlay is shown before the brand request; onCarBrandLoaded then fills the
                // drawer.
                setLoadingIndicator(true);
                // Brands are requested for the stored city id, not for the city chosen in the
                // form.
                presenter.loadCarBrands(AppPrefs.getCityId());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign_up:
                submitSignUp();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_item_auto_show:
                openAutoShowDetail(view);
                break;
            case R.id.ll_item_choose_brand_root:
                loadBrandCars(view);
                break;
            case R.id.rl_car_style:
                selectCarStyle(view);
                break;
            case R.id.iv_pre:
                // The tag must be an Integer: 1 closes the drawer, 2 returns from the second-level
                // list to the brand list, and other values do nothing.
                int pre = (Integer) view.getTag();
                switch (pre) {
                    case 1:
                        drawerLayout.closeDrawer(GravityCompat.END);
                        break;
                    case 2:
                        rvSecondBrandContainer.setVisibility(View.GONE);
                        rvBrandContainer.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    private void selectCarStyle(View view) {
        // The tag must be a CarStyleEntity; its styleName is displayed, and submitSignUp later
        // sends its brandId and id.
        selectedStyle = (CarStyleEntity) view.getTag();
        drawerLayout.closeDrawer(GravityCompat.END);
        tvAutoShowStyle.setText(selectedStyle.styleName);
        tvAutoShowStyle.setTextColor(gray333);
    }

    private void loadBrandCars(View view) {
        CarBrandEntity carBrand = (CarBrandEntity) view.getTag();
        // The result arrives in onBrandCarListLoaded, which replaces the drawer's brand list with
        // this brand's cars.
        presenter.loadBrandCars(AppPrefs.getCityId(), carBrand.id);
    }

    private void setupViews() {
        String carCount = getIntent().getStringExtra("autoShowCount");
        // The count comes from the launching intent's autoShowCount extra and is formatted into
        // the count text.
        tvAutoShowCount.setText(String.format(getString(R.string.text_auto_show_count_fes), carCount));
        SpannableString spStr = new SpannableString(getString(R.string.prompt_agree_protocol));
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(orange);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                showUserProtocol();
            }
        };
        // The last ten characters of the prompt become an orange, non-underlined link that opens
        // the protocol page; the prompt must be at least ten characters long or the start offset
        // goes negative.
        spStr.setSpan(clickSpan, spStr.length() - 10, spStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvAutoShowProtocol.setText(spStr);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        tvAutoShowProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // Pull-to-refresh is off, so the layout serves only as a load-more trigger.
        srlAutoShowList.setEnableRefresh(false);
        srlAutoShowList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With pageNum 2, this requests page 3 and restores 2; when page 3 arrives with
                // data, onAutoShowListLoaded sets pageNum to 3. Because pageNum is at least 2
                // here, loadAutoShowPage skips the overlay and only the footer spinner shows.
                pageNum++;
                loadAutoShowPage();
                pageNum--;
            }
        });
        String telNo = AppPrefs.getPhone();
        // Prefills the phone field with the stored phone number.
        etTelNo.setText(telNo);
        loadAutoShowPage();
    }

    private void setupAdapter() {
        adapter = new AutoShowListAdapter(this, autoShowList);
        adapter.setOnItemClickListener(this);
        rvAutoShowList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAutoShowList.setHasFixedSize(true);
        rvAutoShowList.setAdapter(adapter);
        rvAutoShowList.setNestedScrollingEnabled(false);
    }


    private void loadCityList() {
        setLoadingIndicator(true);
        // The answer arrives in onAutoShowListRefreshed, which opens the city popup.
        presenter.loadCityAutoShows(AppPrefs.getCityId());
    }

    private void loadAutoShowPage() {
        // Calling setLoadingIndicator(false) on the last page stops the footer spinner that the
        // load-more gesture started.
        if (lastPage) {
            showToast("没有更多了");
            setLoadingIndicator(false);
        } else {
            // Only page 1 shows the full overlay; later pages rely on the load-more footer.
            if (pageNum == 1) {
                setLoadingIndicator(true);
            }
            // Pages hold 8 items and are requested for the stored city id.
            presenter.loadAutoShowPage(AppPrefs.getCityId(), pageNum, 8);
        }
    }

    private void openAutoShowDetail(View view) {
        AutoShowInfo autoShowInfo = (AutoShowInfo)view.getTag();
        Intent intent = new Intent(this, WebActivity.class);
        String url = autoShowInfo.url;
        // Picks the separator from the existing query, e.g. a url ending in show?id=7 becomes
        // show?id=7&sourceId=24, while one ending in show becomes show?sourceId=24.
        if (url.contains("?")) {
            url += "&sourceId=24";
        } else {
            url += "?sourceId=24";
        }
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void showUserProtocol() {
        // Opens the fixed user-protocol page in WebActivity; it is reached only from the span in
        // setupViews.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://static.example/newstatic/cityweb2016/protocolInfo/customer/pc/userServiceProtocolInfo/userServiceText.html");
        startActivity(intent);
    }

    private void showCityPicker(final List<AutoShowInfo> cityList) {
        // The popup is anchored under the city row and backed by the same list the click handler
        // reads.
        final PopupCityAutoShowAdapter cityAutoShowAdapter = new PopupCityAutoShowAdapter(this, cityList);
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAdapter(cityAutoShowAdapter);
        listPopupWindow.setAnchorView(llAutoShowCity);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes cityList directly, and the chosen show fills the same three
                // fields that page 1's preselection sets.
                AutoShowInfo autoShowInfo = cityList.get(position);
                tvSelectedCity.setText(autoShowInfo.title);
                tvSelectedCity.setTextColor(gray333);
                selectedCityCode = autoShowInfo.id;
                selectedCityId = autoShowInfo.cityId;
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.show();
    }

    private void submitSignUp() {
        // The checks run in order (city, style, empty phone, phone format), and the first failure
        // shows its toast and returns, so only one message appears.
        if (TextUtils.isEmpty(selectedCityCode)) {
            showToast("请选择城市");
            return;
        }
        if (selectedStyle == null) {
            showToast("请选择车型");
            return;
        }
        String phoneNum = etTelNo.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("请输入手机号");
            return;
        }
        if (!PhoneUtils.isMobileNumber(phoneNum)) {
            showToast("请输入正确的手机号");
            return;
        }
        setLoadingIndicator(true);
        // Sends the style's brand id and style id, the phone number, the chosen show id, its city
        // id, and the constant 1.
        presenter.signUp(selectedStyle.brandId, selectedStyle.id, phoneNum, selectedCityCode, selectedCityId, 1);
    }

    private void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
