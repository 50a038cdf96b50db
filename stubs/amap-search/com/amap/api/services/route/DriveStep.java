// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.Arrays;
import java.util.List;

/** One stretch of a drive, straight from one point to another, along the road of the place it ends by. */
public class DriveStep {
    private final LatLonPoint from;
    private final LatLonPoint to;
    private final String road;
    private final float distance;

    DriveStep(LatLonPoint from, LatLonPoint to, PlaceList.Place near) {
        this.from = from;
        this.to = to;
        this.road = near == null ? "" : near.street;
        this.distance = RouteSearch.distance(from, to);
    }

    public String getRoad() {
        return road;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return distance / RouteSearch.DRIVE_SPEED;
    }

    public String getInstruction() {
        return "沿" + road + "行驶" + Math.round(distance) + "米到达目的地";
    }

    public List<LatLonPoint> getPolyline() {
        return Arrays.asList(from, to);
    }
}
