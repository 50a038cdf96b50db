/*
 * A screen for adding a car, or for editing the car passed in the "car" extra. It shows the car's
 * name, purchase date and mileage, collects changes from a brand-picker activity, a date picker,
 * the mileage editor and the drawer lists, and sends add, update or remove requests through the
 * presenter. ServicePresenter hands itself back through onResult2, which sets the presenter field
 * that every request and onDestroy use. The drawer's three RecyclerViews form a drill-down from
 * brands to brand cars to car models, and row taps come back to onItemClicked, identified by view
 * id and tag. Any successful response shows the server message, posts AddCarEvent and closes the
 * screen; a failure shows a toast and stays.
 */
package com.misaza.app.service;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.choose.adapter.SecondCarBrandAdapter;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.entity.CarModelEntity;
import com.misaza.app.data.entity.CarStyleEntity;
import com.misaza.app.data.entity.MyCarEntity;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.CarModelListResponse;
import com.misaza.app.festival.adapter.BrandListWithTitleAdapter;
import com.misaza.app.rxbus.AddCarEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.service.adapter.CarModelAdapter;
import com.misaza.app.ui.car.CarBrandListActivity;
import com.misaza.app.util.DateUtils;
import com.misaza.app.util.ToastUtils;
import com.misaza.datalibrary.data.entity.CarBrandEntity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

/**
 * @Description 添加或编辑爱车
 */
public class MyCarDataActivity extends BaseActivity implements ServiceContract.ServicePresenterContract, OnItemClickListener {

    /**
     * The request code for the mileage editor. The brand picker uses request code 0, and
     * onActivityResult checks both.
     */
    private static final int REQUEST_EDIT_MILESTONE = 0x01;

