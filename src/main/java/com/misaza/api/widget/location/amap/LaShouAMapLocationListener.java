/*
 * Adapts AMap location callbacks and Android LocationListener callbacks to a
 * LocationUtils.LaShouLocationListener. An AMapLocation fix becomes a LashouLocation with string
 * coordinates and an optional description before it is forwarded, while provider and status events
 * pass through unchanged. Every callback does nothing when the wrapped listener is null.
 */
package com.misaza.api.widget.location.amap;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.misaza.api.widget.location.LocationUtils;
import com.misaza.api.widget.location.entity.LashouLocation;

public class LaShouAMapLocationListener implements AMapLocationListener, LocationListener {
	
	private LocationUtils.LaShouLocationListener listener;
	
	public LaShouAMapLocationListener(LocationUtils.LaShouLocationListener listener) {
		this.listener = listener;
	}
	@Override
	public void onLocationChanged(Location arg0) {
		if(listener!=null){
			
		}
		
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if(listener!=null){
			LashouLocation location = new LashouLocation();
			// String concatenation stores the double in its Double.toString form, e.g. 39.9
			// becomes "39.9".
			location.setLatitude(amapLocation.getLatitude()+"");
			location.setLongitude(amapLocation.getLongitude()+"");
			Bundle b = amapLocation.getExtras();
			// The description comes from the "desc" extra; with no extras bundle it stays null.
			if(b!=null){
				location.setDescription(b.getString("desc"));
			}
			listener.onLocationChanged(location);
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
		if(listener!=null){
			listener.onProviderDisabled(provider);
		}
	}

	@Override
	public void onProviderEnabled(String provider) {
		if(listener!=null){
			listener.onProviderEnabled(provider);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		if(listener!=null){
			listener.onStatusChanged(provider, status, extras);
		}
	}

}
