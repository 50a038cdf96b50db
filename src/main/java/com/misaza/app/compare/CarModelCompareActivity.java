/*
 * Shows a side-by-side configuration table for several car models whose ids arrive in the
 * launching intent under "cmIds". loadConfig fetches the parameters for all models off the main
 * thread. buildCompareTable then turns the per-model lists into per-parameter rows and a matching
 * list of header columns. refreshTable hands both to a VHTableView through CompareTableAdapter.
 * The header cells let the user pin a model to the second column, delete a model, add one through
 * the brand list, or hide rows whose values match across models; each of these edits rows and
 * columnItems in step and then rebuilds the adapter. A side drawer lists the group titles and
 * scrolls the table to the chosen group.
 */
package com.misaza.app.compare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.CarApiService;
import com.misaza.app.data.entity.CarModelParamWrapper;
import com.misaza.app.data.entity.ColorEntity;
import com.misaza.app.data.entity.ComparisonCarItem;
import com.misaza.app.data.entity.DoubleColorEntity;
import com.misaza.app.data.response.CarModelConfigurationResponse;
import com.misaza.app.search.CarModelConfigParamDialogFragment;
import com.misaza.app.search.adapter.ColorConfigAdapter;
import com.misaza.app.search.adapter.ColorGridItemDecoration;
import com.misaza.app.search.adapter.CompareConfigParamTitleAdapter;
import com.misaza.app.ui.car.CarBrandListActivity;
import com.misaza.app.util.ToastUtils;
import com.misaza.app.widget.LoadingDialog;
import com.misaza.app.widget.VHTableView;
import com.misaza.app.widget.ListViewAdapter;
import com.misaza.datalibrary.data.entity.VehicleModelEditionListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * rows and columnItems share one column layout. Index 0 is the parameter-name column, then there
 * is one column per model, then a last column: the add button in columnItems and the "－"
 * placeholder in each row. Every pin or delete below moves or removes the same index in both, so
 * that cells stay under their header.
 */
public class CarModelCompareActivity extends BaseActivity implements OnItemClickListener {
    /**
     * Each inner list is one table row. Cell 0 is the label cell and also carries the row flags
     * (group title, header, same) that the adapter, the drawer and the hide-same logic read.
     */
    ArrayList<ArrayList<ComparisonCarItem>> rows;
    ComparisonCarItem pinnedItem;
    /**
     * Keyed by section index, and overwritten by each model in turn, so after a build it holds the
     * group headers of the last model in the response.
     */
    SparseArray<ComparisonCarItem> sectionHeaders;
    /**
     * Kept so onDestroy can dispose the pending request; each loadConfig call replaces it.
     */
    DisposableObserver<CarModelConfigurationResponse> configRequest;
    private CarModelConfigParamDialogFragment paramDialogFragment;
    ArrayList<ComparisonCarItem> pinnedRowsBackup;
    ArrayList<ComparisonCarItem> columnItems;
    private CarApiService repository;
    private Gson gson;
    ArrayList<ComparisonCarItem> placeholderItems;
    /**
     * Ids sent to the configuration request. Delete removes from it and add-model appends to it.
     * loadConfig makes no request while it is null.
     */
    private ArrayList<Integer> modelIds;
    /**
     * Full copy of rows taken when hide-same turns on. Pin, unpin and delete apply the same column
     * moves to it while hide-same is on, so restoring it keeps those changes.
     */
    ArrayList<ArrayList<ComparisonCarItem>> savedRows;
    private VHTableView tableView;
    private RecyclerView menuList;
    private TextView compareMenuView;
    private DrawerLayout drawerLayout;
    private TextView menuCloseView;
    private CompareConfigParamTitleAdapter titleAdapter;
    /**
     * Label cells of rows that start a group, rebuilt each time the drawer opens. The drawer
     * items' tags are indexes into this list.
     */
    private ArrayList<ComparisonCarItem> headerItems;
    /**
     * True while rows has the matching rows removed and savedRows holds the full table.
     */
    boolean hideSame;