    @BindView(R.id.iv_car_data_back)
    ImageView ivCarDataBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_my_car_name)
    TextView tvMyCarName;
    @BindView(R.id.ll_car_model)
    QMUILinearLayout llCarModel;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.ll_car_buy_date)
    QMUILinearLayout llCarBuyDate;
    @BindView(R.id.tv_cur_milestone)
    TextView tvCurMilestone;
    @BindView(R.id.ll_cur_milestone)
    QMUILinearLayout llCurMilestone;
    @BindView(R.id.rv_brand_container)
    RecyclerView rvBrandContainer;
    @BindView(R.id.rv_second_brand_container)
    RecyclerView rvSecondBrandContainer;
    @BindView(R.id.rv_car_container)
    RecyclerView rvCarContainer;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.loading_progress)
    View loadingProgress;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    private ServiceContract.ServiceView presenter;
    /**
     * Starts at 0 and is set from the brand picker's result, becoming -1 when that result lacks
     * the id extra.
     */
    private int selectedModelId = 0;//选择车型
    private int selectedStyleId = 0;//选择车款

    /**
     * null means add mode; non-null means edit mode.
     */
    private MyCarEntity car;

    //因为不确定用户是否真的修改了车型，故单独记录用户选择的车型和车款
    private CarStyleEntity selectedStyle;
    /**
     * Set by tapping a model row in the drawer; saveCar uses it only when selectedStyle is set as
     * well.
     */
    private CarModelEntity selectedModel;

    private void deleteCar() {
        if (car != null) {
            // Does nothing in add mode, because there is no car id to remove.
            presenter.removeMyCar(2, car.id, AppPrefs.getPhoneNo(), AppPrefs.getToken());
        }
    }

    private void openMilestoneEditor() {
        Intent intent = new Intent(this, EditMilestoneActivity.class);
        startActivityForResult(intent, REQUEST_EDIT_MILESTONE);
    }

    private String formatDate(Date date) {
        // A new formatter is built on each call, giving a zero-padded year-month-day string in the
        // default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(date);
    }

    private void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    private void loadCarFromIntent() {
        car = getIntent().getParcelableExtra("car");
        if (car != null) {
            tvMyCarName.setText(car.carModelName);
            tvBuyTime.setText(DateUtils.formatDate(car.buyCarTime));
            tvCurMilestone.setText(String.valueOf(car.driveDistance));

            // The delete action is offered only when editing an existing car.
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    private void saveCar() {
        // Checks run in order (name, then date), and only the first one that fails shows a toast.
        if (TextUtils.isEmpty(tvMyCarName.getText())) {//是否选择了爱车
            showToast("请选择您的爱车！");
            return;
        }
        if (TextUtils.isEmpty(tvBuyTime.getText())) {//是否选择了购车日期
            showToast("请选择购车时间！");
            return;
        }

        // In add mode, a -1 id from the brand picker stops the save silently. The initial value 0
        // passes this check.
        if (car == null && (selectedModelId == -1 || selectedStyleId == -1)) {
            return;
        }

        if (car != null) {
            // Starts from the car's stored ids, so an edit that never touches the model keeps
            // them.
            int styleId = car.styleId;
            int modelId = car.carModelId;

            //用户已经选择车型
            if (selectedStyle != null && selectedModel != null) {
                styleId = selectedStyle.id;
                modelId = selectedModel.id;
            }

            String milestone = tvCurMilestone.getText().toString();
            // Appends midnight to the picked date to form a date-time string, for example
            // "yyyy-MM-dd" plus " 00:00:00".
            String date = tvBuyTime.getText().toString() + " 00:00:00";
            setLoadingIndicator(true);
            presenter.updateMyCar(3, car.id, AppPrefs.getPhoneNo(), AppPrefs.getToken(), styleId, modelId, milestone, date);
        } else {
            String milestone = tvCurMilestone.getText().toString();
            String date = tvBuyTime.getText().toString() + " 00:00:00";
            setLoadingIndicator(true);
            // Add mode sends the ids from the brand-picker result, not the drawer selections.
            presenter.addMyCar(1, AppPrefs.getPhoneNo(), AppPrefs.getToken(), selectedStyleId, selectedModelId, milestone, date);
        }
    }

    private void confirmDelete() {
        new AlertDialog.Builder(this)
                .setTitle("确认删除")
                .setMessage("是否确定删除该车？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete request starts before the dialog closes; its result arrives
                        // through showResult.
                        deleteCar();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void showDatePicker() {
        Calendar startDate = Calendar.getInstance();
        // The lower bound is a fixed past date and the upper bound is the current time.
        startDate.set(1920, 1, 1);
        Calendar endDate = Calendar.getInstance();

        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = formatDate(date);
                tvBuyTime.setText(dateStr);
            }
        })
                .setRangDate(startDate, endDate)
                .build();
        // The picker always opens at the current time, not at the previously shown purchase date.
        pickerView.setDate(Calendar.getInstance());
        pickerView.show();
    }

    @Override
    public void showBrandCars(BrandCarListResponse response) {
        // A null or empty result takes the other branch, which shows the empty view and an empty
        // adapter in the second list.
        if (response.response != null && response.response.result != null && response.response.result.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rvBrandContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setVisibility(View.VISIBLE);
            rvCarContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            SecondCarBrandAdapter adapter = new SecondCarBrandAdapter(this, response.response.result);
            adapter.setItemClickListener(this);
            rvSecondBrandContainer.setAdapter(adapter);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            rvBrandContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setVisibility(View.VISIBLE);
            rvCarContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // An empty adapter replaces rows left over from a brand loaded earlier.
            SecondCarBrandAdapter adapter = new SecondCarBrandAdapter(this, new ArrayList<>());
            adapter.setItemClickListener(this);
            rvSecondBrandContainer.setAdapter(adapter);
        }


    }

    @Override
    public void showCarBrands(CarBrandResponse response) {
        if (response.response != null && response.response.result != null && response.response.result.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rvBrandContainer.setVisibility(View.VISIBLE);
            rvSecondBrandContainer.setVisibility(View.GONE);
            rvCarContainer.setVisibility(View.GONE);
            rvBrandContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // Sections appear in the map's key iteration order.
            ArrayList<String> orderList = new ArrayList<>(response.response.result.keySet());
            BrandListWithTitleAdapter adapter = new BrandListWithTitleAdapter(this, response.response.result, orderList);
            adapter.setOnItemClickListener(this);
            rvBrandContainer.setAdapter(adapter);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            rvBrandContainer.setVisibility(View.VISIBLE);
            rvSecondBrandContainer.setVisibility(View.GONE);
            rvCarContainer.setVisibility(View.GONE);
            rvBrandContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            ArrayList<String> orderList = new ArrayList<>();
            BrandListWithTitleAdapter adapter = new BrandListWithTitleAdapter(this, new TreeMap<>(), orderList);
            adapter.setOnItemClickListener(this);
            rvBrandContainer.setAdapter(adapter);
        }
    }

    @Override
    public void showCarModels(CarModelListResponse response) {
        // A missing result or model list shows a toast and leaves the lists as they were.
        if (response.response.result == null || response.response.result.modelList == null) {
            showToast("未获取到车型信息");
            return;
        }

        // The empty view is not changed here, so it keeps whatever state the previous list set.
        rvBrandContainer.setVisibility(View.GONE);
        rvSecondBrandContainer.setVisibility(View.GONE);
        rvCarContainer.setVisibility(View.VISIBLE);
        rvCarContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CarModelAdapter adapter = new CarModelAdapter(this, response.response.result.modelList);
        adapter.setItemClickListener(this);
        rvCarContainer.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_EDIT_MILESTONE && resultCode == RESULT_OK) {
            String milestone = data.getStringExtra("milestone");
            tvCurMilestone.setText(milestone);
        }

        // Request code 0 comes from the model row. Missing id extras become -1, which saveCar
        // rejects in add mode.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String carName = data.getStringExtra("name");
            selectedModelId = data.getIntExtra("cmId", -1);
            selectedStyleId = data.getIntExtra("styleId", -1);
            tvMyCarName.setText(carName);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_data);
        ButterKnife.bind(this);

        // presenter is assigned only in onResult2, so that must have run before any click or
        // onDestroy uses it.
        new ServicePresenter(this);
        // The indicator starts hidden; saveCar shows it while a request is in flight.
        setLoadingIndicator(false);
        loadCarFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.onAction();
    }

    @Override
    public void onItemClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_item_car_model:
                // Stores the model for saveCar, closes the drawer and shows the model name.
                selectedModel = (CarModelEntity) view.getTag();
                drawerLayout.closeDrawer(GravityCompat.END);
                tvMyCarName.setText(selectedModel.modelName);
                break;
            case 2131362935:
                // The tag holds a brand; its cars for the current city are requested and later
                // filled in by showBrandCars.
                CarBrandEntity brand = (CarBrandEntity) view.getTag();
                presenter.loadBrandCars(AppPrefs.getCityId(), brand.id);
                break;

            case R.id.iv_pre:
                // The tag gives the back button's level: 1 closes the drawer, 2 goes from brand
                // cars back to brands, and 3 goes from models back to brand cars.
                int type = (int) view.getTag();
                switch (type) {
                    case 1:
                        drawerLayout.closeDrawer(GravityCompat.END);
                        break;
                    case 2:
                        rvCarContainer.setVisibility(View.GONE);
                        rvSecondBrandContainer.setVisibility(View.GONE);
                        rvBrandContainer.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        break;
                    case 3:
                        rvCarContainer.setVisibility(View.GONE);
                        rvSecondBrandContainer.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        break;

                }
                break;

            case 2131362969:
                CarStyleEntity style = (CarStyleEntity) view.getTag();
                // Stored for saveCar before its models are requested, and filled in by
                // showCarModels.
                selectedStyle = style;
                presenter.loadCarModels(style.id);
                break;

        }
    }

    @OnClick({R.id.iv_car_data_back, R.id.ll_car_buy_date, R.id.tv_save, R.id.tv_delete, R.id.ll_cur_milestone, R.id.ll_car_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_car_data_back:
                finish();
                break;
            case R.id.ll_car_model:
                // Request code 0 matches the check in onActivityResult.
                startActivityForResult(new Intent(this, CarBrandListActivity.class), 0);
                break;
            case R.id.ll_car_buy_date:
                showDatePicker();
                break;
            case R.id.ll_cur_milestone:
                openMilestoneEditor();
                break;
            case R.id.tv_save:
                saveCar();
                break;
            case R.id.tv_delete:
                confirmDelete();
                break;
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // The loading GIF is reloaded on every call, even when the indicator is being hidden.
        com.bumptech.glide.Glide.with(this)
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
    public void onResult2(ServiceContract.ServiceView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showResult(BaseResponse response) {
        // The same handler receives add, update and remove results, so all three end the same way.
        if (response.isSuccess()) {
            showToast(response.responseHeader.message);

            //发送广播
            RxBus.getInstance().post(new AddCarEvent());

            finish();
        } else {
            showToast("保存失败，请重试！");
        }
    }
}
