// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.List;

/** A walk straight from one point to another, to or from a bus stop. */
public class RouteBusWalkItem {
    private final LatLonPoint from;
    private final LatLonPoint to;

    RouteBusWalkItem(LatLonPoint from, LatLonPoint to) {
        this.from = from;
        this.to = to;
    }

    public float getDistance() {
        return RouteSearch.distance(from, to);
    }

    public List<LatLonPoint> getPolyline() {
        return Arrays.asList(from, to);
    }
}
