// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

/** A bus stop: its name and position. */
public class BusStationItem {
    final LatLonPoint point;
    private final String name;

    BusStationItem(PlaceList.Place stop) {
        this.point = new LatLonPoint(stop.latitude, stop.longitude);
        this.name = stop.name;
    }

    public String getBusStationName() {
        return name;
    }
}
