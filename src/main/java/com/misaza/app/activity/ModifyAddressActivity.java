/*
 * Lets the user choose an address and hands it back to the caller as an AddressEntity under
 * EXTRA_SELECT_ADDRESS with RESULT_OK. The address can come from the common-address list, the
 * session's current location, a point picked on a map screen, or a keyword POI search whose
 * results fill a second list. The common-address list ends with a row of type "9999" that opens
 * ModifyCommonAddressActivity, and that screen's result is merged back by type in
 * onActivityResult. Unless EXTRA_FROM holds LookForRoutesActivity's class name, an address whose
 * city differs from the session city is refused with a message. Back first hides the search
 * results, then clears a long-press selection, and only then leaves.
 */
package com.misaza.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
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
import com.misaza.app.R;
import com.misaza.app.adapter.ModifyAddressHistoryAdapter;
import com.misaza.app.adapter.ModifyCommonAddressAdapter;
import com.misaza.app.adapter.ModifyCommonAddressAdapter.OnItemBtnsClick;
import com.misaza.app.adapter.PoiSearchAdapter;
import com.misaza.app.bean.NearAddress;
import com.misaza.app.bean.NearAddressResult;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.AddressEntity;
import com.misaza.app.utils.RecordUtils;

import java.util.ArrayList;
import java.util.List;

