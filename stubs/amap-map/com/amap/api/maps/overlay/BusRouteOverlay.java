// Stand-in for the AMap map SDK (com.amap.api:3dmap, not served here), a map renderer: a plain view that keeps
// the markers, camera and route lines it is given, draws them on a blank ground and calls the listeners set.
package com.amap.api.maps.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;

/** A bus route: its walks in green, its rides in blue. */
public class BusRouteOverlay extends RouteOverlay {
    private final BusPath path;

    public BusRouteOverlay(Context context, AMap map, BusPath path, LatLonPoint start, LatLonPoint end) {
        super(context, map, start, end);
        this.path = path;
    }

    @Override
    void addLines() {
        for (BusStep step : path.getSteps()) {
            if (step.getWalk() != null) {
                addLine(step.getWalk().getPolyline(), Color.rgb(0x43, 0xA0, 0x47));
            }
            if (step.getBusLine() != null) {
                addLine(step.getBusLine().getPolyline(), Color.rgb(0x1E, 0x88, 0xE5));
            }
        }
    }
}
