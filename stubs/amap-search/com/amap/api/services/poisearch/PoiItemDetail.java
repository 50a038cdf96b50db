// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

/** A place with its details; the stand-in makes no detail searches. */
public class PoiItemDetail extends PoiItem {
    public PoiItemDetail(LatLonPoint latLonPoint, String title, String snippet) {
        super(latLonPoint, title, snippet);
    }
}
