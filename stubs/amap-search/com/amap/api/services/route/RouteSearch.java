// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Routes between two points, worked out here: walking and driving go straight from start to end
 * (the great-circle distance) at plain speeds; a bus route walks to the bus stop nearest the start,
 * rides to the stop nearest the end and walks on, and is not offered when both are the same stop.
 * Results reach the listener on the main thread with code 0.
 */
public class RouteSearch {
    /** The bus route mode that takes the quickest route; the stand-in offers that one. */
    public static final int BusDefault = 0;
    /** Metres a second. */
    static final float WALK_SPEED = 5000f / 3600;
    static final float DRIVE_SPEED = 30000f / 3600;
    static final float BUS_SPEED = 20000f / 3600;
    static final float BUS_FARE = 2;
    /** A stop each kilometre of a bus ride. */
    static final float STOP_SPACING = 1000;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);
    }

    /** The start and end of a route. */
    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        LatLonPoint from = query.fromAndTo.getFrom();
        LatLonPoint to = query.fromAndTo.getTo();
        WalkStep step = new WalkStep(from, to, PlaceList.nearest(to, null));
        final WalkRouteResult result = new WalkRouteResult(from, to,
                Collections.singletonList(new WalkPath(Collections.singletonList(step))));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onWalkRouteSearched(result, 0);
                }
            }
        });
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint from = query.fromAndTo.getFrom();
        LatLonPoint to = query.fromAndTo.getTo();
        DriveStep step = new DriveStep(from, to, PlaceList.nearest(to, null));
        final DriveRouteResult result = new DriveRouteResult(from, to,
                Collections.singletonList(new DrivePath(Collections.singletonList(step))));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, 0);
                }
            }
        });
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        LatLonPoint from = query.fromAndTo.getFrom();
        LatLonPoint to = query.fromAndTo.getTo();
        PlaceList.Place departure = PlaceList.nearest(from, PlaceList.BUS_STOP);
        PlaceList.Place arrival = PlaceList.nearest(to, PlaceList.BUS_STOP);
        List<BusPath> paths = new ArrayList<>();
        if (departure != null && departure != arrival) {
            LatLonPoint departurePoint = new LatLonPoint(departure.latitude, departure.longitude);
            LatLonPoint arrivalPoint = new LatLonPoint(arrival.latitude, arrival.longitude);
            RouteBusLineItem line = new RouteBusLineItem(departure, arrival);
            paths.add(new BusPath(Arrays.asList(new BusStep(new RouteBusWalkItem(from, departurePoint), line),
                    new BusStep(new RouteBusWalkItem(arrivalPoint, to), null))));
        }
        final BusRouteResult result = new BusRouteResult(from, to, paths);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBusRouteSearched(result, 0);
                }
            }
        });
    }

    static float distance(LatLonPoint from, LatLonPoint to) {
        return (float) PlaceList.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
    }
}
