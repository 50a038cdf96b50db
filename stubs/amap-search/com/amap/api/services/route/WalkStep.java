// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.Arrays;
import java.util.List;

/** One stretch of a walk, straight from one point to another, along the road of the place it ends by. */
public class WalkStep {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final LatLonPoint from;
    private final LatLonPoint to;
    private final String road;
    private final float distance;

    WalkStep(LatLonPoint from, LatLonPoint to, PlaceList.Place near) {
        this.from = from;
        this.to = to;
        this.road = near == null ? "" : near.street;
        this.distance = RouteSearch.distance(from, to);
    }

    /** The compass direction from the start to the end, in eight parts. */
    public String getOrientation() {
        double dy = to.getLatitude() - from.getLatitude();
        double dx = (to.getLongitude() - from.getLongitude()) * Math.cos(Math.toRadians(from.getLatitude()));
        double bearing = (Math.toDegrees(Math.atan2(dx, dy)) + 360) % 360;
        return DIRECTIONS[(int) Math.round(bearing / 45) % 8];
    }

    public String getRoad() {
        return road;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return distance / RouteSearch.WALK_SPEED;
    }

    public String getInstruction() {
        return "向" + getOrientation() + "步行" + Math.round(distance) + "米";
    }

    public String getAssistantAction() {
        return "到达目的地";
    }

    public List<LatLonPoint> getPolyline() {
        return Arrays.asList(from, to);
    }
}
