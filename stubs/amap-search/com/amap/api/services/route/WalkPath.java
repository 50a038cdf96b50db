// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.route;

import java.util.List;

/** A walking route: its steps, and their length (metres) and time (seconds) at walking speed. */
public class WalkPath {
    private final List<WalkStep> steps;

    WalkPath(List<WalkStep> steps) {
        this.steps = steps;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        float distance = 0;
        for (WalkStep step : steps) {
            distance += step.getDistance();
        }
        return distance;
    }

    public long getDuration() {
        return Math.round(getDistance() / RouteSearch.WALK_SPEED);
    }

    /** As a Parcelable's: no special contents. */
    public int describeContents() {
        return 0;
    }
}
