// Stand-in for the AMap map SDK (com.amap.api:3dmap, not served here), a map renderer: a plain view that keeps
// the markers, camera and route lines it is given, draws them on a blank ground and calls the listeners set.
package com.amap.api.maps;

/** Which controls and gestures the map offers; the stand-in keeps them and offers taps, long presses and zoom. */
public class UiSettings {
    private boolean compassEnabled;
    private boolean zoomControlsEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