public class ModifyAddressActivity extends BaseActivity implements
        OnClickListener, OnItemClickListener, PoiSearch.OnPoiSearchListener,
        InitViews, OnItemBtnsClick, OnItemLongClickListener, ApiRequestListener {

    /**
     * Used as the key for showing and dismissing loadingWidget.
     */
    private static final String TAG = ModifyAddressActivity.class.getSimpleName();

    /**
     * Key of the extra that carries the chosen AddressEntity back to the caller.
     */
    public static final String EXTRA_SELECT_ADDRESS = "extra_select_address";

    /**
     * Key under which the caller names the page it came from; the value is also forwarded to the
     * map picker under the same key.
     */
    public static final String EXTRA_FROM = "extra_from";

    /**
     * Request code for the map picker; its result is returned to the caller at once.
     */
    private static final int REQUEST_MAP_SELECT = 1;

    /**
     * Request code for ModifyCommonAddressActivity; its result is merged into commonAddresses.
     */
    private static final int REQUEST_COMMON_ADDRESS = 2;

    /**
     * Backing list of commonAddressAdapter and also the list sent whole to
     * ModifyCommonAddressActivity, so it must keep the trailing "9999" row rules applied by
     * loadCommonAddresses and onDeleteClick.
     */
    private ArrayList<NearAddress> commonAddresses;

    /**
     * Read by position when a history row is tapped.
     */
    private ArrayList<AddressEntity> historyAddresses;

    /**
     * Backing list of poiAdapter; it is cleared and refilled in place so the adapter keeps seeing
     * the same list object.
     */
    private ArrayList<PoiItem> poiItems;

    private ModifyCommonAddressAdapter commonAddressAdapter;

    private ModifyAddressHistoryAdapter historyAdapter;

    private PoiSearchAdapter poiAdapter;

    /**
     * Null when the caller sent no EXTRA_FROM; comparisons call equals on the class name, so null
     * simply means the city checks apply.
     */
    private String fromPage;

    // 搜索按钮
    private TextView searchButton;

    // 公共地址列表
    private ListView commonAddressList;

    // 搜索结果列表
    private ListView poiList;

    // 使用当前位置
    private View currentLocationView;

    // 地图选取
    private View mapPickView;

    // 返回键
    private ImageView backButton;

    private LoadingWidget loadingWidget;

    /**
     * The most recent search; onPoiSearched drops any result whose query does not equal it, so a
     * slower, older search cannot overwrite newer results.
     */
    private PoiSearch.Query query;

    private SearchEidtText searchEditText;

    private String city;

    /**
     * Its visibility decides what onBackPressed does and is set to visible by every accepted
     * search.
     */
    private View searchResultContainer;

    /**
     * The order matters: initData creates the lists that setViews wraps in adapters, and getViews
     * must find the views before setListeners and setViews use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_address);
        initData();
        getViews();
        setListeners();
        setViews();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        fromPage = getIntent().getStringExtra(EXTRA_FROM);
        loadingWidget = new LoadingWidget(ModifyAddressActivity.this, TAG);
        commonAddresses = new ArrayList<NearAddress>();
        historyAddresses = new ArrayList<AddressEntity>();
        poiItems = new ArrayList<PoiItem>();
    }

    /**
     * 获取控件
     */
    @Override
    public void getViews() {
        backButton = (ImageView) findViewById(R.id.mAddressEditBackBtn);
        searchButton = (TextView) findViewById(R.id.mAddressEditSearchBtn);
        commonAddressList = (ListView) findViewById(R.id.mAddressEditCommonAddressList);
        poiList = (ListView) findViewById(R.id.mAddressEditSearchResultList);
        currentLocationView = findViewById(R.id.mModifyCommonAddressCurrentLocationBtn);
        mapPickView = findViewById(R.id.mModifyCommonAddressMapSelect);
        searchResultContainer = findViewById(R.id.mAddressEditSearchResultHolder);
        searchEditText = (SearchEidtText) findViewById(R.id.mAddressEditSearchEdit);
        searchEditText.setHint("详细地址");
    }

    /**
     * 设置事件监听
     */
    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        currentLocationView.setOnClickListener(this);
        mapPickView.setOnClickListener(this);
        commonAddressList.setOnItemLongClickListener(this);
        commonAddressList.setOnItemClickListener(this);
        poiList.setOnItemClickListener(this);
    }

    /**
     * 设置控件相关属性
     */
    @Override
    public void setViews() {
        // Both adapters are built before any data is loaded; loadCommonAddresses then replaces the
        // common-address adapter with a new one.
        setupCommonAddressList();
        setupPoiList();
        // No saved list is fetched, so the list starts with the row that adds one.
        NearAddressResult saved = new NearAddressResult();
        // With an empty list, loadCommonAddresses sees size 0, which is below 3, so the list ends
        // up holding only the "设置位置" row.
        saved.setAddress(new ArrayList<NearAddress>());
        loadCommonAddresses(saved);
    }

    /**
     * Always dismisses the loading widget; a message is shown only when the response is a
     * ResponseErrorMessage, otherwise the failure is silent.
     */
    @Override
    public void onRequestFailed(AppApi.Action action, Object response) {
        loadingWidget.dismiss(TAG);
        if (response instanceof ResponseErrorMessage) {
            ShowMessage.show(this, ((ResponseErrorMessage) response).getMessage());
        }
    }

    @Override
    public void onRequestSuccess(AppApi.Action action, Object data) {
        // A null payload just ends the loading state.
        if (data == null) {
            loadingWidget.dismiss(TAG);
            return;
        }

        switch (action) {
            default:
                break;
        }
    }

    @Override
    public void onRequestStart(AppApi.Action action) {
    }

    private void handleData(Object data) {
    }

    /**
     * 加载常用地址
     * @param entity 常用地址结果
     */
    private void loadCommonAddresses(NearAddressResult entity) {
        // A null result or a null address list returns early and leaves the list and adapter as
        // they were.
        if (entity == null) {
            return;
        }
        List<NearAddress> commonAddresss = entity.getAddress();
        if (commonAddresss == null) {
            Log.i("info", "获取的地址为空");
            return;
        }
        int addressSize = commonAddresss.size();
        // Appends to whatever commonAddresses already holds rather than replacing it.
        commonAddresses.addAll(commonAddresss);

        // 还有未设置的常用地址
        if (addressSize < 3) {
            // Example: two saved addresses give three rows, the last being this "9999" row; three
            // saved addresses give three rows and no add row.
            NearAddress nearAddress = new NearAddress();
            nearAddress.setType("9999");
            nearAddress.setAddress("设置位置");
            commonAddresses.add(nearAddress);
        }

        commonAddressList.setVisibility(View.VISIBLE);
        // Builds a fresh adapter over the same list and registers the button callbacks again so
        // edit and delete keep reaching this activity.
        commonAddressAdapter = new ModifyCommonAddressAdapter(mContext, commonAddresses);
        commonAddressAdapter.setOnItemBtnsClickListener(this);
        commonAddressList.setAdapter(commonAddressAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled child screen or one that returns no data changes nothing here.
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQUEST_MAP_SELECT:
                    AddressEntity entity =
                            (AddressEntity) data.getSerializableExtra("extra_map_selected_address");

                    // The map choice goes straight back to the caller, with no city check.
                    returnResult(entity, false);
                    break;

                /*
                 * 常用地址编辑完成
                 */
                case REQUEST_COMMON_ADDRESS:
                    NearAddress newAddress =
                            (NearAddress) data.getSerializableExtra(ModifyCommonAddressActivity.EXTRA_NEW_NEAR_ADDRESS);
                    // Merges by type: every entry whose type equals the returned one is
                    // overwritten in place through copy, and only when none matches is the new
                    // address appended.
                    boolean found = false;
                    for (NearAddress address : commonAddresses) {
                        if (address.getType().equals(newAddress.getType())) {
                            address.copy(newAddress);
                            found = true;
                        }
                    }
                    if (!found) {
                        commonAddresses.add(newAddress);
                    }
                    NearAddress.sortByType(commonAddresses);
                    // After sorting, the row at index 3 is removed once, so a list that reached
                    // four rows through the append is cut back to three.
                    if (commonAddresses.size() > 3) {
                        commonAddresses.remove(3);
                    }
                    // Clears any long-press selection so no row stays marked after the edit.
                    commonAddressAdapter.setSelectedPosition(-1);
                    commonAddressAdapter.notifyDataSetChanged();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The search results close first; leaving the screen takes a later back press.
        if (searchResultContainer.getVisibility() == View.VISIBLE) {
            searchResultContainer.setVisibility(View.GONE);
            // Emptying the list keeps stale results from showing when the container is opened
            // again.
            poiItems.clear();
            poiAdapter.notifyDataSetChanged();
        } else {
            if (commonAddressAdapter.getSelectedPosition() != -1) {
                commonAddressAdapter.setSelectedPosition(-1);
                commonAddressAdapter.notifyDataSetChanged();
            } else {
                super.onBackPressed();
            }
        }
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

            case R.id.mModifyCommonAddressCurrentLocationBtn:
                // Using the current location is allowed from the route page in any city; elsewhere
                // the selected city must equal the city the device is located in.
                if (!LookForRoutesActivity.class.getName().equals(fromPage) &&
                        !mSession.getCityId().equals(mSession.getLocationCityId())) {
                    ShowMessage.show(ModifyAddressActivity.this,
                            getString(R.string.error_can_not_searh_carwarding, "" + mSession.getCityName()));
                    break;
                }
                // The returned address is built entirely from the location fields stored in the
                // session.
                AddressEntity address = new AddressEntity();
                address.setCity_id(mSession.getLocationCityId());
                address.setLat(mSession.getLatitude());
                address.setLng(mSession.getLongitude());
                address.setAddress(mSession.getAddress());
                returnResult(address, false);
                break;

            case R.id.mModifyCommonAddressMapSelect:
                Intent intent = new Intent(ModifyAddressActivity.this, SelectPointMapActivity.class);
                intent.putExtra(EXTRA_FROM, fromPage);
                startActivityForResult(intent, REQUEST_MAP_SELECT);
                break;
        }
    }

    private void setupCommonAddressList() {
        commonAddressAdapter = new ModifyCommonAddressAdapter(mContext, commonAddresses);
        commonAddressAdapter.setOnItemBtnsClickListener(this);
        commonAddressList.setAdapter(commonAddressAdapter);
    }

    private void setupPoiList() {
        poiAdapter = new PoiSearchAdapter(mContext, poiItems);
        poiList.setAdapter(poiAdapter);
    }

    /**
     * An empty keyword only shows a prompt; otherwise the results container opens before the
     * search is sent, showing the current list until the reply arrives.
     */
    private void searchPoi() {
        String keyword = searchEditText.getText();
        if (TextUtils.isEmpty(keyword)) {
            ShowMessage.show(ModifyAddressActivity.this, "请输入搜索词");
            return;
        } else {
            poiAdapter.setKeyword(keyword);
            searchResultContainer.setVisibility(View.VISIBLE);
        }

        // Searches within the session's city name, falling back to "010" when that name is null.
        query = new PoiSearch.Query(keyword, "", mSession.getCityName() == null ? "010" : mSession.getCityName());
        query.setPageNum(0);
        // Only the first page of at most 20 results is requested; no further pages are fetched.
        query.setPageSize(20);

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // The reply arrives asynchronously in onPoiSearched, which compares it against the query
        // stored above.
        poiSearch.searchPOIAsyn();
    }

    private void updatePoiItems(List<PoiItem> items) {
        poiItems.clear();
        poiItems.addAll(items);
        poiAdapter.notifyDataSetChanged();
    }

    /**
     * Reuses the launching intent, so the extras the caller sent come back with the result, and
     * finishes this screen.
     */
    private void returnResult(AddressEntity address, boolean saved) {
        Intent data = getIntent();
        data.putExtra(EXTRA_SELECT_ADDRESS, address);
        setResult(Activity.RESULT_OK, data);
        finish();

        if (!TextUtils.isEmpty(address.getLat()) && !TextUtils.isEmpty(address.getLng()) &&
                TextUtils.isEmpty(address.getAddress())) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One handler serves both lists; the parent's view id tells which list was tapped.
        switch (parent.getId()) {

            case R.id.mAddressEditCommonAddressList:
                NearAddress commonAddress = commonAddresses.get(position);
                // 最后位置的添加位置，直接跳转到添加页面
                if ("9999".equals(commonAddress.getType())) {
                    openAddCommonAddress();
                    break;
                }

                // 点击未选中的项目时返回该地址
                if (position != commonAddressAdapter.getSelectedPosition()){
                    // Outside the route page, a saved address from a city other than the session
                    // city is refused.
                    if (!LookForRoutesActivity.class.getName().equals(fromPage) &&
                            !mSession.getCityId().equals(commonAddress.getCity_id())) {
                        ShowMessage.show(ModifyAddressActivity.this,
                                getString(R.string.error_can_not_searh_carwarding, "" + mSession.getCityName()));
                        break;
                    }
                    AddressEntity address = new AddressEntity();
                    address.setCity_id(commonAddress.getCity_id());
                    address.setLat(commonAddress.getLat());
                    address.setLng(commonAddress.getLng());
                    address.setAddress(commonAddress.getAddress());
                    returnResult(address, false);
                }
                break;

            // History rows go through the same city check before being returned unchanged.
            case R.id.mAddressEditHistoryList:
                AddressEntity his = historyAddresses.get(position);
                if (!LookForRoutesActivity.class.getName().equals(fromPage) &&
                        !mSession.getCityId().equals(his.getCity_id())) {
                    ShowMessage.show(ModifyAddressActivity.this,
                            getString(R.string.error_can_not_searh_carwarding, "" + mSession.getCityName()));
                    break;
                }
                returnResult(his, false);
                break;

            // Search results skip the city check; the city id comes from getCityId, coordinates
            // are turned into strings, the title becomes the address and the snippet the
            // description.
            case R.id.mAddressEditSearchResultList:
                PoiItem item = poiItems.get(position);
                AddressEntity addressEntity = new AddressEntity();
                addressEntity.setCity_id(getCityId());
                addressEntity.setLat(String.valueOf(item.getLatLonPoint().getLatitude()));
                addressEntity.setLng(String.valueOf(item.getLatLonPoint().getLongitude()));
                addressEntity.setAddress(item.getTitle());
                addressEntity.setDesc(item.getSnippet());
                returnResult(addressEntity, true);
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
    
    /**
     * The placeholder of type "9999" tells the editor this is a new entry, so it preselects the
     * first type not yet in the list it receives.
     */
    private void openAddCommonAddress() {
    	NearAddress newAddress = new NearAddress();
    	newAddress.setType("9999");
    	Intent intent = new Intent(ModifyAddressActivity.this, ModifyCommonAddressActivity.class);
    	intent.putExtra(ModifyCommonAddressActivity.EXTRA_NEAR_ADDRESS, newAddress);
        intent.putExtra(ModifyCommonAddressActivity.EXTRA_NEAR_ADDRESS_LIST, commonAddresses);
        startActivityForResult(intent, REQUEST_COMMON_ADDRESS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the end of this page when it is paused.
        RecordUtils.onPageEndAndPause(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only result code 0 with a non-empty list for the current query replaces the items; any
        // other reply, including an empty one, leaves the previous results on screen.
        if (i == 0) {
            if (poiResult != null && poiResult.getQuery() != null) {
                if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                    if (poiResult.getQuery().equals(query)) {
                        List<PoiItem> searchList = poiResult.getPois();
                        updatePoiItems(searchList);
                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int i) {

    }

    /**
     * Drops the address; with fewer than three left the row that adds one comes back last.
     */
    @Override
    public void onDeleteClick(final NearAddress address) {
        // If the list becomes empty or no longer ends with the add row, a fresh "设置位置" row is
        // appended, e.g. deleting type "3" from three saved rows leaves two rows followed by the
        // add row.
        commonAddresses.remove(address);
        if (commonAddresses.isEmpty() || !"9999".equals(commonAddresses.get(commonAddresses.size() - 1).getType())) {
            NearAddress nearAddress = new NearAddress();
            nearAddress.setType("9999");
            nearAddress.setAddress("设置位置");
            commonAddresses.add(nearAddress);
        }
        // Resets the long-press selection after the delete.
        commonAddressAdapter.setSelectedPosition(-1);
    }

    @Override
    public void onEditClick(final NearAddress address) {
        // Sends the tapped address and the whole list to the editor; the result comes back through
        // REQUEST_COMMON_ADDRESS and is merged by type.
        Intent intent = new Intent(ModifyAddressActivity.this, ModifyCommonAddressActivity.class);
        intent.putExtra(ModifyCommonAddressActivity.EXTRA_NEAR_ADDRESS, address);
        intent.putExtra(ModifyCommonAddressActivity.EXTRA_NEAR_ADDRESS_LIST, commonAddresses);
        startActivityForResult(intent, REQUEST_COMMON_ADDRESS);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.mAddressEditCommonAddressList:
                NearAddress address = commonAddresses.get(position);
                // The add row cannot be selected, so it never shows edit or delete controls.
                if (!"9999".equals(address.getType())) {
                    commonAddressAdapter.setSelectedPosition(position);
                }
                break;
        }
        // Returning false leaves the long press unconsumed; onItemClick ignores the row now marked
        // selected, so a long press does not return that address.
        return false;
    }
}
