// Stand-in for AMap location (com.amap.api:location, not served here): hands on to Android's LocationManager
// and reports its last known fix, or an error code where there is none.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
