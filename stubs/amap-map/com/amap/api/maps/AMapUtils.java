// Stand-in for the AMap map SDK (com.amap.api:3dmap, not served here), a map renderer: a plain view that keeps
// the markers, camera and route lines it is given, draws them on a blank ground and calls the listeners set.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Distances on the earth's surface. */
public final class AMapUtils {
    private AMapUtils() {
    }

    /** Metres along the earth's surface (a sphere of 6371 km) between two positions. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        double phi1 = Math.toRadians(from.latitude);
        double phi2 = Math.toRadians(to.latitude);
        double deltaLambda = Math.toRadians(to.longitude - from.longitude);
        double a = Math.pow(Math.sin((phi2 - phi1) / 2), 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.pow(Math.sin(deltaLambda / 2), 2);
        return (float) (6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
