/*
 * Drives AMap location updates through a LocationManagerProxy. start creates the proxy and a
 * LaShouAMapLocationListener wrapper and requests updates, and stop removes that wrapper. destroy
 * also releases the proxy and clears it, so a later start begins from scratch.
 */
package com.misaza.api.widget.location.amap;

import android.content.Context;

import com.amap.api.location.LocationManagerProxy;
import com.misaza.api.widget.location.LocationUtils;
import com.misaza.api.widget.location.core.LaShouLocationTool;

public class LaShouAmapLocationTool implements LaShouLocationTool {
	
	
	
	private LaShouAMapLocationListener locationListener;
	private LocationManagerProxy locationManager = null;
	
	@Override
	public void stop() {
		if(locationManager!=null){
			locationManager.removeUpdates(locationListener);
		}
	}

	@Override
	public void start(Context context,LocationUtils.LaShouLocationListener listener) {
		// A second start while the proxy exists is ignored, so the listener passed to it is never
		// used.
		if(locationManager==null){
			locationManager = LocationManagerProxy.getInstance(context);
			locationListener = new LaShouAMapLocationListener(listener);
			// Updates come from the "lbs" provider with a 2000 ms minimum interval and a 10 m
			// minimum distance.
			locationManager.requestLocationUpdates("lbs", 2000, 10, locationListener);
		}
	}
	
	@Override
	public void destroy() {
		if(locationManager!=null){
			locationManager.removeUpdates(locationListener);
			locationManager.destory();
		}
		locationManager = null;
	}

}
