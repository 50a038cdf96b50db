/*
 * Lets the user pick a car in three drill-down levels: a grouped brand list, then a second-level
 * list for one brand, then a list of car models. The presenter does the loading, and its show*
 * callbacks swap which of the three RecyclerViews and the empty view are visible, giving each new
 * list a fresh adapter. Clicks from all adapters arrive in onItemClicked and are told apart by
 * view id, with the data carried in the view's tag. The order matters: a style click stores
 * selectedStyle and loads models, and only a later model click returns both as the activity
 * result.
 */
package com.misaza.app.choose;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.choose.adapter.SecondCarBrandAdapter;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.entity.CarModelEntity;
import com.misaza.app.data.entity.CarStyleEntity;
import com.misaza.app.data.entity.SecondBrandEntity;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.CarModelListResponse;
import com.misaza.app.festival.adapter.BrandListWithTitleAdapter;
import com.misaza.app.service.adapter.CarModelAdapter;
import com.misaza.app.util.ToastUtils;
import com.misaza.app.widget.LoadingDialog;
import com.misaza.datalibrary.data.entity.CarBrandEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ChooseCarActivity extends BaseActivity implements BrandContract.View2, OnItemClickListener {

    @BindView(R.id.rv_brand_container)
    RecyclerView rvBrandContainer;
    @BindView(R.id.rv_second_brand_container)
    RecyclerView rvSecondBrandContainer;
    @BindView(R.id.rv_car_container)
    RecyclerView rvCarContainer;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;


    private BrandContract.Presenter presenter;
    /**
     * Set from the clicked model row's tag just before returnSelection sends it back.
     */
    private CarModelEntity selectedModel;
    /**
     * Set when a style row is clicked; returnSelection reads its styleName, so a style must have
     * been chosen before any model click.
     */
    private CarStyleEntity selectedStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The transition feature is requested before super.onCreate and setContentView because
        // Window.requestFeature must run before any content is added. The status bar background is
        // excluded so it does not slide, and the same 1000 ms slide from the end edge serves for
        // both entering and exiting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            Slide slide = new Slide(Gravity.END);
            slide.excludeTarget(android.R.id.statusBarBackground, true);
            slide.setDuration(1000);
            getWindow().setEnterTransition(slide);
            getWindow().setExitTransition(slide);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_car);
        ButterKnife.bind(this);


        // A tap on the content root that no child view consumes closes the screen.
        getWindow()
                .getDecorView()
                .findViewById(android.R.id.content)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // The presenter field is assigned only through onResult2, so loadBrands depends on that
        // callback having run by this point.
        new BrandPresenter(this);
        loadBrands();
    }

    private void loadBrands() {
        // The stored city id scopes the brand list, and the response arrives in showBrands.
        presenter.loadBrands(AppPrefs.getCityId());
    }

    private void returnSelection() {
        // The caller reads the extras "carModel" and "carStyleName" from the result Intent.
        Intent data = new Intent();
        data.putExtra("carModel", selectedModel);
        data.putExtra("carStyleName", selectedStyle.styleName);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so every exit path gets the slide animations, including the
        // back arrow, the content-root tap and returnSelection.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void onItemClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_pre:
                // The back arrow's tag must be an Integer giving the current level: 1 closes the
                // screen, 2 returns from the second-level list to the brands, and 3 returns from
                // models to the second-level list.
                switch ((int) v.getTag()) {
                    case 1:
                        finish();
                        break;
                    case 2:
                        rvCarContainer.setVisibility(View.GONE);
                        rvSecondBrandContainer.setVisibility(View.GONE);
                        rvBrandContainer.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        break;
                    case 3:
                        // The brand list is not touched here because showBrandCars and showModels
                        // have already hidden it.
                        rvCarContainer.setVisibility(View.GONE);
                        rvSecondBrandContainer.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        break;
                }
                break;
            case R.id.ll_item_car_model:
                selectedModel = (CarModelEntity) v.getTag();
                returnSelection();
                break;
            case R.id.ll_item_choose_brand_root:
                CarBrandEntity model = (CarBrandEntity) v.getTag();
                // Loads the second level for this brand's id in the stored city, and the result
                // lands in showBrandCars.
                presenter.loadBrandCars(AppPrefs.getCityId(), model.id);
                break;
            case R.id.rl_car_style:
                selectedStyle = (CarStyleEntity) v.getTag();
                // The style is stored before the request so that the model click, handled later,
                // can return its name.
                presenter.loadModels(selectedStyle.id);
                break;
        }
    }

    @Override
    public void onResult2(BrandContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            // Both the show and dismiss calls are static, so only one loading dialog is managed at
            // a time.
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismissDialog();
        }
    }

    @Override
    public void showBrandCars(BrandCarListResponse brands) {
        // A null response, a null result or an empty result all take the else branch.
        if (brands.response != null && brands.response.result != null && brands.response.result.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rvBrandContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setVisibility(View.VISIBLE);
            rvCarContainer.setVisibility(View.GONE);

            // A new layout manager and adapter are set on every call, which replaces whatever list
            // was shown before.
            rvSecondBrandContainer.setLayoutManager(new LinearLayoutManager(ChooseCarActivity.this, RecyclerView.VERTICAL, false));
            SecondCarBrandAdapter adapter = new SecondCarBrandAdapter(ChooseCarActivity.this, brands.response.result);
            adapter.setItemClickListener(ChooseCarActivity.this);
            rvSecondBrandContainer.setAdapter(adapter);
        } else {
            // The empty view is shown over an empty adapter rather than the old one, so stale
            // items from an earlier brand do not stay on screen.
            llEmpty.setVisibility(View.VISIBLE);
            rvBrandContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setVisibility(View.VISIBLE);
            rvCarContainer.setVisibility(View.GONE);

            rvSecondBrandContainer.setLayoutManager(new LinearLayoutManager(ChooseCarActivity.this, RecyclerView.VERTICAL, false));
            SecondCarBrandAdapter adapter = new SecondCarBrandAdapter(ChooseCarActivity.this, new ArrayList<SecondBrandEntity>());
            adapter.setItemClickListener(ChooseCarActivity.this);
            rvSecondBrandContainer.setAdapter(adapter);
        }
    }

    @Override
    public void showModels(CarModelListResponse carModels) {
        // When any level of the response is null, a toast appears and the current level stays in
        // place. An empty but non-null modelList passes this check and shows an empty list, and
        // llEmpty is not changed here.
        if (carModels.response == null || carModels.response.result == null || carModels.response.result.modelList == null) {
            showToast("未获取到车型信息");
            return;
        }
        rvBrandContainer.setVisibility(View.GONE);
        rvSecondBrandContainer.setVisibility(View.GONE);
        rvCarContainer.setVisibility(View.VISIBLE);

        rvCarContainer.setLayoutManager(new LinearLayoutManager(ChooseCarActivity.this, RecyclerView.VERTICAL, false));
        CarModelAdapter adapter = new CarModelAdapter(ChooseCarActivity.this, carModels.response.result.modelList);
        adapter.setItemClickListener(this);
        rvCarContainer.setAdapter(adapter);
    }

    @Override
    public void showBrands(CarBrandResponse brands) {
        // result is a map from group title to brands, and the group keys are copied from its
        // keySet in that map's iteration order to index the sections.
        if (brands.response != null && brands.response.result != null && brands.response.result.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rvBrandContainer.setVisibility(View.VISIBLE);
            rvSecondBrandContainer.setVisibility(View.GONE);
            rvCarContainer.setVisibility(View.GONE);

            rvBrandContainer.setLayoutManager(new LinearLayoutManager(ChooseCarActivity.this, RecyclerView.VERTICAL, false));
            ArrayList<String> brandsGroups = new ArrayList<>(brands.response.result.keySet());
            BrandListWithTitleAdapter adapter = new BrandListWithTitleAdapter(ChooseCarActivity.this, brands.response.result, brandsGroups);
            adapter.setOnItemClickListener(this);
            rvBrandContainer.setAdapter(adapter);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            rvBrandContainer.setVisibility(View.VISIBLE);
            rvSecondBrandContainer.setVisibility(View.GONE);
            rvCarContainer.setVisibility(View.GONE);

            rvBrandContainer.setLayoutManager(new LinearLayoutManager(ChooseCarActivity.this, RecyclerView.VERTICAL, false));
            ArrayList<String> brandsGroups = new ArrayList<>();
            // An empty TreeMap and an empty key list give the adapter no groups to draw while
            // llEmpty is shown.
            BrandListWithTitleAdapter adapter = new BrandListWithTitleAdapter(ChooseCarActivity.this, new TreeMap<String, List<CarBrandEntity>>(), brandsGroups);
            adapter.setOnItemClickListener(this);
            rvBrandContainer.setAdapter(adapter);
        }
    }

    public void showToast(String msg) {
        // Shows a short toast with the given message.
        ToastUtils.showShort(msg);
    }
}
