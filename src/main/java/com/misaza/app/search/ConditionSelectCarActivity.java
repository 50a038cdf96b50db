/*
 * Shows a paged list of car series filtered by brand, price, displacement, seat count and further
 * conditions, and lets the user change those filters. Filters arrive in the launching intent and
 * again through onNewIntent. The brand comes back from the brand picker as an activity result,
 * while price and sort order are chosen in popups and single filters are removed by tapping their
 * chips. Each change resets pageIndex to 1 and lastPage to false, then calls requestCarList, which
 * hands the full parameter map to the presenter. The result returns through showStyleList, and
 * scrolling onto the footer asks for the next page.
 */
package com.misaza.app.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.choose.ConditionListActivity;
import com.misaza.app.choose.adapter.BrandConditionPopWindowAdapter;
import com.misaza.app.data.entity.CarConditionConverter;
import com.misaza.app.data.entity.CarStyleEntity;
import com.misaza.app.data.response.CarStyleListResponse;
import com.misaza.app.search.adapter.CarStyleListAdapter;
import com.misaza.app.search.adapter.HorizontalItemDecoration;
import com.misaza.app.search.adapter.PriceConditionListAdapter;
import com.misaza.app.search.adapter.SearchSelectedConditionAdapter;
import com.misaza.app.ui.car.CarStyleInfoActivity;
import com.misaza.app.ui.common.FooterAdapter;
import com.misaza.app.util.ToastUtils;
import com.misaza.app.widget.LoadingDialog;
import com.misaza.datalibrary.data.entity.CarBrandListEntity;
import com.misaza.datalibrary.data.entity.CarConditionEntity;
import com.misaza.datalibrary.data.entity.CustomCondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the view side of the style list contract and is handed as the click listener to the
 * car, price and selected-condition adapters. onItemClicked tells those clicks apart by view id.
 */
public class ConditionSelectCarActivity extends BaseActivity implements StyleListContract.View2, OnItemClickListener {

    /**
     * Intent extra keys read by loadIntentConditions. openConditionList writes the same keys when
     * it launches ConditionListActivity, so both screens pass filter state under one set of names.
     */
    public static final String EXTRA_PRICE_CONDITIONS = "price_conditions";
    public static final String EXTRA_SELECTED_CONDITIONS = "selected_conditions";
    public static final String EXTRA_SELECTED_PRICE = "selected_price";
    public static final String EXTRA_SELECTED_SEAT_NUM = "selected_seatNum";
    public static final String EXTRA_SELECTED_DISPLACEMENT = "selected_displacement";

    @BindView(R.id.tv_condition_brand)
    TextView tvConditionBrand;
    @BindView(R.id.tv_condition_more)
    TextView tvConditionMore;
    @BindView(R.id.tv_condition_sort)
    TextView tvConditionSort;
    @BindView(R.id.tv_condition_price)
    TextView tvConditionPrice;
    @BindView(R.id.ll_price_condition)
    LinearLayout llPriceCondition;
    @BindView(R.id.viewMask)
    View viewMask;
    @BindView(R.id.rv_cars)
    RecyclerView rvCars;
    @BindView(R.id.layout_condition_result_empty)
    View emptyView;
    @BindView(R.id.rv_selected_condition_in_result)
    RecyclerView rvSelectedConditionInResult;
    /**
     * Idle and active label colours. A filter label turns colorOrange with the red arrow while its
     * popup is open, and goes back to colorBlack when the popup is dismissed.
     */
    @BindColor(R.color.black_333)
    int colorBlack;
    @BindColor(R.color.red_main)
    int colorOrange;
    /** 汽车车系列表 */
    private final List<CarStyleEntity> carStyles = new ArrayList<>();
    /** 选择品牌 */
    private CarBrandListEntity.ResponseBean.CarBrandBean selectedBrand;
    /** 车价条件 */
    private CustomCondition selectedPrice;
    /** 排量条件 */
    private CustomCondition selectedDisplacement;
    /** 座位数 */
    private CustomCondition selectedSeatNum;
    /** 筛选条件 */
    private ArrayList<CarConditionEntity> selectedConditions;
    /** 品牌适配器 */
    private BrandConditionPopWindowAdapter brandAdapter;
    /** 车价列表适配器 */
    private PriceConditionListAdapter priceAdapter;
    /** 已选择的筛选条件 */
    private SearchSelectedConditionAdapter selectedConditionAdapter;
    /** 底部布局 */
    private FooterAdapter footerAdapter;
    /** 汽车车系适配器 */
    private CarStyleListAdapter carStyleAdapter;
    /**
     * Both popups are built the first time they are shown and reused afterwards, so their views
     * and listeners are created once. Null means the popup has not been shown yet.
     */
    private PopupWindow priceWindow;
    private PopupWindow sortWindow;
    private LinearLayoutManager layoutManager;
    private HorizontalItemDecoration itemDecoration;
    /**
     * Set through onResult2 while onCreate constructs the presenter. requestCarList and onDestroy
     * use it without a null check.
     */
    private StyleListContract.Presenter presenter;
    /**
     * Price options from the launching intent. selectPriceCondition flips their isSelected flags
     * so that only entries whose baseInfo matches the chosen one are marked.
     */
    private List<CustomCondition> priceConditions;
    /**
     * 0, the starting value, sends ascending price order, and any other value sends descending.
     */
    private int sortType;
    /**
     * 1-based page number sent with each request. showStyleList overwrites it with the page number
     * that the response reports.
     */
    private int pageIndex = 1;
    /**
     * Once true, requestCarList shows a toast instead of loading, so every filter change must
     * reset it to false together with pageIndex = 1.
     */
    private boolean lastPage = false;

