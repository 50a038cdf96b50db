/*
 * Lets the user pick a map point and turns it into an address record for the calling screen.
 * onCreate reads the session's saved coordinates into currentLocation and draws a fixed marker
 * there. It then places the selectable marker either at that spot or at the session city's
 * coordinates. Each placement of the selectable marker, by long-press or by finishing a drag,
 * starts a reverse geocode that fills addressText and sets isLocating to true when it answers.
 * Confirming works only after that, and onRequestSuccess builds the result from the marker
 * position and the address text shown at that moment.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.CancelableCallback;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMap.OnMapLongClickListener;
import com.amap.api.maps.AMap.OnMarkerDragListener;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.misaza.api.core.InitViews;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.LoadingWidget;
import com.misaza.api.widget.location.LaShouGeocoderUtils;
import com.misaza.api.widget.location.LaShouGeocoderUtils.GeocoderType;
import com.misaza.api.widget.location.LaShouGeocoderUtils.OnGeoDecodeListener;
import com.misaza.app.R;
import com.misaza.app.bean.NearAddress;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.AddressEntity;
import com.misaza.app.entity.City;

/**
 * Map screen for picking one point by long-press. Confirming sends the marker position to
 * AppApi.getCityByLocation. When a City comes back, the result is stored, returned to the caller, or refused,
 * depending on EXTRA_FROM and the city id.
 */
