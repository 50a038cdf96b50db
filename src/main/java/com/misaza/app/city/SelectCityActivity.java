/*
 * Lets the user pick a city from an indexed list and publishes the choice. onCreate reads the
 * optional "type" extra and creates a presenter that registers itself through onResult2. It then
 * builds the list and side index and loads open cities, from the network or from the cache when
 * offline. A tapped city is saved to AppPrefs and posted as ChangeCityEvent. For the callers
 * "fromPersonData", "fromLowerPrice" and "fromObtainPrice" it is only returned and posted as
 * ChangeCityForSinglePageEvent. Either way the screen then finishes.
 */
package com.misaza.app.city;

import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.city.CityContract.CityPresenter;
import com.misaza.app.city.CityContract.CityView;
import com.misaza.app.city.adapter.OpenCityAdapter;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.CarApiService;
import com.misaza.app.data.entity.CityEntity;
import com.misaza.app.data.entity.OpenCityEntity;
import com.misaza.app.rxbus.ChangeCityEvent;
import com.misaza.app.rxbus.ChangeCityForSinglePageEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.util.LocationUtils;
import com.misaza.app.util.NetworkUtils;
import com.misaza.app.widget.SideIndexBar;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SelectCityActivity extends BaseActivity implements SideIndexBar.OnIndexChangedListener, CityView, OnItemClickListener {

    public static Intent newIntent(Context context) {
        return new Intent(context, SelectCityActivity.class);
    }

    private String fromType = "";
    private List<String> cityIndexKeys;
    private TreeMap<String, List<OpenCityEntity>> openCityMap;
    private OpenCityAdapter adapter;
    @BindView(R.id.iv_city_close)
    ImageView ivCityClose;
    @BindView(R.id.rv_city_list)
    RecyclerView rvCityList;
    @BindView(R.id.sideIndexBar)
    SideIndexBar sideIndexBar;
    private LinearLayoutManager layoutManager;
    private CityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        //获取是否有指明当前页面为哪个页面
        fromType = getIntent().getStringExtra("type");
        // An empty string replaces a missing extra because the String switch in onCityClicked
        // would throw on null; the empty value falls to its default branch.
        if (fromType == null) {
            fromType = "";
        }
        // The constructor calls onResult2, which sets presenter. It must run before loadCities,
        // which calls into presenter.
        new CityPresenterImpl(this, new CarApiService());
        initViews();
        loadCities();
    }

    private void locateByGps() {
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(true);
        criteria.setBearingAccuracy(Criteria.ACCURACY_MEDIUM);
        criteria.setAccuracy(Criteria.ACCURACY_LOW);

        Location location = LocationUtils.getLocation(this, criteria);
        // A null location passes null to the adapter's located city instead of requesting a
        // lookup.
        if (location != null) {
            requestCityByLocation(location);
        } else {
            adapter.setLocatedCity(null);
        }
    }

    private void loadCities() {
        fetchCities();
    }

    private void initViews() {

        openCityMap = new TreeMap<>();
        cityIndexKeys = new ArrayList<>();
        // The adapter is built over openCityMap and cityIndexKeys, which showOpenCities refills in
        // place before calling notifyDataSetChanged.
        adapter = new OpenCityAdapter(this, openCityMap, cityIndexKeys);
        adapter.setItemClickListener(this);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCityList.setLayoutManager(layoutManager);
        rvCityList.setAdapter(adapter);
        sideIndexBar.setOnIndexChangedListener(this);

        // View.setOnScrollChangeListener exists only from API 23, so older devices use
        // RecyclerView's scroll listener; both branches do the same work.
        if (Build.VERSION.SDK_INT > 22) {
            rvCityList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // The offset of one mirrors onIndexSelected, which scrolls to i + 1; for
                    // example, first visible position 3 highlights index entry 2, and position 0
                    // highlights nothing.
                    if (firstVisibleItemPosition > 0) {
                        firstVisibleItemPosition = firstVisibleItemPosition - 1;
                        sideIndexBar.setIndex(firstVisibleItemPosition);
                    }
                }
            });
        } else {
            rvCityList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull final RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition > 0) {
                        firstVisibleItemPosition = firstVisibleItemPosition - 1;
                        sideIndexBar.setIndex(firstVisibleItemPosition);
                    }
                }
            });
        }
    }

    private void fetchCities() {
        // Offline, no loading indicator is shown and the cached list, if any, is displayed
        // directly.
        if (NetworkUtils.isNetworkConnected(this)) {
            showLoading();
            presenter.loadOpenCities(0);
        } else {
            presenter.loadCachedCities();
        }

    }

    private void onCityClicked(View v) {
        // Every view reaching this through onItemClicked's default branch must carry an
        // OpenCityEntity tag, or this cast fails.
        OpenCityEntity cityEntity = (OpenCityEntity) v.getTag();
        switch (fromType) {
            case "fromPersonData":
            case "fromLowerPrice":
            case "fromObtainPrice":
                Intent intent = new Intent();
                intent.putExtra("cityId", cityEntity.id);
                intent.putExtra("name", cityEntity.name);
                setResult(RESULT_OK, intent);
                RxBus.getInstance().post(new ChangeCityForSinglePageEvent(cityEntity.id, cityEntity.name));
                break;
            // Any other fromType, including the empty default, changes the app-wide city in
            // AppPrefs, including its py value.
            default:
                AppPrefs.setCityId(cityEntity.id);
                AppPrefs.setCityName(cityEntity.name);
                AppPrefs.setCityPy(cityEntity.py);
                Intent result = new Intent();
                result.putExtra("cityId", cityEntity.id);
                result.putExtra("name", cityEntity.name);
                setResult(RESULT_OK, result);
                RxBus.getInstance().post(new ChangeCityEvent(cityEntity.id, cityEntity.name));
                break;
        }
        finish();
    }

    private void requestCityByLocation(Location location) {
        setLoadingIndicator(true);
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        presenter.loadCityByLocation(String.valueOf(longitude), String.valueOf(latitude));
    }

    @Override
    public void onIndexSelected(String index) {
        // A key not found gives -1 and scrolls to position 0; otherwise key i sits at position i +
        // 1, so the third key, i = 2, scrolls to position 3.
        int i = cityIndexKeys.indexOf(index);
        layoutManager.scrollToPositionWithOffset(i + 1, 0);
    }

    @Override
    public void onTouchReleased() {
    }

    @Override
    public void showOpenCities(TreeMap<String, List<OpenCityEntity>> cities) {
        // A null or empty result returns before anything is cleared, so the previous list stays
        // and the loading indicator is not dismissed here.
        if (cities == null || cities.size() <= 0) return;
        setLoadingIndicator(false);
        openCityMap.clear();
        openCityMap.putAll(cities);
        cityIndexKeys.clear();
        // TreeMap keys come out in ascending order, so the index entries match the order of the
        // map the adapter reads.
        cityIndexKeys.addAll(openCityMap.keySet());
        adapter.notifyDataSetChanged();
        sideIndexBar.setIndexContent(cityIndexKeys);
    }

    @Override
    public void onCityLocated(CityEntity cityEntity) {
        // Unlike a tapped list city, a located city is saved without a py value and the screen
        // stays open.
        adapter.setLocatedCity(cityEntity);
        AppPrefs.setCityId(cityEntity.cityId);
        AppPrefs.setCityName(cityEntity.cityName);
        RxBus.getInstance().post(new ChangeCityEvent(cityEntity.cityId, cityEntity.cityName));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops presenter callbacks from reaching this activity after it is
        // destroyed.
        presenter.onAction();
    }

    @Override
    public void onItemClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_located_city://定位当前城市
                CityEntity cityEntity = (CityEntity) view.getTag();
                // A located-city row without a CityEntity tag starts a GPS lookup instead of
                // selecting a city.
                if (cityEntity == null) {
                    locateByGps();
                } else {
                    AppPrefs.setCityId(cityEntity.cityId);
                    AppPrefs.setCityName(cityEntity.cityName);
                    RxBus.getInstance().post(new ChangeCityEvent(cityEntity.cityId, cityEntity.cityName));
                    finish();
                }
                break;
            case R.id.ll_relocate://返回已切换的城市
                // Returns the city already stored in AppPrefs without changing it or posting any
                // event.
                Intent intent = new Intent();
                intent.putExtra("cityId", AppPrefs.getCityId());
                intent.putExtra("name", AppPrefs.getCityName());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_relocate://定位城市
                locateByGps();
                break;
            default:
                onCityClicked(view);
                break;
        }
    }

    @OnClick(R.id.iv_city_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_city_close:
                finish();
                break;
        }
    }

    @Override
    public void setLoadingIndicator(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onResult2(CityPresenter presenter) {
        this.presenter = presenter;
    }
}
