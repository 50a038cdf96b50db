/*
 * Adds or edits one common address of type "1", "2" or "3" and returns it as a NearAddress under
 * EXTRA_NEW_NEAR_ADDRESS with RESULT_OK. The caller passes the entry being edited and the full
 * current list, which setViews uses to preselect a type; the type buttons then change addressType.
 * The address itself comes from a POI search result, a history row, the current location (located,
 * then reverse-geocoded and fed through onRequestSuccess) or the map picker, and all but the map
 * result pass through saveAddress, which stamps the selected type and the session city id.
 * getActionName reports "edit" when the list already holds an entry of the selected type, "add"
 * otherwise.
 */
package com.misaza.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.misaza.api.core.InitViews;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.LoadingWidget;
import com.misaza.api.widget.SearchEidtText;
import com.misaza.api.widget.location.LaShouGeocoderUtils;
import com.misaza.api.widget.location.LocationUtils;
import com.misaza.api.widget.location.entity.LashouLocation;
import com.misaza.app.R;
import com.misaza.app.adapter.ModifyAddressHistoryAdapter;
import com.misaza.app.adapter.PoiSearchAdapter;
import com.misaza.app.bean.NearAddress;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.AddressEntity;
import com.misaza.app.utils.RecordUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModifyCommonAddressActivity extends BaseActivity implements
        OnClickListener, PoiSearch.OnPoiSearchListener, OnItemClickListener,
        InitViews, ApiRequestListener {

    /**
     * Used as the key for showing and dismissing loadingWidget.
     */
    private static final String TAG = ModifyCommonAddressActivity.class.getSimpleName();

    /**
     * 请求码：调用地图选点
     */
    private static final int REQUEST_MAP_SELECT = 1;

    /**
     * 传入要编辑的地址
     */
    public static final String EXTRA_NEAR_ADDRESS = "extra_near_address";

    /**
     * 返回地址
     */
    public static final String EXTRA_NEW_NEAR_ADDRESS = "extra_new_near_address";

    /**
     * 传入已有地址列表
     */
    public static final String EXTRA_NEAR_ADDRESS_LIST = "extra_near_address_list";

    /**
     * editingAddress must be present in the launching intent, because setViews reads its type and
     * address without a null check; newAddress is built by saveAddress.
     */
    private NearAddress newAddress, editingAddress;

    /**
     * Null when the caller sent no list; setViews and getActionName both test for null before
     * using it.
     */
    private ArrayList<NearAddress> existingAddresses;

    /**
     * The launching intent, kept so returnResult can send it back with the new address added.
     */
    private Intent intent;

    private LoadingWidget loadingWidget;

    /**
     * 返回按钮
     */
    private ImageView backButton;

    /**
     * 地址详情
     */
    private SearchEidtText searchEditText;

    /**
     * 搜索按钮
     */
    private TextView searchButton;

    /**
     * 常驻地址
     */
    private View residenceButton;
    private TextView residenceText;

    /**
     * 家
     */
    private View homeButton;
    private TextView homeText;

    /**
     * 公司
     */
    private View companyButton;
    private TextView companyText;

    /**
     * 使用当前位置
     */
    private View locationButton;
    private TextView locationText;

    /**
     * 使用地图选点
     */
    private View mapButton;
    private TextView mapText;

    /**
     * 历史记录列表
     */
    private ListView historyList;
    private TextView clearHistoryButton;
    /**
     * When null or empty, the history list gets no adapter and the label shows the no-history
     * text.
     */
    private ArrayList<AddressEntity> historyEntries;
    private ModifyAddressHistoryAdapter historyAdapter;

    /**
     * 搜索结果列表
     */
    private View searchResultContainer;
    private ListView poiList;
    private List<PoiItem> poiItems;
    private PoiSearchAdapter poiAdapter;

    /**
     * Latest search; onPoiSearched ignores replies for any other query.
     */
    private PoiSearch.Query query;

    /**
     * Holds only "1", "2" or "3", because updateTypeSelection assigns nothing else; it starts at
     * "1" and is read by getActionName, saveAddress and the map picker launch.
     */
    private String addressType = "1";


    /**
     * initData must run before setViews, which reads editingAddress and existingAddresses, and
     * getViews must find the views before setViews styles them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_common_address);
        initData();
        getViews();
        setViews();
        setListeners();
    }

    private void initData() {
        // Created here so setViews can wrap it in poiAdapter.
        poiItems = new ArrayList<PoiItem>();
        intent = getIntent();
        editingAddress = (NearAddress) intent.getSerializableExtra(EXTRA_NEAR_ADDRESS);
        // Unchecked cast of the serialized list; it stays null when the extra is missing.
        existingAddresses = (ArrayList<NearAddress>) intent.getSerializableExtra(EXTRA_NEAR_ADDRESS_LIST);
    }

    @Override
    public void getViews() {
        // Created here instead of in initData; it is first used when the location button is
        // pressed.
        loadingWidget = new LoadingWidget(ModifyCommonAddressActivity.this, TAG);
        backButton = (ImageView) findViewById(R.id.mAddressEditBackBtn);
        searchEditText = (SearchEidtText) findViewById(R.id.mAddressEditSearchEdit);
        searchButton = (TextView) findViewById(R.id.mAddressEditSearchBtn);
        residenceButton = findViewById(R.id.mModifyCommonAddressAddressAreaHolder);
        searchEditText.setHint("详细地址");
        residenceText = (TextView) findViewById(R.id.mModifyCommonAddressAddressAreaText);
        homeButton = findViewById(R.id.mModifyCommonAddressAddressHomeHolder);
        homeText = (TextView) findViewById(R.id.mModifyCommonAddressAddressHomeText);
        companyButton = findViewById(R.id.mModifyCommonAddressAddressCompanyHolder);
        companyText = (TextView) findViewById(R.id.mModifyCommonAddressAddressCompanyText);
        locationButton = findViewById(R.id.mModifyCommonAddressCurrentLocationBtn);
        locationText = (TextView) findViewById(R.id.mModifyCommonAddressCurrentLocationText);
        mapButton = findViewById(R.id.mModifyCommonAddressMapSelect);
        mapText = (TextView) findViewById(R.id.mModifyCommonAddressMapSelectText);
        historyList = (ListView) findViewById(R.id.mAddressEditHistoryList);
        clearHistoryButton = (TextView) findViewById(R.id.mModifyCommonAddressClearHistory);
        poiList = (ListView) findViewById(R.id.mAddressEditSearchResultList);
        searchResultContainer = findViewById(R.id.mAddressEditSearchResultHolder);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        residenceButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        companyButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        mapButton.setOnClickListener(this);
        historyList.setOnItemClickListener(this);
        poiList.setOnItemClickListener(this);
    }

    @Override
    public void setViews() {
        // The preselected type starts as the edited entry's type and is overridden by the checks
        // below.
        String eType = editingAddress.getType();

        // 没有已有地址时，默认选中常驻地
        if (existingAddresses == null || existingAddresses.size() == 0) {
            eType = "1";
        }
        // 显示已有的详细地址
        if (!TextUtils.isEmpty(editingAddress.getAddress())
                && !"null".equals(("" + editingAddress.getAddress()).trim())) {
            searchEditText.setText("" + editingAddress.getAddress());
        }
        // 新增地址时，选中第一个尚未设置的类型，全部已设置则选中常驻地
        if ("9999".equals(eType) && existingAddresses != null) {
            // Example: a list holding type "1" and the "9999" row gives hasType1 true and hasType2
            // false, so "2" is preselected; with all three present eType stays "9999", which
            // updateTypeSelection shows as type "1".
            boolean hasType1 = false;
            boolean hasType2 = false;
            boolean hasType3 = false;
            for (NearAddress address : existingAddresses) {
                if ("1".equals(address.getType())) {
                    hasType1 = true;
                }
                if ("2".equals(address.getType())) {
                    hasType2 = true;
                }
                if ("3".equals(address.getType())) {
                    hasType3 = true;
                }
            }
            if (!hasType1) {
                eType = "1";
            } else if (!hasType2) {
                eType = "2";
            } else if (!hasType3) {
                eType = "3";
            }
        }
        // A type outside "1", "2", "3" and "9999" leaves every button unchecked and addressType
        // unchanged.
        updateTypeSelection(eType);
        // 历史记录
        if (historyEntries != null && historyEntries.size() != 0) {
            // The clear button gets a click listener only when there is history to show.
            clearHistoryButton.setText("清空全部历史记录");
            clearHistoryButton.setOnClickListener(this);
            historyAdapter = new ModifyAddressHistoryAdapter(this, historyEntries);
            historyList.setAdapter(historyAdapter);
        } else {
            clearHistoryButton.setText("暂无历史记录");
            clearHistoryButton.setClickable(false);
        }
        // Built on every call; searchPoi needs this adapter before any search can run.
        poiAdapter = new PoiSearchAdapter(this, poiItems);
        poiList.setAdapter(poiAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.mAddressEditBackBtn:
                onBackPressed();
                break;

            case R.id.mAddressEditSearchBtn:
                searchPoi();
                break;

            // 住所
            case R.id.mModifyCommonAddressAddressAreaHolder:
                updateTypeSelection("1");
                break;

            // 家
            case R.id.mModifyCommonAddressAddressHomeHolder:
                updateTypeSelection("2");
                break;

            // 公司
            case R.id.mModifyCommonAddressAddressCompanyHolder:
                updateTypeSelection("3");
                break;

            // 当前位置
            case R.id.mModifyCommonAddressCurrentLocationBtn:
                // Shows the loading widget, starts location updates, and on the first fix stops
                // them, stores the coordinates in the session and reverse-geocodes them; the
                // address text returns through onRequestSuccess, which dismisses the loading
                // widget and saves. The provider callbacks do nothing, so without a fix the
                // loading widget stays shown.
                loadingWidget.show(TAG);
                final LocationUtils locationUtils = new LocationUtils();
                locationUtils.start(this, new LocationUtils.LaShouLocationListener() {
                    @Override
                    public void onLocationChanged(LashouLocation location) {
                        // Destroying the locator right away means only the first fix is used.
                        locationUtils.destroy();
                        mSession.setLatitude(location.getLatitude());
                        mSession.setLongitude(location.getLongitude());
                        // The geocoder takes longitude before latitude, the reverse of the session
                        // setters above.
                        LaShouGeocoderUtils.reverseGeocode(ModifyCommonAddressActivity.this, new LaShouGeocoderUtils.OnGeoDecodeListener() {
                            @Override
                            public void onGeoDecodeListener(String result) {
                                onRequestSuccess(AppApi.Action.LOCATION_ADDGRESS, result);
                            }
                        }, LaShouGeocoderUtils.GeocoderType.TYPE_AMAP, location.getLongitude(), location.getLatitude());
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }
                });
                break;

            // 地图选址
            case R.id.mModifyCommonAddressMapSelect:
                // Sends this page's name, the add-or-edit action and the selected type to the map
                // picker; its reply is read in onActivityResult.
                Intent select = new Intent(ModifyCommonAddressActivity.this, SelectPointMapActivity.class);
                select.putExtra("extra_from", ModifyCommonAddressActivity.class.getName());
                select.putExtra("extra_action", getActionName());
                select.putExtra("extra_type", addressType);
                startActivityForResult(select, REQUEST_MAP_SELECT);
                break;
        }
    }
    
    /**
     * Same flow as the address picker's search, but the city is always "010" rather than taken
     * from the session.
     */
    private void searchPoi() {
        String keyword = searchEditText.getText();
        if (TextUtils.isEmpty(keyword)) {
            ShowMessage.show(ModifyCommonAddressActivity.this, "请输入搜索词");
            return;
        } else {
            poiAdapter.setKeyword(keyword);
            searchResultContainer.setVisibility(View.VISIBLE);
        }

        query = new PoiSearch.Query(keyword, "", "010");
        query.setPageNum(0);
        query.setPageSize(20);

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancel or no data leaves the screen open; a map result is returned as given, without
        // passing through saveAddress.
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_MAP_SELECT:
                    NearAddress address =
                            (NearAddress) data.getSerializableExtra("extra_map_new_address");
                    returnResult(address);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 更新地址类型，并更新界面
     * @param type 地址类型
     */
    private void updateTypeSelection(String type) {
        // 点击以后先全部置为未选中状态
        residenceButton.setBackgroundResource(R.drawable.btn_modify_address_type_unchecked);
        residenceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_modify_address_unchecked, 0, 0, 0);
        residenceText.setTextColor(getResources().getColor(R.color.btn_color_modify_address_unchecked));
        homeButton.setBackgroundResource(R.drawable.btn_modify_address_type_unchecked);
        homeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_modify_address_home_unchecked, 0, 0, 0);
        homeText.setTextColor(getResources().getColor(R.color.btn_color_modify_address_unchecked));
        companyButton.setBackgroundResource(R.drawable.btn_modify_address_type_unchecked);
        companyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_modify_address_company_unchecked, 0, 0, 0);
        companyText.setTextColor(getResources().getColor(R.color.btn_color_modify_address_unchecked));

        if ("1".equals(type)) {
            addressType = type;
            residenceButton.setBackgroundResource(R.drawable.btn_modify_address_type_checked);
            residenceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_modify_address_checked, 0, 0, 0);
            residenceText.setTextColor(getResources().getColor(R.color.btn_color_modify_address_checked));
        } else if ("2".equals(type)) {
            addressType = type;
            homeButton.setBackgroundResource(R.drawable.btn_modify_address_type_checked);
            homeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_modify_address_home_checked, 0, 0, 0);
            homeText.setTextColor(getResources().getColor(R.color.btn_color_modify_address_checked));
        } else if ("3".equals(type)) {
            addressType = type;
            companyButton.setBackgroundResource(R.drawable.btn_modify_address_type_checked);
            companyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_modify_address_company_checked, 0, 0, 0);
            companyText.setTextColor(getResources().getColor(R.color.btn_color_modify_address_checked));
        } else if ("9999".equals(type)) {
            addressType = "1";
            residenceButton.setBackgroundResource(R.drawable.btn_modify_address_type_checked);
            residenceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_modify_address_checked, 0, 0, 0);
            residenceText.setTextColor(getResources().getColor(R.color.btn_color_modify_address_checked));
        }
    }

    /**
     * Builds the returned address from the given coordinates and text, the current addressType and
     * the city id from getCityId, then finishes the screen.
     */
    private void saveAddress(String lat, String lng, String addr) {
        String action = getActionName();
        String type = addressType;
        HashMap<String, String> values = new HashMap<String, String>();
        if ("1".equals(type)) {
            values.put("type", "常驻址");
        } else if ("2".equals(type)) {
            values.put("type", "家");
        } else if ("3".equals(type)) {
            values.put("type", "公司/学校");
        }
        values.put("action", action);
        newAddress = new NearAddress();
        newAddress.setType(type);
        newAddress.setLat(lat);
        newAddress.setLng(lng);
        newAddress.setCity_id(getCityId());
        newAddress.setAddress(addr);
        returnResult(newAddress);
    }

    /**
     * 返回修改后的地址
     * @param address 修改后的地址
     */
    private void returnResult(NearAddress address) {
        // The new address is added to the launching intent, so the caller's original extras come
        // back with it.
        intent.putExtra(EXTRA_NEW_NEAR_ADDRESS, address);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPageEndAndPause(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStartAndResume(this, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // History and search-result taps both go through saveAddress with the selected type;
        // search coordinates are turned into strings first.
        switch (parent.getId()) {

            case R.id.mAddressEditHistoryList:
                AddressEntity historyAddress = historyEntries.get(position);
                saveAddress(historyAddress.getLat(), historyAddress.getLng(), historyAddress.getAddress());
                break;

            case R.id.mAddressEditSearchResultList:
                PoiItem selectItem = poiItems.get(position);
                saveAddress(String.valueOf(selectItem.getLatLonPoint().getLatitude()),
                        String.valueOf(selectItem.getLatLonPoint().getLongitude()),
                        selectItem.getTitle());
                break;
        }
    }

    /**
     * Falls back to "2419" when the session has no city id, empty or null.
     */
    private String getCityId() {
        String result = mSession.getCityId();
        return TextUtils.isEmpty(result) ? "2419" : result;
    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // Only code 0 with a non-empty list for the current query replaces the items; anything
        // else keeps the previous results.
        if (i == 0) {
            if (result != null && result.getQuery() != null) {
                if (result.getPois() != null && result.getPois().size() > 0) {
                    if (result.getQuery().equals(query)) {
                        updatePoiItems(result.getPois());
                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail detail, int i) {

    }

    /**
     * Dismisses the loading widget and shows the message only when the response is a
     * ResponseErrorMessage.
     */
    @Override
    public void onRequestFailed(AppApi.Action action, Object response) {
        loadingWidget.dismiss(TAG);
        if (response instanceof ResponseErrorMessage) {
            ShowMessage.show(this, "" + ((ResponseErrorMessage) response).getMessage());
        }
    }

    /**
     * Handles the reverse-geocode reply: coordinates come from the session, set just before
     * geocoding, and the reply's text becomes the address. saveAddress uses only latitude,
     * longitude and address, taking the city from getCityId rather than from the entity built
     * here.
     */
    @Override
    public void onRequestSuccess(AppApi.Action action, Object data) {
        loadingWidget.dismiss(TAG);
        switch (action) {
            case LOCATION_ADDGRESS:
                AddressEntity address = new AddressEntity();
                address.setLat(mSession.getLatitude());
                address.setLng(mSession.getLongitude());
                address.setAddress(data.toString());
                address.setDesc("");
                address.setCity_id(mSession.getCityId());
                saveAddress(address.getLat(), address.getLng(), address.getAddress());
                break;
        }
    }

    @Override
    public void onRequestStart(AppApi.Action action) {
    }

    /**
     * Refills the adapter's own list in place and redraws it.
     */
    private void updatePoiItems(List<PoiItem> items) {
        poiItems.clear();
        poiItems.addAll(items);
        poiAdapter.notifyDataSetChanged();
    }

    /**
     * 获取操作类型，增加或更新地址
     * @return "add" 或 "edit"
     */
    private String getActionName() {
        // Example: with a list holding types "1" and "9999" and addressType "1" the result is
        // "edit"; with addressType "2" it stays "add". The "9999" row never matches, since
        // addressType is only "1", "2" or "3".
        String result = "add";
        if (existingAddresses == null || existingAddresses.size() == 0) {
            result = "add";
        }
        if (existingAddresses != null && existingAddresses.size() > 0) {
            for (NearAddress address : existingAddresses) {
                if (addressType.equals(address.getType())) {
                    result = "edit";
                    break;
                }
            }
        }
        return result;
    }
}
