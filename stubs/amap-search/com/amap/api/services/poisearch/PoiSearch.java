// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Keyword search over the known places: those whose name or address holds the keyword, of the
 * query's type (any when empty) and in its city (name or code; any when empty), one page of them.
 * The result reaches the listener on the main thread with code 0.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
    }

    /** What to look for: keyword, type and city; pages count from 0. */
    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageNum;
        private int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        boolean matches(PlaceList.Place place) {
            return (place.name.contains(keyword) || place.address().contains(keyword))
                    && (TextUtils.isEmpty(type) || place.type.contains(type))
                    && (TextUtils.isEmpty(city) || city.equals(place.cityCode) || place.city.startsWith(city));
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PlaceList.Place place : PlaceList.PLACES) {
            if (query.matches(place)) {
                found.add(new PoiItem(new LatLonPoint(place.latitude, place.longitude), place.name, place.address()));
            }
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        final PoiResult result = new PoiResult(query, new ArrayList<>(found.subList(from, to)));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 0);
                }
            }
        });
    }
}
