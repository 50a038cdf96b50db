// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

/**
 * Reverse geocoding: the address of the known place nearest the point within the query's radius
 * (metres); without one, the district of the nearest place within 20 km; else no address. The
 * result reaches the listener on the main thread with code 0.
 */
public class GeocodeSearch {
    private static final double DISTRICT_RADIUS_METRES = 20000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(addressOf(query));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, 0);
                }
            }
        });
    }

    static RegeocodeAddress addressOf(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        PlaceList.Place place = PlaceList.nearest(point, null);
        if (place == null) {
            return new RegeocodeAddress(null, null, null);
        }
        double distance = PlaceList.distance(point, place);
        if (distance <= query.getRadius()) {
            return new RegeocodeAddress(place.address() + place.name, place.district,
                    new StreetNumber(place.street, place.number));
        }
        if (distance <= DISTRICT_RADIUS_METRES) {
            return new RegeocodeAddress(place.city + place.district, place.district, null);
        }
        return new RegeocodeAddress(null, null, null);
    }
}