    private void openBrandList() {
        Intent serialIntent = new Intent(CarModelCompareActivity.this, CarBrandListActivity.class);
        // Request code 100 is matched in onActivityResult, which adds the picked model to the
        // comparison.
        startActivityForResult(serialIntent, 100);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Copies by serializing the whole list to a byte buffer and reading it back. Nested lists and
     * their items therefore come back as new objects. Every element must be Serializable,
     * otherwise writeObject throws an IOException that the caller has to handle.
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    /**
     * Rebuilds all table state from scratch, including turning hide-same off. The response is
     * grouped per model; this method turns it into per-parameter rows by sending each model's n-th
     * parameter, counted across all of its groups, to row n. That assumes every model lists the
     * same parameters in the same order.
     */
    private void buildCompareTable(List<CarModelConfigurationResponse.Response.CarModelsParam> paramList) {


        tableView.setVisibility(View.VISIBLE);
        columnItems = new ArrayList<>();
        rows = new ArrayList<>();
        placeholderItems = new ArrayList<>();
        sectionHeaders = new SparseArray<>();
        hideSame = false;

        // 预留的头部标题
        ComparisonCarItem headerItem = new ComparisonCarItem();
        headerItem.setName("");
        // Blank entry that keeps header column 0 aligned with the parameter-name column of every
        // row.
        columnItems.add(headerItem);
        ArrayList<ArrayList<CarModelParamWrapper.ConfigParam>> carParamsList = new ArrayList<>();
        SparseArray<ArrayList<CarModelParamWrapper.ConfigParam>> carConfigArray = new SparseArray<>();
        // 遍历车型混合参数列表
        // carModelParam：某个车型的所有参数
        for (CarModelConfigurationResponse.Response.CarModelsParam carModelParam : paramList) {
            ComparisonCarItem titleItem = new ComparisonCarItem();
            titleItem.setName(carModelParam.carInfo.name);
            titleItem.setId(String.valueOf(carModelParam.carInfo.id));
            columnItems.add(titleItem);
            // carParamWrapper:参数分组（基本信息、内饰配置等）下的所有参数
            int rowIndex = 0;
            int sectionIndex = 0;
            for (CarModelParamWrapper carParamWrapper : carModelParam.paramlist) {

                // 每个车型的分组标题
                ComparisonCarItem header = new ComparisonCarItem();
                header.setName(carParamWrapper.title);
                header.setHeader(true);
                sectionHeaders.put(sectionIndex, header);

                // 每个车型的细分参数
                for (CarModelParamWrapper.ConfigParam item : carParamWrapper.carInfoList) {
                    ArrayList<CarModelParamWrapper.ConfigParam> carItems = carConfigArray.get(rowIndex);
                    if (carItems == null) {
                        carItems = new ArrayList<>();
                    }
                    //将分类名称也设置到子项中
                    item.groupTitle = carParamWrapper.title;
                    carItems.add(item);
                    carConfigArray.put(rowIndex, carItems);
                    rowIndex++;
                }
                sectionIndex++;
            }
        }
        // 增加车型的列表项
        ComparisonCarItem addItem = new ComparisonCarItem();
        addItem.setImgBackground(R.drawable.ic_add_model_compare);
        // Trailing column that getDropDownView shows as the add-model button instead of a title.
        columnItems.add(addItem);

        // Slots were filled as 0..n-1 with no gaps, so reading by index gives the rows in
        // parameter order.
        for (int index = 0; index < carConfigArray.size(); index++) {
            carParamsList.add(carConfigArray.get(index));
        }

        for (List<CarModelParamWrapper.ConfigParam> configList : carParamsList) {
            ArrayList<ComparisonCarItem> temCarCompareArray = new ArrayList<>();
            // Label cell for this row. It is overwritten for each model's param in the row, so it
            // ends with the last model's title and group, which match the others when all models
            // list the same parameters.
            ComparisonCarItem firstDto = new ComparisonCarItem();
            for (int i = 0; i < configList.size(); i++) {
                CarModelParamWrapper.ConfigParam item = configList.get(i);
                //汽车车型第一行参数的名称
                firstDto.setName(item.title);
                firstDto.setId(item.groupTitle);
                //标示当前项目所属分组
                firstDto.setRowTitle(item.groupTitle);
                //其余车型的参数项
                ComparisonCarItem dto = new ComparisonCarItem();
                dto.setName(item.value);
                dto.setId(item.title);
                dto.setSchema(item.schema);
                dto.setSchemaValue(item.value);
                //标示当前项目所属分组
                dto.setRowTitle(item.groupTitle);
                // Only model cells in the color group get the color flag. The label cell in column
                // 0 therefore always renders as plain text.
                dto.setColor("颜色".equals(item.groupTitle));
                //和上一行比较是不是同一个分组
                if (!rows.isEmpty()) {
                    ComparisonCarItem fistModelRow = rows.get(rows.size() - 1).get(0);
                    firstDto.setHeader(!item.groupTitle.equals(fistModelRow.getRowTitle()));
                    dto.setHeader(!item.groupTitle.equals(fistModelRow.getRowTitle()));
                }
                temCarCompareArray.add(dto);
            }
            // Inserting the label at index 0 after the loop puts the model values at 1..n in
            // response order.
            temCarCompareArray.add(0, firstDto);//组建每行的数据
            // Only model columns are compared: from i = 2 each value is checked against the one
            // before it, and the loop stops at the first mismatch. The result is stored on the
            // label cell. For example, values "4", "4", "5" give true at i = 2 and false at i = 3.
            // With a single model no comparison runs and the row counts as same.
            boolean same = true;
            for (int i = 0; i < temCarCompareArray.size(); i++) {
                if (!same) {
                    break;
                }
                if (i > 1) {
                    String current = temCarCompareArray.get(i).getName();
                    String previous = temCarCompareArray.get(i - 1).getName();
                    same = current.equals(previous);
                }
                temCarCompareArray.get(0).setSame(same);
            }
            //添加占位字段
            ComparisonCarItem placeholder = new ComparisonCarItem();
            placeholder.setName("－");
            // Appending the placeholder keeps each row as long as columnItems, matching the add
            // column in the header.
            temCarCompareArray.add(placeholder);
            rows.add(temCarCompareArray);
        }

        refreshTable();
    }

    // 请求车型配置数据
    private void loadConfig() {
        // Without ids, no request is made and no loading dialog is shown.
        if (modelIds == null) {
            return;
        }
        setLoadingIndicator(true);
        int[] cmids = new int[modelIds.size()];
        for (int i = 0; i < modelIds.size(); i++) {
            cmids[i] = modelIds.get(i);
        }
        // The request runs on the IO scheduler and results arrive on the main thread. Each call
        // requests every id again, so adding a model reloads and rebuilds the whole table.
        this.configRequest = repository
                .getCarModelConfigurations(cmids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CarModelConfigurationResponse>() {
                    @Override
                    public void onNext(CarModelConfigurationResponse response) {
                        // Builds the table; its closing refreshTable already dismisses the loading
                        // dialog that onComplete dismisses again.
                        onConfigLoaded(response);
                    }

                    @Override
                    public void onComplete() {
                        setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the current table stays as it was and only a toast is shown.
                        e.printStackTrace();
                        setLoadingIndicator(false);
                        showToast("加载失败，请稍后重试");
                    }
                });
    }

    // 车型配置对比回调
    private void onConfigLoaded(CarModelConfigurationResponse response) {
        // A response without a result list leaves the current table untouched; onComplete still
        // dismisses the loading dialog.
        if (response == null || response.response == null
                || response.response.result == null) {
            return;
        }
        // 返回的车型参数混合列表
        List<CarModelConfigurationResponse.Response.CarModelsParam> paramList = response.response.result;
        buildCompareTable(paramList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_model_compare);

        menuList = (RecyclerView) findViewById(R.id.rv_menu);
        compareMenuView = (TextView) findViewById(R.id.tv_compare_menu);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_menu);
        menuCloseView = (TextView) findViewById(R.id.tv_menu_close);
        // 禁止侧滑显示,只能点击弹出
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        findViewById(R.id.iv_compare_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        compareMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu button is hidden while the drawer is open; onDrawerClosed shows it
                // again.
                compareMenuView.setVisibility(View.GONE);
                showParamDrawer();
            }
        });

        menuCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.START);
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                compareMenuView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        tableView = findViewById(R.id.vh_compare_model_list);
        this.repository = new CarApiService();
        // modelIds must be set before loadConfig runs; if the extra is absent, loadConfig returns
        // without a request.
        modelIds = getIntent().getIntegerArrayListExtra("cmIds");
        gson = new Gson();
        colorDecoration = new ColorGridItemDecoration();

        loadConfig();
    }

    @Override
    protected void onDestroy() {
        if (configRequest != null) {
            // Disposing stops a request still in flight from calling back into this destroyed
            // activity.
            this.configRequest.dispose();
        }
        super.onDestroy();
    }

    private ColorGridItemDecoration colorDecoration;
    /**
     * 头部每列的最小宽度
     */
    private int headerWidth;
    /**
     * 第一列的宽度
     */
    private int firstColumnWidth;
    private int secondColumnWidth;
    /**
     * 分组标题的最小高度
     */
    private int headerHeight;
    private int cellMinHeight;

    /**
     * Feeds VHTableView: getCount is the number of rows, getView builds one cell where itemType is
     * the column index, getDropDownView builds one header per column, getSectionView gives each
     * row a group title, and getEmptyView gives the footer. It reads the activity's rows and
     * columnItems directly, so refreshTable creates a new instance after each change.
     */
    public class CompareTableAdapter implements ListViewAdapter {

        private final Context context;


        /**
         * Loads pixel sizes into activity fields that are read by the adapter and by
         * refreshTable's floating title. refreshTable creates the adapter before it inflates that
         * title, so headerHeight is already set when the title uses it.
         */
        public CompareTableAdapter(Context context) {
            this.context = context;
            headerWidth = getResources().getDimensionPixelSize(R.dimen.dimen_size_120dp);
            firstColumnWidth = getResources().getDimensionPixelSize(R.dimen.dimen_size_100dp);
            secondColumnWidth = getResources().getDimensionPixelSize(R.dimen.dimen_size_90dp);
            headerHeight = getResources().getDimensionPixelSize(R.dimen.dimen_size_44dp);
            // getDimension returns a float in pixels, which is truncated here.
            cellMinHeight = (int) getResources().getDimension(R.dimen.dimen_size_40dp);
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public View getView(int position, int itemType, View convertView, ViewGroup parent) {
            // itemType selects the column within the row; column 0 is the parameter name.
            ArrayList<ComparisonCarItem> row = rows.get(position);
            ComparisonCarItem car = row.get(itemType);
            // In color rows the cell name holds a JSON array, and the parameter title stored in
            // the id decides which entity type parses it. Any other title, or an empty parse,
            // leaves the inflated grid without an adapter.
            if (car.isColor()) {
                convertView = LayoutInflater.from(CarModelCompareActivity.this).inflate(R.layout.layout_comparison_color_cell, null);
                RecyclerView rvColor = (RecyclerView) convertView.findViewById(R.id.rv_color_content);
                String carStr = car.getName();
                if ("外观颜色".equals(car.getId())) {
                    List<ColorEntity> colorEntitiesData = gson.fromJson(carStr, new TypeToken<List<ColorEntity>>() {
                    }.getType());
                    if (colorEntitiesData != null && colorEntitiesData.size() > 0) {
                        List<List<String>> colorList = new ArrayList<>();
                        // Each entity's list of strings becomes one grid entry for
                        // ColorConfigAdapter.
                        for (ColorEntity colorEntity : colorEntitiesData) {
                            List<String> singleColor = colorEntity.getValue();
                            colorList.add(singleColor);
                        }
                        ColorConfigAdapter colorAdapter = new ColorConfigAdapter(CarModelCompareActivity.this, colorList);
                        // The grid lays out six swatches per row.
                        GridLayoutManager layoutManager = new GridLayoutManager(CarModelCompareActivity.this, 6);
                        rvColor.setLayoutManager(layoutManager);
                        rvColor.setHasFixedSize(true);
                        rvColor.setAdapter(colorAdapter);
                    }
                } else if ("内饰颜色".equals(car.getId())) {
                    List<DoubleColorEntity> colorEntitiesData = gson.fromJson(carStr, new TypeToken<List<DoubleColorEntity>>() {
                    }.getType());
                    List<List<String>> colorList = new ArrayList<>();
                    if (colorEntitiesData != null && colorEntitiesData.size() > 0) {
                        for (DoubleColorEntity colorEntity : colorEntitiesData) {
                            List<String> singleColor = colorEntity.getValue();
                            colorList.add(singleColor);
                        }
                        ColorConfigAdapter colorAdapter = new ColorConfigAdapter(CarModelCompareActivity.this, colorList);
                        GridLayoutManager layoutManager = new GridLayoutManager(CarModelCompareActivity.this, 6);
                        rvColor.setLayoutManager(layoutManager);
                        rvColor.setHasFixedSize(true);
                        rvColor.setAdapter(colorAdapter);
                    }
                }
            } else {
                // Plain text cell for parameter names and non-color values.
                CellViewHolder viewHolder;
                if (convertView != null && car.isColor()) {
                    viewHolder = (CellViewHolder) convertView.getTag();
                } else {
                    viewHolder = new CellViewHolder();
                    convertView = LayoutInflater.from(CarModelCompareActivity.this).inflate(R.layout.layout_comparison_cell, null);
                    viewHolder.contentLayout = convertView.findViewById(R.id.fl_content);
                    viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_cell_title);
                    viewHolder.titleView.setMinHeight(cellMinHeight);
                    if (itemType == 0) {
                        viewHolder.titleView.setGravity(Gravity.START);
                        viewHolder.titleView.setGravity(Gravity.CENTER_VERTICAL);
                    } else {
                        viewHolder.titleView.setGravity(Gravity.CENTER);
                    }
                    // Turns stored codes into the symbols explained by legendText: "1" becomes ●,
                    // "2" becomes ○, and "0" or "0.0" becomes －. Any other value is shown as is.
                    if (!viewHolder.titleView.getText().equals(car.getName())) {
                        switch (car.getName()) {
                            case "1":
                                viewHolder.titleView.setText("●");
                                break;
                            case "2":
                                viewHolder.titleView.setText("○");
                                break;
                            case "0":
                            case "0.0":
                                viewHolder.titleView.setText("－");
                                break;
                            default:
                                viewHolder.titleView.setText(car.getName());
                                break;
                        }
                    }

                    // When the param has a schema, its schema value can override the text chosen
                    // above: "1", "2" and "0" map to the same symbols, and any other value leaves
                    // the text unchanged.
                    if (!TextUtils.isEmpty(car.schema)) {
                        switch (car.getSchemaValue()) {
                            case "1":
                                viewHolder.titleView.setText("●");
                                break;
                            case "2":
                                viewHolder.titleView.setText("○");
                                break;
                            case "0":
                                viewHolder.titleView.setText("－");
                                break;
                            default:
                                break;
                        }
                    }
                }
                convertView.setTag(viewHolder);
            }
            // 各车型该项是否相同
            boolean isSame = row.get(0).isSame();
            boolean first = itemType == 0;
            boolean last = itemType == row.size() - 1;
            convertView.setBackgroundResource(!first && !last && !isSame ? R.drawable.bg_shape_light_pink : R.drawable.bg_shape_gray);
            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            // 车型列表项:1 + 车型个数 + 添加一辆车型项
            return columnItems.size();
        }

        // 在前面添加列标题
        @Override
        public View getDropDownView(int position, ViewGroup parent) {

            FrameLayout headerView = (FrameLayout) LayoutInflater.from(CarModelCompareActivity.this)
                    .inflate(R.layout.layout_comparison_header, parent, false);
            FrameLayout frameLayout = headerView.findViewById(R.id.decor_content);
            // 设置最小宽度
            frameLayout.setMinimumWidth(headerWidth);
            TextView titleView = (TextView) headerView.findViewById(R.id.tv_title);
            ImageView delView = (ImageView) headerView.findViewById(R.id.img_del);
            RelativeLayout rlTitle = headerView.findViewById(R.id.rl_title);
            LinearLayout addModelView = (LinearLayout) headerView.findViewById(R.id.rl_add_model);

            LinearLayout layoutHideSame = headerView.findViewById(R.id.rl_hide_same);
            TextView tvHideSame = headerView.findViewById(R.id.tv_hide_same);
            Switch switchHideSame = headerView.findViewById(R.id.switch_hide_same);
            TextView tvPinLeft = headerView.findViewById(R.id.tv_pin_left);
            // The checked state is restored before the listener is attached, so restoring it does
            // not trigger toggleHideSame.
            switchHideSame.setChecked(hideSame);

            headerView.setBackgroundResource(R.drawable.bg_shape_gray);
            // 显示的车型参数
            ComparisonCarItem itemModel = columnItems.get(position);
            if (position == 0) {
                // 第一列，显示隐藏相同的布局
                frameLayout.setMinimumWidth(firstColumnWidth);
                rlTitle.setVisibility(View.GONE);
                addModelView.setVisibility(View.GONE);

                delView.setVisibility(View.GONE);

                layoutHideSame.setVisibility(View.VISIBLE);

                if (hideSame) {
                    tvHideSame.setText("显示全部");
                } else {
                    tvHideSame.setText("隐藏相同");
                }
                switchHideSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        switchHideSame.setChecked(isChecked);
                        // Each flip of the switch toggles between hiding matching rows and
                        // restoring the full table.
                        toggleHideSame();
                    }
                });

            } else if (1 == position) {
                rlTitle.setVisibility(View.VISIBLE);
                // While a model is pinned, column 1 shows a highlighted pin that unpins, and it
                // offers no delete.
                if (tableView.isPinedLeft()) {
                    delView.setVisibility(View.GONE);
                    tvPinLeft.setBackgroundResource(R.drawable.shape_red_line_15dp_corner);
                    tvPinLeft.setTextColor(ResourcesCompat.getColor(getResources(), R.color.red_main, null));
                    tvPinLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Undoes a pin by moving column 1 back to pinnedPosition in
                            // columnItems, in every row, and in savedRows while hide-same is on.
                            // For example, if column 3 had been moved to 1, removing index 1 and
                            // inserting it at 3 restores [label, A, B, C, add].
                            tableView.setPinedLeft(false);
                            ComparisonCarItem pinnedHeader = columnItems.get(1);
                            columnItems.remove(1);
                            columnItems.add(pinnedPosition, pinnedHeader);
                            for (ArrayList<ComparisonCarItem> arr : rows) {
                                ComparisonCarItem pinned = arr.get(1);
                                arr.remove(1);
                                arr.add(pinnedPosition, pinned);
                            }
                            if (savedRows != null && hideSame) {
                                for (ArrayList<ComparisonCarItem> arr : savedRows) {
                                    ComparisonCarItem pinned = arr.get(1);
                                    arr.remove(1);
                                    arr.add(pinnedPosition, pinned);
                                }
                            }
                            refreshTable();
                            // With hide-same on, this toggle turns it off and replaces rows with
                            // the reordered savedRows. The full table is shown again and the
                            // switch reads off.
                            if (hideSame) {
                                toggleHideSame();
                            }
                        }
                    });
                } else {
                    delView.setVisibility(View.VISIBLE);
                    tvPinLeft.setBackgroundResource(R.drawable.shape_gray_line_15dp_corner);
                    tvPinLeft.setTextColor(ResourcesCompat.getColor(getResources(), R.color.gray_a4, null));
                    tvPinLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Here position is 1, so the column move is a no-op; only
                            // pinnedPosition and the pinned flag on the table change.
                            pinnedPosition = position;
                            tableView.setPinedLeft(true);
                            if (pinnedRowsBackup != null) {
                                pinnedRowsBackup.clear();
                            } else {
                                pinnedRowsBackup = new ArrayList<>();
                            }
                            pinnedItem = columnItems.get(position);
                            columnItems.remove(position);
                            columnItems.add(1, pinnedItem);
                            for (ArrayList<ComparisonCarItem> arr : rows) {
                                ComparisonCarItem pinned = arr.get(position);
                                arr.remove(position);
                                arr.add(1, pinned);
                            }
                            // savedRows gets the same move only while hide-same is on; otherwise
                            // it is refilled from rows the next time hide-same turns on.
                            if (savedRows != null && hideSame) {
                                for (ArrayList<ComparisonCarItem> arr : savedRows) {
                                    ComparisonCarItem pinned = arr.get(position);
                                    arr.remove(position);
                                    arr.add(1, pinned);
                                }
                            }
                            refreshTable();
                            if (hideSame) {
                                toggleHideSame();
                            }
                        }
                    });
                }

                layoutHideSame.setVisibility(View.GONE);
                addModelView.setVisibility(View.GONE);

            } else {
                rlTitle.setVisibility(View.VISIBLE);

                delView.setVisibility(View.VISIBLE);

                layoutHideSame.setVisibility(View.GONE);
                addModelView.setVisibility(View.GONE);

                tvPinLeft.setBackgroundResource(R.drawable.shape_gray_line_15dp_corner);
                tvPinLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pinnedPosition keeps the column's old index so unpinning can restore it.
                        // The column is then moved to index 1 everywhere. For example, pinning
                        // column 3 of [label, A, B, C, add] gives [label, C, A, B, add].
                        pinnedPosition = position;
                        tableView.setPinedLeft(true);
                        if (pinnedRowsBackup != null) {
                            pinnedRowsBackup.clear();
                        } else {
                            pinnedRowsBackup = new ArrayList<>();
                        }
                        pinnedItem = columnItems.get(position);
                        columnItems.remove(position);
                        columnItems.add(1, pinnedItem);
                        for (ArrayList<ComparisonCarItem> arr : rows) {
                            ComparisonCarItem pinned = arr.get(position);
                            arr.remove(position);
                            arr.add(1, pinned);
                        }
                        if (savedRows != null && hideSame) {
                            for (ArrayList<ComparisonCarItem> arr : savedRows) {
                                ComparisonCarItem pinned = arr.get(position);
                                arr.remove(position);
                                arr.add(1, pinned);
                            }
                        }

                        refreshTable();
                        if (hideSame) {
                            toggleHideSame();
                        }
                    }
                });
            }

            // Attached to every header, but the icon is visible only on model columns other than a
            // pinned column 1. columnItems also counts the blank label column and the add column,
            // so a size of 4 means exactly two models and the deletion is refused.
            delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (columnItems.size() <= 4) {
                        showToast("至少有2个车型对比，两个时不可删除");
                        return;
                    }
                    ComparisonCarItem tempItem = columnItems.get(position);
                    // 从列表中删除一个车型的ID
                    modelIds.remove(Integer.valueOf(Integer.parseInt(tempItem.getId())));
                    columnItems.remove(position);
                    for (ArrayList<ComparisonCarItem> temRow : rows) {
                        // 去掉每一行当前被删除车型的对比数据
                        temRow.remove(position);
                        String old = null;
                        boolean same = true;
                        // Recomputes the row's same flag over the model columns only, from index 1
                        // to size-2, which skips the label and the placeholder. A comparison runs
                        // only once the previous name is non-empty. For example, "A", "A", "B"
                        // gives true at i = 2 and false at i = 3.
                        for (int i = 1; i < temRow.size() - 1; i++) {
                            if (!same) {
                                break;
                            }
                            if (!TextUtils.isEmpty(old)) {
                                same = old.equals(temRow.get(i).getName());
                            }
                            old = temRow.get(i).getName();
                        }
                        temRow.get(0).setSame(same);
                    }
                    // The full copy gets the same column removal and recomputed flags while
                    // hide-same is on, so that restoring it does not bring back the deleted model.
                    if (savedRows != null && hideSame) {
                        for (ArrayList<ComparisonCarItem> arr : savedRows) {
                            arr.remove(position);
                            String old = null;
                            boolean same = true;
                            for (int i = 1; i < arr.size() - 1; i++) {
                                if (!same) {
                                    break;
                                }
                                if (!TextUtils.isEmpty(old)) {
                                    same = old.equals(arr.get(i).getName());
                                }
                                old = arr.get(i).getName();
                            }
                            arr.get(0).setSame(same);
                        }
                    }
                    refreshTable();
                    if (hideSame) {
                        toggleHideSame();
                    }
                }
            });
            // buildCompareTable sets an image background only on the trailing add column. A column
            // reporting anything other than -1 is shown as the add-model button, with its title
            // and delete icon hidden.
            if (itemModel.getImgBackground() != -1) {
                addModelView.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.GONE);
                delView.setVisibility(View.GONE);
                addModelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBrandList();
                    }
                });
            }
            titleView.setText(itemModel.getName());

            com.blankj.ALog.d(titleView.getText());
            return headerView;
        }

        @Override
        public View getEmptyView(ListView listView) {
            // Footer placed below the rows with a reference-only notice; the subtitle is cleared.
            final View emptyFooterView = LayoutInflater.from(context).inflate(R.layout.layout_comparison_cell_footer, null);
            TextView footerTitleView = emptyFooterView.findViewById(R.id.tv_title);
            TextView tvFootSubTitle = emptyFooterView.findViewById(R.id.tv_subtitle);

            emptyFooterView.setBackgroundColor(getResources().getColor(R.color.white_cc));
            footerTitleView.setText("注:以上仅供参考,请以店内实车为准");
            footerTitleView.setPadding(20, 20, 20, 20);
            footerTitleView.setTextColor(getResources().getColor(R.color.black_333));
            tvFootSubTitle.setText(null);
            return emptyFooterView;
        }

        /**
         * Every row gets a section view, but it is visible only when the row's label cell is a
         * group header. It then shows the group title and the legend.
         */
        @Override
        public View getSectionView(int position, View convertView) {
            final HeaderViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new HeaderViewHolder();

                convertView = LayoutInflater.from(CarModelCompareActivity.this).inflate(R.layout.layout_comparison_cell_header, null);
                viewHolder.rowTitleView = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.tv_subtitle);
            } else {
                viewHolder = (HeaderViewHolder) convertView.getTag();
            }
            ArrayList<ComparisonCarItem> rowList = rows.get(position);
            ComparisonCarItem rowItem = rowList.get(0);
            int vis = rowItem.isHeader() ? View.VISIBLE : View.GONE;
            if (vis != convertView.getVisibility()) {
                convertView.setVisibility(vis);
            }
            final String rowTitle = rowItem.getRowTitle();
            if (!viewHolder.rowTitleView.getText().equals(rowTitle)) {
                viewHolder.rowTitleView.setText(rowTitle);
            }
            final String tip = legendText;
            if (!viewHolder.subtitleView.getText().equals(tip)) {
                viewHolder.subtitleView.setText(tip);
            }
            // The minimum height comes from headerHeight, which the adapter constructor loads.
            convertView.setMinimumHeight(headerHeight);
            return convertView;
        }

        @Override
        public void recycleView(int position, View v) {
        }

        class HeaderViewHolder {
            TextView rowTitleView;
            TextView subtitleView;
        }

        class CellViewHolder {
            FrameLayout contentLayout;
            TextView titleView;
        }
    }

    /**
     * Legend for the symbols that getView writes into cells. It is shown in every section view and
     * in the floating title.
     */
    public String legendText = "● 标配    ○ 选配    － 无";

    /**
     * Collects the label cells of group-header rows and preselects the group of the first visible
     * row. For example, if row 12 is visible and belongs to the third header's group, index 2 is
     * highlighted. It then opens the drawer with a new title adapter whose clicks reach
     * onItemClicked.
     */
    private void showParamDrawer() {
        int firstItem = tableView.getListView().getFirstVisiblePosition();
        int selectedIndex = 0;
        ArrayList<ComparisonCarItem> firstRow = rows.get(firstItem);
        ComparisonCarItem firstRowItem = firstRow.get(0);
        if (headerItems == null) {
            headerItems = new ArrayList<>();
        } else {
            headerItems.clear();
        }
        for (ArrayList<ComparisonCarItem> row : rows) {
            ComparisonCarItem firstitem = row.get(0);
            if (firstitem.isHeader()) {
                headerItems.add(row.get(0));
            }
        }
        for (int i = 0; i < headerItems.size(); i++) {
            if (headerItems.get(i).getRowTitle().equals(firstRowItem.getRowTitle())) {
                selectedIndex = i;
                break;
            }
        }
        drawerLayout.openDrawer(Gravity.START);
        titleAdapter = new CompareConfigParamTitleAdapter(this, headerItems, selectedIndex);
        titleAdapter.setListener(this::onItemClicked);
        menuList.setAdapter(titleAdapter);
    }

    /**
     * The clicked view's tag is an index into headerItems. The table jumps to the first row of
     * that group, or to row 0 if no row matches.
     */
    private void scrollToSelectedRow(View view) {
        int pos = (Integer) view.getTag();
        com.blankj.ALog.d(pos);
        ComparisonCarItem selectedItem = headerItems.get(pos);
        int fitstVisiblePosition = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).get(0).getRowTitle().equals(selectedItem.getRowTitle())) {
                fitstVisiblePosition = i;
                break;
            }
        }
        tableView.getListView().setSelection(fitstVisiblePosition);
    }

    /**
     * Every table change ends here. A new adapter makes VHTableView redraw from the current rows
     * and columnItems, and the loading dialog opened by loadConfig or toggleHideSame is dismissed
     * at the end.
     */
    private void refreshTable() {

        CompareTableAdapter tableAdapter = new CompareTableAdapter(CarModelCompareActivity.this);
        this.tableView.setAdapter(tableAdapter);
        this.tableView.setCurrentTouchView(this.tableView.getFirstHListViewScrollView());

        // When the table has a title layout, a floating group title is added, and the scroll
        // listener keeps it in step with the first visible row.
        if (tableView.getTitleLayout() != null) {

            final View floatingTitleView = LayoutInflater.from(CarModelCompareActivity.this).inflate(R.layout.layout_comparison_cell_header, null);
            final TextView floatingTitleText = floatingTitleView.findViewById(R.id.tv_title);
            TextView tvFloatingSubTitle = floatingTitleView.findViewById(R.id.tv_subtitle);
            tvFloatingSubTitle.setText(legendText);
            floatingTitleView.setMinimumHeight(headerHeight);
            tableView.addTitleView(floatingTitleView);

            tableView.getListView().setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    Log.i("w", "setOnScrollListener" + firstVisibleItem + "==" + visibleItemCount + "===" + totalItemCount);

                    // 行数不大于可视的最后一行，废弃
                    if ((rows.size() - 1) <= firstVisibleItem) {
                        return;
                    }
                    // 获取当期可视的title
                    String title = rows.get(firstVisibleItem).get(0).getRowTitle();
                    // 获取可视区域下一项的title
                    String titleNext = rows.get(firstVisibleItem + 1).get(0).getRowTitle();
                    // 悬浮title改变
                    floatingTitleText.setText(title);

                    // 是否是同一类标题
                    if (title.equals(titleNext)) {
                            /*滑动时重置top的高度*/
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tableView.getTitleLayout().getLayoutParams();
                        marginLayoutParams.topMargin = 0;
                        tableView.getTitleLayout().setLayoutParams(marginLayoutParams);
                    }
                    // When the next row starts another group, the title is pushed up by the first
                    // child's bottom edge. For example, with a title height of 120 and a bottom of
                    // 80, topMargin becomes -40, and it returns to 0 once the bottom reaches the
                    // title height.
                    if (!title.equals(titleNext)) {
                        // 根据第一个view底部,让title已推动的效果显示
                        //获取可视区域下面的第一个Item
                        View firstVisibleItemView = view.getChildAt(0);
                        if (firstVisibleItemView != null) {
                            //获取悬浮title的高度
                            int titleHeight = tableView.getTitleLayout().getHeight();
                            //获取可视区域下面的第一个Item的底部距离顶部的距离
                            int bottom = firstVisibleItemView.getBottom();
                            //动态设置浮动title的topMargin的值
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tableView.getTitleLayout().getLayoutParams();
                            if (bottom < titleHeight) {
                                //设置title的marginTop的值
                                float pushedDistance = bottom - titleHeight;
                                layoutParams.topMargin = (int) pushedDistance;

                                tableView.getTitleLayout().setLayoutParams(layoutParams);
                            } else {
                                //还原至原来的位置
                                if (layoutParams.topMargin != 0) {
                                    layoutParams.topMargin = 0;
                                    tableView.getTitleLayout().setLayoutParams(layoutParams);
                                }
                            }
                        }
                    }
                }
            });
        }


        setLoadingIndicator(false);
    }

    /**
     * Turning on copies rows into savedRows and then removes every row whose label cell is marked
     * same. Turning off puts savedRows back. Either way the table is rebuilt.
     */
    private void toggleHideSame() {
        setLoadingIndicator(true);
        hideSame = !hideSame;
        if (hideSame) {
            if (savedRows == null) {
                savedRows = new ArrayList<>();
            }
            savedRows.clear();
            try {
                // A deep copy is needed because the loop below changes header flags on the items
                // in rows; savedRows keeps untouched copies, so restoring brings back the original
                // flags. On failure the stack trace is printed and savedRows stays empty.
                savedRows.addAll(deepCopy(rows));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            ArrayList<ArrayList<ComparisonCarItem>> delRows = new ArrayList<>();
            String rowTitle = null;
            // When a removed row was the header of its group, rowTitle remembers that group. The
            // next kept row of the same group is then made the header, so the section title still
            // appears.
            for (ArrayList<ComparisonCarItem> row : rows) {
                ComparisonCarItem item = row.get(0);
                if (item.isSame()) {
                    delRows.add(row);
                    if (item.isHeader()) {
                        rowTitle = item.getRowTitle();
                    }
                } else if (!item.isHeader() && item.getRowTitle().equals(rowTitle)) {
                    item.setHeader(true);
                    rowTitle = null;
                }
            }
            rows.removeAll(delRows);
        } else {
            // rows now holds the same inner lists as savedRows; later pin and delete steps edit
            // rows while hide-same is off.
            rows.clear();
            rows.addAll(savedRows);
        }
        refreshTable();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the brand-list pick started in openBrandList.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The picked model arrives as a serializable "bean" extra. Its id is appended
                    // and all configurations are reloaded, which rebuilds the table and resets
                    // hide-same.
                    VehicleModelEditionListEntity.ResponseBean.ResultBean.ValueBeanX.ValueBean cmItem = (VehicleModelEditionListEntity.ResponseBean.ResultBean.ValueBeanX.ValueBean) data.getSerializableExtra("bean");
                    modelIds.add(Integer.valueOf(cmItem.getId()));
                    this.loadConfig();
                    break;
                default:
                    break;
            }
        } else {
            // Only non-OK results are passed on to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Column index a model had before it was pinned to column 1; the unpin handler moves it back
     * there.
     */
    private int pinnedPosition;

    @Override
    public void onItemClicked(View view) {
        // Only drawer title clicks are handled here: the drawer closes, the menu button returns,
        // and the table scrolls to the chosen group.
        if (view.getId() == R.id.ll_config_param_title) {
            compareMenuView.setVisibility(View.VISIBLE);
            drawerLayout.closeDrawer(Gravity.START);
            scrollToSelectedRow(view);
        }
    }

    // 显示加载进度条
    public void setLoadingIndicator(final boolean active) {
        if (active) {
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismissDialog();
        }
    }

    // Toast提示
    void showToast(String message) {
        ToastUtils.showShort(message);
    }
}
