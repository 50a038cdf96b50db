// Stand-in for AMap location (com.amap.api:location, not served here): hands on to Android's LocationManager
// and reports its last known fix, or an error code where there is none.
package com.amap.api.location;

/**
 * How the AMap engine would locate. The last known fix is all this stand-in reports, once per
 * startLocation, so only the mode decides anything here: which providers' fixes are looked at.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode {
        /** Network fixes only. */
        Battery_Saving,
        /** GPS fixes only. */
        Device_Sensors,
        /** GPS and network fixes. */
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    /** One result per startLocation: always so here. */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    /** Waits for the freshest fix within a few seconds: the last known one is all there is here. */
    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }

    /** Adds the street address to the fix: there is no geocoder behind this stand-in. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    /** Scans Wi-Fi to help locating: the platform's own fixes are all this stand-in reads. */
    public AMapLocationClientOption setWifiScan(boolean wifiScan) {
        return this;
    }
}
