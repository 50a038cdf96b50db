// Stand-in for the AMap map SDK (com.amap.api:3dmap, not served here), a map renderer: a plain view that keeps
// the markers, camera and route lines it is given, draws them on a blank ground and calls the listeners set.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A change of the camera: from the current position to the next. */
public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current);
}
