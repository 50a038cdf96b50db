// Stand-in for the AMap map SDK (com.amap.api:3dmap, not served here), a map renderer: a plain view that keeps
// the markers, camera and route lines it is given, draws them on a blank ground and calls the listeners set.
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/** A route's lines on a map, from its start to its end; zoomToSpan shows the whole of it. */
abstract class RouteOverlay {
    private final AMap map;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private final List<List<LatLng>> added = new ArrayList<>();

    RouteOverlay(Context context, AMap map, LatLonPoint start, LatLonPoint end) {
        this.map = map;
        this.start = start;
        this.end = end;
    }

    /** Each stretch of the route with its colour. */
    abstract void addLines();

    void addLine(List<LatLonPoint> points, int color) {
        List<LatLng> line = new ArrayList<>();
        for (LatLonPoint point : points) {
            line.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        added.add(line);
        map.addLine(line, color);
    }

    public void addToMap() {
        addLines();
    }

    public void removeFromMap() {
        for (List<LatLng> line : added) {
            map.removeLine(line);
        }
        added.clear();
    }

    /** Centres the camera between start and end, at the closest zoom that keeps both in a 500 px wide view. */
    public void zoomToSpan() {
        double span = Math.max(Math.abs(start.getLatitude() - end.getLatitude()), Math.abs(start.getLongitude() - end.getLongitude()));
        float zoom = span <= 0 ? 17 : (float) Math.floor(Math.log(360 / span * 500 / 256.0 / 1.5) / Math.log(2));
        LatLng centre = new LatLng((start.getLatitude() + end.getLatitude()) / 2, (start.getLongitude() + end.getLongitude()) / 2);
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(centre, zoom, 0, 0)));
    }
}
