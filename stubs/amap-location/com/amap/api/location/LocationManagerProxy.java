// Stand-in for AMap location (com.amap.api:location, not served here): the old API's
// LocationManagerProxy, handing each listener on to an AMapLocationClient of this folder.
package com.amap.api.location;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Reports fixes to each listener through its own AMapLocationClient until its updates are removed. */
public class LocationManagerProxy {
    private final Context context;
    private final Map<AMapLocationListener, AMapLocationClient> clients = new HashMap<>();

    private LocationManagerProxy(Context context) {
        this.context = context;
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /** The provider, interval and distance are the old API's; the client reports the newest fix once. */
    public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        removeUpdates(listener);
        AMapLocationClient client = new AMapLocationClient(context);
        client.setLocationListener(listener);
        clients.put(listener, client);
        client.startLocation();
    }

    public void removeUpdates(AMapLocationListener listener) {
        AMapLocationClient client = clients.remove(listener);
        if (client != null) {
            client.onDestroy();
        }
    }

    public void destory() {
        for (AMapLocationClient client : clients.values()) {
            client.onDestroy();
        }
        clients.clear();
    }
}
