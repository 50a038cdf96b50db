/*
 * Builds the vehicle-selection screen as one vertical list with five fixed header rows followed by
 * one row per brand initial. getItemViewType maps positions 0 to 4 onto top entries, popular
 * brands, price and level conditions, recommended vehicles and scan history, and every later
 * position onto a brand row. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills each row by building a new nested RecyclerView adapter from the data the setters stored.
 * The data setters store their input and call notifyItemChanged on a fixed header position, which
 * makes RecyclerView rebind that row. Every nested adapter receives the same itemClickListener.
 */
package com.misaza.app.choose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.PopCarModelEntity;
import com.misaza.app.db.model.ScanRecord;
import com.misaza.datalibrary.data.entity.CarBrandEntity;
import com.misaza.datalibrary.data.entity.CarConditionEntity;
import com.misaza.datalibrary.data.entity.CustomCondition;
import com.misaza.datalibrary.data.reponse.ChooseHeaderResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChooseAdapter extends RecyclerView.Adapter {

    /**
     * View-type ids; their numbers are not the row positions, e.g. position 1 has type
     * TYPE_POPULAR_BRAND (4) and position 4 has TYPE_SCAN_HISTORY (1).
     */
    private static final int TYPE_POP_CAR = 0;
    private static final int TYPE_SCAN_HISTORY = 1;
    private static final int TYPE_CAR_BRAND = 2;
    private static final int TYPE_CONDITION = 3;
    private static final int TYPE_POPULAR_BRAND = 4;
    private static final int TYPE_RECOMMEND_VEHICLE = 5;
    private final Context context;
    /**
     * Brands grouped by initial letter; a key is shown only when brandLetters lists it, and
     * brandLetters sets the order of the brand rows.
     */
    private final Map<String, List<CarBrandEntity>> brandMap;
    private final List<String> brandLetters;
    private final List<PopCarModelEntity> popCarList = new ArrayList<>();
    private final List<ChooseHeaderResponse.SimpleBrandEntity> popularBrands = new ArrayList<>();
    private final List<CustomCondition> priceConditions = new ArrayList<>();
    private final List<ChooseHeaderResponse.ChooseHeaderEntryEntity> topEntries = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private String selectedBrandName;
    /**
     * Unlike the final copied lists above, levelConditions, levelCustomConditions, scanHistory and
     * recommendVehicles are replaced by reference in their setters, so the adapter shares the
     * caller's list objects.
     */
    private List<CarConditionEntity> levelConditions = new ArrayList<>();
    private List<CustomCondition> levelCustomConditions = new ArrayList<>();
    private CustomCondition selectedPriceCondition;
    private CarConditionEntity selectedLevelCondition;
    int orangeColor;
    int blackColor;
    private List<ScanRecord> scanHistory = new ArrayList<>();
    private List<ChooseHeaderResponse.RecommendVehicleModel> recommendVehicles = new ArrayList<>();
    private int selectedPosition;

    /**
     * brandMap and brandLetters are kept as given, not copied; if brandLetters is null the adapter
     * shows only the five header rows.
     */
    public ChooseAdapter(Context context, TreeMap<String, List<CarBrandEntity>> brandMap, List<String> brandLetters) {
        this.context = context;
        this.brandMap = brandMap;
        this.brandLetters = brandLetters;

        // Both colors are resolved once here with a null theme, so later theme changes do not
        // update them.
        orangeColor = ResourcesCompat.getColor(context.getResources(), R.color.orange_ff8125, null);
        blackColor = ResourcesCompat.getColor(context.getResources(), R.color.black_333, null);

    }

    /**
     * Stores the value and rebinds row 2, the condition row, which rebuilds its price and level
     * grids; setSelectedBrandName, setSelectedPriceCondition and setSelectedLevelCondition do the
     * same.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyItemChanged(2);
    }

    public void setSelectedBrandName(String selectedBrandName) {
        this.selectedBrandName = selectedBrandName;
        notifyItemChanged(2);
    }

    /**
     * A null list is ignored and keeps the previous entries; otherwise the entries are copied into
     * topEntries and row 0, the top-entry grid, is rebound.
     */
    public void setTopEntries(List<ChooseHeaderResponse.ChooseHeaderEntryEntity> entries) {
        if (entries == null) {
            return;
        }
        topEntries.clear();
        topEntries.addAll(entries);
        notifyItemChanged(0);
    }

    public void setLevelConditionData(List<CarConditionEntity> levels, List<CustomCondition> levelData) {
        // The list from the previous call is emptied before being replaced; if the caller passes
        // that same list object again as levelData, it ends up empty.
        if (levelCustomConditions != null) {
            levelCustomConditions.clear();
        }
        levelCustomConditions = levelData;
        levelConditions = levels;
        notifyItemChanged(2);
    }

    /**
     * Nested adapters receive the listener only when their row is bound, so rows already bound
     * keep the previous listener until they are rebound.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * list must not be null because addAll is called on it.
     */
    public void setPopCarList(List<PopCarModelEntity> list) {
        popCarList.clear();
        popCarList.addAll(list);
        notifyItemChanged(1);
    }

    /**
     * Example: 20 brand initials give 25 rows, with brand rows at positions 5 to 24.
     */
    @Override
    public int getItemCount() {
        // 5个固定头部 + 每个品牌首字母一行
        return brandLetters != null ? 5 + brandLetters.size() : 5;
    }

    public void setPopularBrands(List<ChooseHeaderResponse.SimpleBrandEntity> entities) {
        if (entities == null) {
            return;
        }
        popularBrands.clear();
        popularBrands.addAll(entities);
        notifyItemChanged(1);
    }

    /**
     * Copies the prices and rebinds row 2; an empty list collapses that row to zero height at bind
     * time.
     */
    public void setPriceConditions(List<CustomCondition> list) {
        priceConditions.clear();
        priceConditions.addAll(list);
        notifyItemChanged(2);
    }

    /**
     * Stored by reference; rebinds row 3, the recommended-vehicle row.
     */
    public void setRecommendVehicles(List<ChooseHeaderResponse.RecommendVehicleModel> modelList) {
        recommendVehicles = modelList;
        notifyItemChanged(3);
    }

    /**
     * historyList must not be null, because binding row 4 reads its size; an empty list collapses
     * that row to zero height.
     */
    public void setScanHistory(List<ScanRecord> historyList) {
        scanHistory = historyList;
        notifyItemChanged(4);
    }

    public void setSelectedPriceCondition(CustomCondition price) {
        selectedPriceCondition = price;
        notifyItemChanged(2);
    }

    public void setSelectedLevelCondition(CarConditionEntity levelCondition) {
        selectedLevelCondition = levelCondition;
        notifyItemChanged(2);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every bind creates a new nested adapter and, except in the recommended-vehicle row, a
        // new layout manager, so a rebind after a setter fully redraws the row from the current
        // fields.
        if (TYPE_POPULAR_BRAND == getItemViewType(position)) {
            final PopularBrandListViewHolder viewHolder = (PopularBrandListViewHolder) holder;
            final PopularBrandAdapter adapter = new PopularBrandAdapter(context, popularBrands);
            adapter.setItemClickListener(itemClickListener);
            // Popular brands are laid out five per row, e.g. 12 brands fill three rows of 5, 5 and
            // 2.
            final GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
            viewHolder.rvPopularBrand.setLayoutManager(layoutManager);
            viewHolder.rvPopularBrand.setAdapter(adapter);
            viewHolder.rvPopularBrand.setHasFixedSize(true);
            viewHolder.rvPopularBrand.setNestedScrollingEnabled(false);
        } else if (getItemViewType(position) == TYPE_POP_CAR) {
            final PopCarViewHolder viewHolder = (PopCarViewHolder) holder;
            ChooseTopEntryAdapter adapter = new ChooseTopEntryAdapter(topEntries, context, itemClickListener);
            final GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            viewHolder.rvPopCarList.setLayoutManager(layoutManager);
            viewHolder.rvPopCarList.setAdapter(adapter);
            viewHolder.rvPopCarList.setNestedScrollingEnabled(false);

        } else if (TYPE_SCAN_HISTORY == getItemViewType(position)) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            final ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            // An empty history keeps the row but sets its height to 0, so positions stay fixed and
            // brand rows still start at position 5; a non-empty one restores WRAP_CONTENT, which a
            // holder collapsed earlier needs to become visible again.
            if (scanHistory.size() == 0) {
                layoutParams.height = 0;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            viewHolder.itemView.setLayoutParams(layoutParams);
            ScanHistoryAdapter adapter = new ScanHistoryAdapter(context, scanHistory);
            viewHolder.rvScanItem.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            viewHolder.rvScanItem.setAdapter(adapter);
            adapter.setItemClickListener(itemClickListener);
        } else if (TYPE_CAR_BRAND == getItemViewType(position)) {
            final BrandListViewHolder viewHolder = (BrandListViewHolder) holder;
            //拿到品牌的首字母(position - 5 因为前面有5种header)
            final String brandLetter = brandLetters.get(position - 5);
            viewHolder.tvBrandLetter.setText(brandLetter);
            CarBrandAdapter adapter = new CarBrandAdapter(context, brandMap.get(brandLetter));
            adapter.setListener(itemClickListener);
            viewHolder.rvBrandList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            viewHolder.rvBrandList.setAdapter(adapter);
            viewHolder.rvBrandList.setNestedScrollingEnabled(false);
        } else if (TYPE_CONDITION == getItemViewType(position)) {
            final ConditionViewHolder viewHolder = (ConditionViewHolder) holder;
            // Both condition grids use five columns and are rebuilt on every bind from
            // priceConditions and levelConditions.
            PriceConditionAdapter priceAdapter = new PriceConditionAdapter(context, priceConditions);
            priceAdapter.setItemClickListener(itemClickListener);
            final GridLayoutManager priceLayoutManager = new GridLayoutManager(context, 5);
            viewHolder.rvChooseConditionPrice.setLayoutManager(priceLayoutManager);
            viewHolder.rvChooseConditionPrice.setAdapter(priceAdapter);
            viewHolder.rvChooseConditionPrice.setHasFixedSize(true);

            LevelConditionListDialogAdapter adapter = new LevelConditionListDialogAdapter(context, levelConditions);
            adapter.setListener(itemClickListener);
            final GridLayoutManager levelLayoutManager = new GridLayoutManager(context, 5);
            viewHolder.rvChooseConditionLevel.setLayoutManager(levelLayoutManager);
            viewHolder.rvChooseConditionLevel.setAdapter(adapter);
            viewHolder.rvChooseConditionLevel.setHasFixedSize(true);
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            // Only the price list decides visibility: with no prices the whole condition row,
            // level grid included, collapses to height 0.
            if (priceConditions.size() == 0) {
                layoutParams.height = 0;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            viewHolder.itemView.setLayoutParams(layoutParams);
        } else if (TYPE_RECOMMEND_VEHICLE == getItemViewType(position)) {
            final RecommendVehicleListViewHolder viewHolder = (RecommendVehicleListViewHolder) holder;
            ChooseRecommendVehicleModelAdapter adapter = new ChooseRecommendVehicleModelAdapter(recommendVehicles, context, itemClickListener);
            viewHolder.rvChooseVehicleList.setAdapter(adapter);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view;
        RecyclerView.ViewHolder viewHolder;
        // The final else covers TYPE_CAR_BRAND and any other value, so an unknown type still
        // yields a brand row.
        if (viewType == TYPE_POPULAR_BRAND) {
            view = inflater.inflate(R.layout.item_choose_popular_brand, parent, false);
            viewHolder = new PopularBrandListViewHolder(view);
        } else if (viewType == TYPE_POP_CAR) {
            view = inflater.inflate(R.layout.item_choose_pop_car, parent, false);
            viewHolder = new PopCarViewHolder(view);
        } else if (viewType == TYPE_SCAN_HISTORY) {
            view = inflater.inflate(R.layout.item_choose_brand_section_header, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == TYPE_CONDITION) {
            view = inflater.inflate(R.layout.item_choose_condition, parent, false);
            viewHolder = new ConditionViewHolder(view);
        } else if (viewType == TYPE_RECOMMEND_VEHICLE) {
            view = inflater.inflate(R.layout.item_choose_recommend_vehicle_model_list, parent, false);
            viewHolder = new RecommendVehicleListViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_car_brand_list, parent, false);
            viewHolder = new BrandListViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 4 are fixed header slots; any position from 5 upward, including all brand
        // rows, returns TYPE_CAR_BRAND.
        if (position == 0) {
            return TYPE_POP_CAR;
        } else if (position == 1) {
            return TYPE_POPULAR_BRAND;
        } else if (position == 2) {
            return TYPE_CONDITION;
        } else if (position == 3) {
            return TYPE_RECOMMEND_VEHICLE;
        } else if (position == 4) {
            return TYPE_SCAN_HISTORY;
        } else {
            return TYPE_CAR_BRAND;
        }
    }

    // 热门品牌
    static class PopularBrandListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_popular_brand)
        RecyclerView rvPopularBrand;

        PopularBrandListViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the matching _ViewBinding class for this holder, which fills
            // the @BindView fields from view.
            ButterKnife.bind(this, view);
        }
    }

    // 品牌List
    static class BrandListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_brand_letter)
        TextView tvBrandLetter;
        @BindView(R.id.rv_brand_list)
        RecyclerView rvBrandList;

        BrandListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // 顶部入口列表
    static class PopCarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_pop_car_list)
        RecyclerView rvPopCarList;

        PopCarViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // 扫一扫历史记录item
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_scan_history)
        LinearLayout llScanHistory;
        @BindView(R.id.rv_scan_item)
        RecyclerView rvScanItem;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // 价格区间，级别
    static class ConditionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_choose_condition_price)
        RecyclerView rvChooseConditionPrice;
        @BindView(R.id.rv_choose_condition_level)
        RecyclerView rvChooseConditionLevel;

        ConditionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // 推荐车型
    static class RecommendVehicleListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_choose_vehicle_list_root)
        RecyclerView rvChooseVehicleList;

        public RecommendVehicleListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
