// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.route;

/** A walk, then (where there is one) a bus ride. */
public class BusStep {
    private final RouteBusWalkItem walk;
    private final RouteBusLineItem busLine;

    BusStep(RouteBusWalkItem walk, RouteBusLineItem busLine) {
        this.walk = walk;
        this.busLine = busLine;
    }

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public RouteBusLineItem getBusLine() {
        return busLine;
    }
}
