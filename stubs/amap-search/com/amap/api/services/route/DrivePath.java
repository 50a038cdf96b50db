// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.route;

import java.util.List;

/** A driving route: its steps, and their length (metres) and time (seconds) at driving speed. */
public class DrivePath {
    private final List<DriveStep> steps;

    DrivePath(List<DriveStep> steps) {
        this.steps = steps;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        float distance = 0;
        for (DriveStep step : steps) {
            distance += step.getDistance();
        }
        return distance;
    }

    public long getDuration() {
        return Math.round(getDistance() / RouteSearch.DRIVE_SPEED);
    }
}