public class SelectPointMapActivity extends BaseActivity implements View.OnClickListener, CancelableCallback,
        OnMapClickListener, OnMapLongClickListener, InitViews, ApiRequestListener {

    /**
     * Key for the AddressEntity returned with RESULT_OK to any caller other than
     * ModifyCommonAddressActivity.
     */
    public static final String EXTRA_MAP_SELECTED_ADDRESS = "extra_map_selected_address";
    /**
     * Key for the NearAddress returned with RESULT_OK when EXTRA_FROM names
     * ModifyCommonAddressActivity.
     */
    public static final String EXTRA_MAP_NEW_ADDRESS = "extra_map_new_address";
    /**
     * Expected to hold a fully qualified class name, because onRequestSuccess compares it with
     * Class.getName() to choose the result path.
     */
    public static final String EXTRA_FROM = "extra_from";
    public static final String EXTRA_ACTION = "extra_action";
    /**
     * Copied unchanged into the NearAddress type when the caller is ModifyCommonAddressActivity.
     */
    public static final String EXTRA_TYPE = "extra_type";

    /**
     * Also the key for loadingWidget.show and dismiss, so the dismiss calls in the request
     * callbacks match the show in submitLocation.
     */
    private static final String TAG = SelectPointMapActivity.class.getSimpleName();
    private MapView mapView;
    AMap aMap;
    private Marker selectedMarker;
    TextView addressText;
    private ImageView locateButton;
    private ImageView zoomInButton;
    private ImageView zoomOutButton;
    /**
     * Built in readIntentExtras from session coordinates, not from a live fix. It feeds the fixed
     * marker, the locate button and the fallback start position of the selected marker.
     */
    AMapLocation currentLocation;
    private Marker currentLocationMarker;
    /**
     * False while a reverse geocode is pending or the selected marker is being dragged. True once
     * a geocode result has been written to addressText. onClick refuses confirmation while it is
     * false.
     */
    boolean isLocating;
    private ImageView backButton;
    private TextView confirmButton;
    private LoadingWidget loadingWidget;
    private String fromActivity;
    private String action;
    private String type;
    private NearAddress nearAddress;

    /**
     * Created lazily by whichever marker method runs first, and reused afterwards.
     */
    private LayoutInflater layoutInflater;

    private void readIntentExtras() {
        Intent intent = getIntent();
        fromActivity = intent.getStringExtra(EXTRA_FROM);
        action = intent.getStringExtra(EXTRA_ACTION);
        type = intent.getStringExtra(EXTRA_TYPE);
        // The session stores coordinates as strings, and Double.valueOf throws if either is not a
        // number. "network" is only the provider label of this Location built by hand.
        Location location = new Location("network");
        location.setLatitude(Double.valueOf(mSession.getLatitude()));
        location.setLongitude(Double.valueOf(mSession.getLongitude()));
        currentLocation = new AMapLocation(location);
    }

    /**
     * Uses the same layout as the selected marker but a different background. It is draggable, but
     * the drag listener only reacts to selectedMarker, so moving this marker changes neither the
     * selection nor the address.
     */
    private void addCurrentLocationMarker(AMapLocation location) {
        if (null == layoutInflater) {
            layoutInflater = LayoutInflater.from(this);
        }
        View currentLoctionItem = layoutInflater.inflate(R.layout.marker_reuse_item, null);
        TextView markerText = (TextView) currentLoctionItem.findViewById(R.id.marker_text);
        markerText.setBackgroundResource(R.drawable.mark_location_bg);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
        markerOptions.perspective(true);
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromView(currentLoctionItem));
        currentLocationMarker = aMap.addMarker(markerOptions);
    }

    /**
     * Every camera move routed through here lasts 300 ms and reports to callback. onClick passes
     * this activity, whose onFinish and onCancel do nothing.
     */
    private void animateCameraTo(CameraUpdate update, CancelableCallback callback) {
        aMap.animateCamera(update, 300, callback);
    }

    /**
     * Geocoding starts first, so addressText shows the loading text and confirmation is blocked at
     * once. Any previous selectedMarker is then removed, so this method never leaves two
     * selectable markers on the map.
     */
    private void addSelectedMarker(LatLng latLng) {
        geocodeLocation(latLng);
        if (selectedMarker != null) {
            selectedMarker.remove();
        }
        if (null == layoutInflater) {
            layoutInflater = LayoutInflater.from(this);
        }
        View currentLoctionItem = layoutInflater.inflate(R.layout.marker_reuse_item, null);
        TextView markerText = (TextView) currentLoctionItem.findViewById(R.id.marker_text);
        markerText.setBackgroundResource(R.drawable.mark_available_car_bg);

        // Draggable so the drag listener can geocode the position where the user releases it.
        selectedMarker = aMap.addMarker(new MarkerOptions().position(latLng).snippet("点此选择位置")
                .icon(BitmapDescriptorFactory.fromView(currentLoctionItem)).perspective(true).draggable(true));

    }

    /**
     * AppApi.getCityByLocation receives longitude before latitude, the reverse of this method's parameter order.
     */
    private void submitLocation(String lat, String lng) {
        // The loader shown here is dismissed under the same TAG by onRequestFailed, by a null
        // reply, and by each outcome of a City reply.
        AppApi.getCityByLocation(this, this, lng, lat);
        loadingWidget.show(TAG);
    }

    /**
     * Reached only when the caller is ModifyCommonAddressActivity, which gets it back under
     * EXTRA_MAP_NEW_ADDRESS.
     */
    private void saveNearAddress(String lat, String lng, String address, String cityId) {
        // Builds a new NearAddress on every call, replacing any earlier one held in the field.
        nearAddress = new NearAddress();
        nearAddress.setType(type);
        nearAddress.setLat(lat);
        nearAddress.setLng(lng);
        nearAddress.setCity_id(cityId);
        nearAddress.setAddress(address);
    }

    /**
     * The null check makes this run once, so a second call neither fetches the map again nor
     * registers the listeners twice. Tilt, rotate and the built-in zoom controls are turned off;
     * the layout's own zoom buttons are handled in onClick.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapLoadedListener(new OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                }
            });
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            setMapListeners();
        }
    }

    // 将屏幕经纬度转换成城市地址
    private void geocodeLocation(LatLng latLng) {
        // Clearing the flag first blocks confirmation until the callback below runs. The
        // placeholder text stays visible until then. Note that reverseGeocode receives longitude
        // before latitude, both as strings.
        isLocating = false;
        addressText.setText("正在加载位置信息...");
        LaShouGeocoderUtils.reverseGeocode(this, new OnGeoDecodeListener() {

            @Override
            public void onGeoDecodeListener(String result) {
                // The returned string is shown as it is and later becomes the address sent back to
                // the caller.
                isLocating = true;
                addressText.setText(result);
            }
        }, GeocoderType.TYPE_AMAP, "" + latLng.longitude, "" + latLng.latitude);
    }

    /**
     * Only drag events on selectedMarker count. Starting a drag blocks confirmation, and releasing
     * it geocodes the new position, which enables confirmation again when the result arrives.
     */
    private void setMapListeners() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLongClickListener(this);
        aMap.setOnMarkerDragListener(new OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
                if (marker.equals(selectedMarker)) {
                    isLocating = false;
                }
            }

            @Override
            public void onMarkerDrag(Marker marker) {
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                if (marker.equals(selectedMarker)) {
                    geocodeLocation(marker.getPosition());
                }
            }
        });
    }

    /**
     * Returns the session city id, or the fixed fallback "2419" when that id is null or empty.
     * onRequestSuccess uses the result as the operating city to compare against.
     */
    private String getDefaultCityId() {
        String cityId = mSession.getCityId();
        if (TextUtils.isEmpty(cityId))
            cityId = "2419";
        return cityId;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.locator_img:
                // Recenters on currentLocation at the current zoom, with tilt and bearing reset to
                // 0. Only the camera moves; the selected marker and address stay as they are.
                if (currentLocation != null) {
                    LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                    animateCameraTo(
                            CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, aMap.getCameraPosition().zoom, 0,
                                    0)), this);
                }
                break;
            case R.id.icon_zoomin:
                aMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.icon_zoomout:
                aMap.animateCamera(CameraUpdateFactory.zoomOut());
                break;
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.title_bar_comfirm:
                // Confirmation waits until the geocode for the current marker position has
                // answered, so the submitted address matches the submitted point.
                if (!isLocating) {
                    ShowMessage.show(this, "正在加载位置信息，请稍后");
                } else {
                    submitLocation(String.valueOf(selectedMarker.getPosition().latitude),
                            String.valueOf(selectedMarker.getPosition().longitude));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Must run before any marker is added, because it creates currentLocation.
        readIntentExtras();
        mapView = (MapView) findViewById(R.id.map);
        // The MapView gets the saved state before initMap asks it for the map.
        mapView.onCreate(savedInstanceState);
        initMap();
        // Views have to be bound before addSelectedMarker below, because geocodeLocation writes to
        // addressText.
        getViews();
        setViews();
        setListeners();
        addCurrentLocationMarker(currentLocation);
        // When the selected city is the located city, the selection starts at currentLocation.
        // Otherwise it starts at the saved city coordinates, or at currentLocation if those
        // coordinates cannot be parsed.
        if (mSession.getCityId().equals(mSession.getLocationCityId())) {
            addSelectedMarker(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
        } else {
            try {
                double lat = Double.valueOf(mSession.getCityLat());
                double lng = Double.valueOf(mSession.getCityLng());
                addSelectedMarker(new LatLng(lat, lng));
            } catch (Exception e) {
                addSelectedMarker(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView is given the activity's destroy, pause, resume and save-state calls so it can
        // manage its own resources and state.
        mapView.onDestroy();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        addSelectedMarker(latLng);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestStart(Action action) {

    }

    @Override
    public void onRequestSuccess(Action action, Object data) {
        // A null payload only hides the loader; the screen stays open and the user can confirm
        // again.
        if (null == data) {
            loadingWidget.dismiss(TAG);
            return;
        }
        switch (action) {
            case GET_CITY_BY_LOCATION_JSON: {
                if (data instanceof City) {
                    String cityId = ((City) data).getId();
                    // 当前运营中的city_id
                    String operationCityId = getDefaultCityId();
                    // Latitude, longitude and address are read from the marker and addressText
                    // when the reply arrives, not when the request was sent.
                    AddressEntity addressEntity = new AddressEntity();
                    addressEntity.setLat(String.valueOf(selectedMarker.getPosition().latitude));
                    addressEntity.setLng(String.valueOf(selectedMarker.getPosition().longitude));
                    addressEntity.setAddress(addressText.getText().toString());
                    addressEntity.setDesc("");
                    addressEntity.setCity_id(cityId);
                    // There are three outcomes. For ModifyCommonAddressActivity, the address is
                    // returned as a NearAddress. For LookForRoutesActivity, it is returned for any
                    // city. For any other caller, it is returned only if the city matches the
                    // operating id.
                    if (ModifyCommonAddressActivity.class.getName().equals(fromActivity)) {
                        saveNearAddress(String.valueOf(selectedMarker.getPosition().latitude),
                                String.valueOf(selectedMarker.getPosition().longitude), addressText.getText().toString(), cityId);
                        loadingWidget.dismiss(TAG);
                        Intent intent = getIntent();
                        intent.putExtra(EXTRA_MAP_NEW_ADDRESS, nearAddress);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (LookForRoutesActivity.class.getName().equals(fromActivity)) {
                        loadingWidget.dismiss(TAG);
                        Intent intent = getIntent();
                        intent.putExtra(EXTRA_MAP_SELECTED_ADDRESS, addressEntity);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // A null cityId or one that differs from the operating id keeps the screen
                        // open. The message names the session's located city, not the city of the
                        // selected point.
                        if (cityId != null && cityId.equals(operationCityId)) {
                            loadingWidget.dismiss(TAG);
                            Intent intent = getIntent();
                            intent.putExtra(EXTRA_MAP_SELECTED_ADDRESS, addressEntity);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            loadingWidget.dismiss(TAG);
                            ShowMessage.show(this, getString(R.string.location_citys_can_not_support, "" + mSession.getLocationCityName()));
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(Action action, Object data) {
        // The loader is hidden for every failure, but only a ResponseErrorMessage payload produces
        // a visible message.
        loadingWidget.dismiss(TAG);
        if (data instanceof ResponseErrorMessage) {
            ShowMessage.show(this, "" + ((ResponseErrorMessage) data).getMessage());
        }
    }

    @Override
    public void getViews() {
        // The widget is created with the same TAG used for its show and dismiss calls.
        loadingWidget = new LoadingWidget(this, TAG);
        backButton = (ImageView) findViewById(R.id.back_button);
        confirmButton = (TextView) findViewById(R.id.title_bar_comfirm);
        locateButton = (ImageView) findViewById(R.id.locator_img);
        zoomInButton = (ImageView) findViewById(R.id.icon_zoomin);
        zoomOutButton = (ImageView) findViewById(R.id.icon_zoomout);
        addressText = (TextView) findViewById(R.id.addressText);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        locateButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
    }

    @Override
    public void setViews() {
    }
}
