// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.route;

import java.util.List;

/** A bus route: its steps, what of it is walked and ridden (metres), its time (seconds) and fare. */
public class BusPath {
    private final List<BusStep> steps;

    BusPath(List<BusStep> steps) {
        this.steps = steps;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public float getWalkDistance() {
        float distance = 0;
        for (BusStep step : steps) {
            distance += step.getWalk() == null ? 0 : step.getWalk().getDistance();
        }
        return distance;
    }

    public float getBusDistance() {
        float distance = 0;
        for (BusStep step : steps) {
            distance += step.getBusLine() == null ? 0 : step.getBusLine().getDistance();
        }
        return distance;
    }

    public float getDistance() {
        return getWalkDistance() + getBusDistance();
    }

    public long getDuration() {
        return Math.round(getWalkDistance() / RouteSearch.WALK_SPEED + getBusDistance() / RouteSearch.BUS_SPEED);
    }

    public float getCost() {
        float cost = 0;
        for (BusStep step : steps) {
            cost += step.getBusLine() == null ? 0 : RouteSearch.BUS_FARE;
        }
        return cost;
    }
}