    @Override
    public void onResult2(StyleListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Page 1 replaces the list and later pages append to it, so callers must reset pageIndex
     * before a fresh request. A response whose body or result list is null changes nothing, and a
     * null response only shows a toast.
     */
    @Override
    public void showStyleList(CarStyleListResponse carStyleList) {
        if (carStyleList != null) {
            if (carStyleList.response != null && carStyleList.response.result != null) {
                if (pageIndex == 1) {
                    carStyles.clear();
                }
                carStyles.addAll(carStyleList.response.result);
                carStyleAdapter.submitList(carStyles);
                carStyleAdapter.notifyDataSetChanged();
                // Taking pageNum from the reply keeps pageIndex in step with the server. For
                // example, after loadNextPage asks for page 3, the reply's page number becomes the
                // base for the next increment.
                pageIndex = carStyleList.pageInfo.pageNum;
                lastPage = carStyleList.pageInfo.lastPage;
                // The footer switches to its no-more state once the last page has arrived.
                footerAdapter.setNoMore(lastPage);

                // The check runs on the accumulated list, so an empty later page does not show the
                // empty view while earlier results remain.
                if (carStyles.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        } else {
            showToast("没有查询到数据");
        }
    }

    /**
     * Handles the brand picker that openBrandList starts with request code 1003. With RESULT_OK
     * and data, the "brand" extra becomes the filter; with RESULT_OK and no data, the brand filter
     * is cleared. Both paths reset paging before reloading, and other result codes leave the
     * filter unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1003) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    selectedBrand = (CarBrandListEntity.ResponseBean.CarBrandBean) data.getSerializableExtra("brand");
                    tvConditionBrand.setText(selectedBrand.getName());
                    pageIndex = 1;
                    lastPage = false;
                    requestCarList();
                    // Keeps the selected-condition adapter's brand in step with selectedBrand.
                    selectedConditionAdapter.setBrand(selectedBrand);
                } else {
                    selectedBrand = null;
                    pageIndex = 1;
                    lastPage = false;
                    requestCarList();
                    selectedConditionAdapter.setBrand(selectedBrand);
                    tvConditionBrand.setText("不限品牌");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示车价筛选弹窗
     */
    private void showPricePopup() {
        // The adapter gets selectedPrice only at the first show. Later changes reach it through
        // setSelectedCondition calls in selectPriceCondition and removeSelectedCondition.
        if (priceWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.condition_price_list, null);
            RecyclerView rvPriceList = (RecyclerView) view;
            // Price options are laid out four per row.
            rvPriceList.setLayoutManager(new GridLayoutManager(this, 4));
            priceAdapter = new PriceConditionListAdapter(this, priceConditions);
            priceAdapter.setItemClickListener(this);
            priceAdapter.setSelectedCondition(selectedPrice);
            rvPriceList.setAdapter(priceAdapter);
            rvPriceList.setHasFixedSize(true);
            rvPriceList.setNestedScrollingEnabled(false);
            // Being focusable and outside-touchable lets a tap outside or the back key dismiss the
            // window, which runs the dismiss listener below.
            priceWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            priceWindow.setFocusable(true);
            priceWindow.setOutsideTouchable(true);
        }

        tvConditionPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_red, 0);
        tvConditionPrice.setTextColor(colorOrange);
        // Anchored below llPriceCondition, with the dimming mask faded in behind the popup.
        PopupWindowCompat.showAsDropDown(priceWindow, llPriceCondition, 0, 0, Gravity.BOTTOM);
        viewMask.setVisibility(View.VISIBLE);
        viewMask.setAnimation(AnimationUtils.loadAnimation(ConditionSelectCarActivity.this, R.anim.mask_in));
        // The dismiss listener restores the black arrow and label colour and hides the mask,
        // undoing what was set just above.
        priceWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvConditionPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0);
                tvConditionPrice.setTextColor(colorBlack);
                viewMask.setVisibility(View.GONE);
                viewMask.setAnimation(AnimationUtils.loadAnimation(ConditionSelectCarActivity.this, R.anim.mask_out));
            }
        });
    }

    private void showSortPopup() {
        if (sortWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.condition_sort_by_price, null);
            TextView tvLowToHigh = (TextView) view.findViewById(R.id.tv_low_to_high);
            TextView tvHighToLow = (TextView) view.findViewById(R.id.tv_high_to_low);
            // Label colours are set here only when the window is first built. After that, the two
            // click handlers keep them in step with sortType.
            if (sortType == 0) {
                tvHighToLow.setTextColor(colorBlack);
            } else {
                tvLowToHigh.setTextColor(colorOrange);
            }

            sortWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sortWindow.setFocusable(true);
            sortWindow.setOutsideTouchable(true);

            tvLowToHigh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sortType 0 is sent as "asc" and any other value as "desc". See
                    // requestCarList.
                    setSortType(0);
                    tvLowToHigh.setTextColor(colorOrange);
                    tvHighToLow.setTextColor(colorBlack);
                    sortWindow.dismiss();
                }
            });

            tvHighToLow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSortType(1);
                    tvLowToHigh.setTextColor(colorBlack);
                    tvHighToLow.setTextColor(colorOrange);
                    // Dismissing runs the dismiss listener, which resets the sort label and hides
                    // the mask.
                    sortWindow.dismiss();
                }
            });
        }

        tvConditionSort.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_red, 0);
        tvConditionSort.setTextColor(colorOrange);
        PopupWindowCompat.showAsDropDown(sortWindow, llPriceCondition, 0, 0, Gravity.BOTTOM);
        viewMask.setVisibility(View.VISIBLE);
        viewMask.setAnimation(AnimationUtils.loadAnimation(ConditionSelectCarActivity.this, R.anim.mask_in));
        sortWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvConditionSort.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0);
                tvConditionSort.setTextColor(colorBlack);
                viewMask.setVisibility(View.GONE);
                viewMask.setAnimation(AnimationUtils.loadAnimation(ConditionSelectCarActivity.this, R.anim.mask_out));
            }
        });
    }

    /**
     * A new sort order restarts from page 1 with lastPage cleared. This keeps requestCarList from
     * being blocked and makes showStyleList replace the list rather than append to it.
     */
    private void setSortType(int sortType) {
        this.sortType = sortType;
        pageIndex = 1;
        lastPage = false;
        requestCarList();
    }

    /**
     * Marks the chosen price by comparing baseInfo text, sets the price label, and swaps the price
     * entry in selectedConditions. It does not reload; onItemClicked requests the list afterwards.
     */
    private void selectPriceCondition(CustomCondition condition) {
        for (CustomCondition conditionEntity : priceConditions) {
            if (condition.baseInfo.equals(conditionEntity.baseInfo)) {
                conditionEntity.isSelected = true;
                tvConditionPrice.setText(condition.baseInfo);
            }else {
                conditionEntity.isSelected = false;
            }
        }
        if (priceAdapter != null) {
            priceAdapter.setSelectedCondition(condition);
        }

        // Uses the same type arguments (0, 0) that loadIntentConditions uses for price, so an
        // earlier price entry shares this paramId and is replaced below.
        CarConditionEntity carCondition = CarConditionConverter.toCarConditionEntity(condition, 0, 0);
        for (CarConditionEntity conditionEntity : selectedConditions) {
            if (conditionEntity.paramId == carCondition.paramId) {
                // Leaving the loop right after remove avoids the ConcurrentModificationException
                // the for-each iterator would throw on its next step. Only the first matching
                // entry is removed.
                selectedConditions.remove(conditionEntity);
                break;
            }
        }
        // The new price entry goes to the end, whereas loadIntentConditions puts the initial price
        // at index 0.
        selectedConditions.add(carCondition);
        selectedConditionAdapter.notifyDataSetChanged();
    }

    /**
     * 从Intent获取选择条件
     */
    private void loadIntentConditions() {
        // Rebuilds all filter state from the current intent, which is why onCreate calls it and
        // onNewIntent calls it again. Paging is reset first so that the request at the end starts
        // a fresh list.
        pageIndex = 1;
        lastPage = false;
        if (selectedConditions != null) {
            selectedConditions.clear();
        }

        Intent intent = getIntent();
        selectedPrice = intent.getParcelableExtra(EXTRA_SELECTED_PRICE);
        selectedDisplacement = intent.getParcelableExtra(EXTRA_SELECTED_DISPLACEMENT);
        selectedSeatNum = intent.getParcelableExtra(EXTRA_SELECTED_SEAT_NUM);
        priceConditions = intent.getParcelableArrayListExtra(EXTRA_PRICE_CONDITIONS);
        selectedConditions = intent.getParcelableArrayListExtra(EXTRA_SELECTED_CONDITIONS);
        if (selectedConditions == null) {
            selectedConditions = new ArrayList<>();
        }
        // contains uses CarConditionEntity equality, so a price entry already in the passed list
        // is not added twice.
        if (selectedPrice != null) {
            CarConditionEntity carCondition = CarConditionConverter.toCarConditionEntity(selectedPrice, 0, 0);
            if (!selectedConditions.contains(carCondition)) {
                selectedConditions.add(0, carCondition);
            }
            tvConditionPrice.setText(selectedPrice.baseInfo);
        } else {
            tvConditionPrice.setText("不限车价");
        }

        if (selectedDisplacement != null) {
            // Displacement and seat count are converted with type arguments 1 and 2 and appended
            // after any passed conditions.
            CarConditionEntity carCondition = CarConditionConverter.toCarConditionEntity(selectedDisplacement, 1, 1);
            if (!selectedConditions.contains(carCondition)) {
                selectedConditions.add(carCondition);
            }
        }

        if (selectedSeatNum != null) {
            CarConditionEntity carCondition = CarConditionConverter.toCarConditionEntity(selectedSeatNum, 2, 2);
            if (!selectedConditions.contains(carCondition)) {
                selectedConditions.add(carCondition);
            }
        }

        rvSelectedConditionInResult.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // A new adapter is made on each call because selectedConditions may now be a different
        // list object, taken from the new intent.
        selectedConditionAdapter = new SearchSelectedConditionAdapter(this, selectedConditions, selectedBrand);
        selectedConditionAdapter.setOnItemClickListener(this);
        rvSelectedConditionInResult.setAdapter(selectedConditionAdapter);
        // Removing before adding stops a second call, from onNewIntent, from stacking the same
        // decoration twice.
        rvSelectedConditionInResult.removeItemDecoration(itemDecoration);
        rvSelectedConditionInResult.addItemDecoration(itemDecoration);
        requestCarList();
    }

    /**
     * 显示车列表
     */
    private void initCarList() {
        // The footer adapter follows the car adapter in one ConcatAdapter. Car items occupy
        // positions 0 to carStyles.size() - 1, and the footer starts at carStyles.size().
        carStyleAdapter = new CarStyleListAdapter(this, carStyles, this);
        footerAdapter = new FooterAdapter();
        ConcatAdapter concatAdapter = new ConcatAdapter(carStyleAdapter, footerAdapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCars.setLayoutManager(layoutManager);
        rvCars.setHasFixedSize(true);
        rvCars.setNestedScrollingEnabled(false);
        rvCars.setAdapter(concatAdapter);
        rvCars.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads more only when scrolling stops with the position just past the last
                    // car visible. For example, with 10 cars loaded, position 10 is the footer's
                    // first position.
                    if (layoutManager.findLastVisibleItemPosition() == carStyles.size()) {
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Sends the whole filter set with every call, so callers only change fields and reset paging.
     * The presenter answers through showStyleList.
     */
    private void requestCarList() {
        if (!lastPage) {
            setLoadingIndicator(true);
            Map<String, Object> params = new HashMap<>();
            if (selectedBrand != null) {
                params.put("firstBrandId", selectedBrand.getFirmBrandId());
            }

            StringBuilder levels = new StringBuilder();
            StringBuilder discharges = new StringBuilder();
            StringBuilder speedBox = new StringBuilder();
            StringBuilder fuel = new StringBuilder();
            StringBuilder driverType = new StringBuilder();
            StringBuilder inletType = new StringBuilder();
            // Groups entries by paramId into comma-separated valueId lists. For example, entries
            // (192, 3), (192, 5) and (47, 2) give level "3,5" and discharge "2". Entries with any
            // other paramId add nothing in this loop.
            for (CarConditionEntity carCondition : selectedConditions) {
                switch (carCondition.paramId) {
                    case 192:
                        if (levels.length() > 0) {
                            levels.append(",");
                        }
                        levels.append(carCondition.valueId);
                        break;
                    case 47:
                        if (discharges.length() > 0) {
                            discharges.append(",");
                        }
                        discharges.append(carCondition.valueId);
                        break;
                    case 190:
                        if (fuel.length() > 0) {
                            fuel.append(",");
                        }
                        fuel.append(carCondition.valueId);
                        break;
                    case 191:
                        if (inletType.length() > 0) {
                            inletType.append(",");
                        }
                        inletType.append(carCondition.valueId);
                        break;
                    case 50:
                        if (driverType.length() > 0) {
                            driverType.append(",");
                        }
                        driverType.append(carCondition.valueId);
                        break;
                    case 49:
                        if (speedBox.length() > 0) {
                            speedBox.append(",");
                        }
                        speedBox.append(carCondition.valueId);
                        break;
                }
            }

            // A key is sent only when at least one value was collected, so a missing key means no
            // restriction of that kind.
            if (levels.length() > 0) {
                params.put("level", levels.toString());
            }

            if (discharges.length() > 0) {
                params.put("discharge", discharges.toString());
            }

            if (fuel.length() > 0) {
                params.put("fuel", fuel.toString());
            }

            if (inletType.length() > 0) {
                params.put("inletType", inletType.toString());
            }

            if (speedBox.length() > 0) {
                params.put("speedBox", speedBox.toString());
            }

            if (driverType.length() > 0) {
                params.put("driverType", driverType.toString());
            }

            // Displacement, price and seat count are sent as begin/end pairs taken from their
            // CustomCondition, not as valueId lists.
            if (selectedDisplacement != null) {
                params.put("beginDisplacement", selectedDisplacement.beginValue);
                params.put("endDisplacement", selectedDisplacement.endValue);
            }

            // 排序
            if (sortType != 0) {
                // Any non-zero sortType (high to low) sends "desc". The default 0 (low to high)
                // sends "asc".
                params.put("sortType", "desc");
            } else {
                params.put("sortType", "asc");
            }

            if (selectedPrice != null) {
                params.put("beginPrice", selectedPrice.beginValue);
                params.put("endPrice", selectedPrice.endValue);
            }

            if (selectedSeatNum != null) {
                // 座位数
                params.put("beginCarSeating", selectedSeatNum.beginValue);
                params.put("endCarSeating", selectedSeatNum.endValue);
            }

            // Ten results per page. pageIndex is 1 after a reset, or the value loadNextPage has
            // just incremented.
            params.put("pageIndex", pageIndex);
            params.put("pageSize", 10);
            presenter.loadStyleList(params);
        } else {
            showToast("没有更多了");
        }
    }

    /**
     * When lastPage is set, reaching the footer does nothing, and no toast appears because
     * requestCarList is never reached.
     */
    private void loadNextPage() {
        if (!lastPage) {
            pageIndex = pageIndex + 1;
            requestCarList();
        }
    }

    /**
     * Request code 1003 must match the check in onActivityResult.
     */
    private void openBrandList() {
        Intent intent = new Intent(this, SelectBrandListActivity.class);
        startActivityForResult(intent, 1003);
    }

    /**
     * The detail screen receives the series id under the "cId" extra.
     */
    private void openCarStyleDetail(CarStyleEntity carStyle) {
        Intent intent = new Intent(this, CarStyleInfoActivity.class);
        intent.putExtra("cId", carStyle.id);
        startActivity(intent);
    }

    /**
     * Passes the current filter state with SHOW_ALL_CONDITION_EXTRA set to false. The screen is
     * started without waiting for a result.
     */
    private void openConditionList() {
        Intent intent = new Intent(this, ConditionListActivity.class);
        intent.putExtra(EXTRA_SELECTED_PRICE, selectedPrice);
        intent.putExtra(EXTRA_SELECTED_SEAT_NUM, selectedSeatNum);
        intent.putExtra(EXTRA_SELECTED_DISPLACEMENT, selectedDisplacement);
        intent.putExtra(EXTRA_SELECTED_CONDITIONS, selectedConditions);
        intent.putExtra(ConditionListActivity.SHOW_ALL_CONDITION_EXTRA, false);
        startActivity(intent);
    }

    /**
     * Clears the filter behind a tapped chip and reloads from page 1. For non-brand chips, the
     * view tag holds the CarConditionEntity. paramIds 10003, 10002 and 10001 also null the price,
     * seat and displacement fields, which requestCarList would otherwise still send as ranges.
     */
    private void removeSelectedCondition(View view) {
        // 标签类型 0 表示品牌
        if ((int) view.getTag(R.id.tag_condition_type) == 0) {
            selectedBrand = null;
            selectedConditionAdapter.setBrand(null);
            tvConditionBrand.setText("品牌");
        } else {
            CarConditionEntity carCondition = (CarConditionEntity) view.getTag();
            selectedConditions.remove(carCondition);
            selectedConditionAdapter.notifyDataSetChanged();
            switch (carCondition.paramId) {
                case 10003:
                    selectedPrice = null;
                    if (priceAdapter != null) {
                        priceAdapter.setSelectedCondition(null);
                    }
                    tvConditionPrice.setText("不限车价");
                    break;
                case 10002:
                    selectedSeatNum = null;
                    break;
                case 10001:
                    selectedDisplacement = null;
                    break;
                case 192:
                    if (brandAdapter != null) {
                        brandAdapter.setSelectedBrand(null);
                    }
                    tvConditionBrand.setText("品牌");
                    break;
            }
        }
        pageIndex = 1;
        lastPage = false;
        requestCarList();
    }

    @OnClick({R.id.img_back, R.id.tv_condition_brand, R.id.tv_condition_price, R.id.viewMask, R.id.tv_condition_sort, R.id.tv_condition_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_condition_brand:
                openBrandList();
                break;
            case R.id.tv_condition_price:
                showPricePopup();
                break;
            // Binding the mask gives it a click listener, so taps on it land here and do nothing
            // instead of reaching the views beneath.
            case R.id.viewMask:
                break;
            case R.id.tv_condition_sort:
                // Tapping the sort label while its popup is showing closes it instead of showing
                // it again.
                if (sortWindow != null && sortWindow.isShowing()) {
                    sortWindow.dismiss();
                } else {
                    showSortPopup();
                }
                break;
            case R.id.tv_condition_more:
                openConditionList();
                break;
        }
    }

    /**
     * requestCarList turns the dialog on before each load.
     */
    @Override
    public void setLoadingIndicator(boolean active) {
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

    /**
     * Notifies the presenter after the activity's own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. Views are bound first. The decoration and presenter must exist before
        // loadIntentConditions adds the decoration and calls requestCarList. initCarList must run
        // before any response reaches showStyleList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condition_select_car);
        ButterKnife.bind(this);
        // 15 dp converted to pixels for the chip list's item decoration.
        int space = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 15);
        itemDecoration = new HorizontalItemDecoration(space, 0);
        // 构造时通过 onResult2 回传给本页面
        new StyleListPresenterImpl(this);
        initCarList();
        loadIntentConditions();
    }

    /**
     * Dispatches adapter clicks by the clicked view's id, and each path reads its data from that
     * view's tag.
     */
    @Override
    public void onItemClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_car_style:
                CarStyleEntity carStyle = (CarStyleEntity) view.getTag();
                openCarStyleDetail(carStyle);
                break;
            case R.id.rl_label_price:
                // selectedPrice is updated first so that requestCarList sends the new begin and
                // end price. The paging reset below is needed because selectPriceCondition does
                // not reload.
                selectedPrice = (CustomCondition) view.getTag();
                selectPriceCondition(selectedPrice);
                priceWindow.dismiss();
                lastPage = false;
                pageIndex = 1;
                requestCarList();

                break;
            case R.id.rl_delete_selected_condition:
                removeSelectedCondition(view);
                break;
        }
    }

    /**
     * setIntent is needed because loadIntentConditions reads getIntent(). Without it, the old
     * extras would be loaded again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadIntentConditions();
    }
}
