/*
 * Places AMap markers from string coordinates and builds the label views that serve as their
 * icons. Every marker helper ends in the BitmapDescriptor overload of addMarker, which parses the
 * two strings, builds draggable perspective options and adds them to the map. The view-based
 * markers are inflated from one shared marker layout whose text view gets a different background
 * for each kind. A coordinate parse error or map failure is printed and becomes a null marker
 * rather than an exception, so callers must check the result for null.
 */
package com.misaza.app.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.misaza.app.R;

public class MapUtils {
    /**
     * 计算二个位置的距离
     */
    public static float getDistance(LatLonPoint p1, LatLonPoint p2) {
        // Converts both service-side LatLonPoint values to map LatLng so AMapUtils can measure the
        // straight-line distance between them; a null point throws here, since nothing catches it.
        return AMapUtils.calculateLineDistance(new LatLng(p1.getLatitude(),
                p1.getLongitude()), new LatLng(p2.getLatitude(),
                p2.getLongitude()));
    }

    public static View createLabelView(Context mContext, String label) {
        // Inflated without a parent, so the layout root's own layout parameters are dropped.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.glat_radio_composer_map_determine_location_marker,
                null);
        TextView tvInfo = (TextView) view
                .findViewById(R.id.radio_composer_location_tv_info);
        tvInfo.setBackgroundResource(R.drawable.tc_navi_map_gps_menu);
        // A null or empty label gives an empty text, so the cell shows only its background.
        if (TextUtils.isEmpty(label)) {
            tvInfo.setText("");
        } else {
            tvInfo.setText(label);
        }
        return view;
    }

    public static Marker addIconMarker(Context mContext, AMap aMap, String lat,
                                       String longitude) {
        // 创建标记
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.glat_radio_composer_map_determine_location_marker,
                null);
        TextView tvInfo = (TextView) view
                .findViewById(R.id.radio_composer_location_tv_info);
        // Only the background changes here; the layout's default text is left as it is and no
        // label is set.
        tvInfo.setBackgroundResource(R.drawable.gps_ver);
        return addMarker(aMap, lat, longitude, view);
    }

    public static Marker addNumberedMarker(Context context, AMap aMap, String lat,
                                           String longitude, int num, boolean first) {
        Marker marker = null;
        try {
            View view;
            // The first marker of a sequence gets the highlighted background. num is zero-based
            // but shown one-based: num 0 is labelled and tagged "1".
            if (first) {
                view = createHighlightedLabelView(context,
                        String.valueOf(num + 1));
            } else {
                view = createLabelView(context, String.valueOf(num + 1));
            }
            marker = addMarker(aMap, lat, longitude, view);
            if (marker != null) {
                // The same one-based label is stored as the marker's object, so the number can be
                // read back from the marker later.
                marker.setObject(String.valueOf(num + 1));
            }
        } catch (Exception e) {
            // A failure here is printed, and the method returns whatever marker was made so far,
            // usually null.
            e.printStackTrace();
        }
        return marker;
    }

    public static Marker addMarker(AMap aMap, String lat, String longitude,
                                   int resource) {
        return addMarker(aMap, lat, longitude,
                BitmapDescriptorFactory.fromResource(resource));
    }

    public static Marker addMarker(AMap aMap, String lat, String longitude,
                                   View view) {
        return addMarker(aMap, lat, longitude,
                BitmapDescriptorFactory.fromView(view));
    }

    public static Marker addMarker(AMap aMap, String lat, String longitude,
                                   BitmapDescriptor bitmapDescriptor) {
        // 创建标记
        Marker marker = null;
        try {
            // Double.valueOf throws on a null or non-numeric string such as "" or "abc"; the catch
            // below turns that into a null return, and no marker is added.
            double latD = Double.valueOf(lat);
            double longitudeD = Double.valueOf(longitude);

            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(latD, longitudeD));
            // Perspective scaling and dragging are switched on for every marker made by these
            // helpers, so any of them can be moved on the map.
            markerOption.perspective(true);
            markerOption.draggable(true);
            markerOption.icon(bitmapDescriptor);
            marker = aMap.addMarker(markerOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return marker;
    }

    public static View createHighlightedLabelView(Context mContext, String label) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.glat_radio_composer_map_determine_location_marker,
                null);
        TextView tvInfo = (TextView) view
                .findViewById(R.id.radio_composer_location_tv_info);
        // Same steps as createLabelView; only the background drawable differs.
        tvInfo.setBackgroundResource(R.drawable.tc_navi_map_gps_menu_highlighted);
        if (TextUtils.isEmpty(label)) {
            tvInfo.setText("");
        } else {
            tvInfo.setText(label);
        }
        return view;
    }

    public static Marker addLabelMarker(Context context, AMap aMap, String lat, String longitude) {
        // 创建标记
        View view = MapUtils.createLabelView(context, null);
        // The null label becomes an empty text, so this marker shows only the plain label
        // background.
        return addMarker(aMap, lat, longitude, view);
    }
}
