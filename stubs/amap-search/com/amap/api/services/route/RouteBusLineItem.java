// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.Arrays;
import java.util.List;

/** A bus ride from one stop to another, with a stop each kilometre between them. */
public class RouteBusLineItem {
    private final BusStationItem departure;
    private final BusStationItem arrival;
    private final float distance;

    RouteBusLineItem(PlaceList.Place departure, PlaceList.Place arrival) {
        this.departure = new BusStationItem(departure);
        this.arrival = new BusStationItem(arrival);
        this.distance = RouteSearch.distance(this.departure.point, this.arrival.point);
    }

    public String getBusLineName() {
        return "公交专线(" + departure.getBusStationName() + "-" + arrival.getBusStationName() + ")";
    }

    public String getBusLineType() {
        return "普通公交";
    }

    public BusStationItem getDepartureBusStation() {
        return departure;
    }

    public BusStationItem getArrivalBusStation() {
        return arrival;
    }

    /** The stops passed between boarding and getting off. */
    public int getPassStationNum() {
        return Math.max(0, Math.round(distance / RouteSearch.STOP_SPACING) - 1);
    }

    public float getDistance() {
        return distance;
    }

    public List<LatLonPoint> getPolyline() {
        return Arrays.asList(departure.point, arrival.point);
    }
}
