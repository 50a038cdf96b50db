package com.misaza.api.widget.location;

import android.content.Context;
import android.os.Bundle;

import com.misaza.api.widget.location.amap.LaShouAmapLocationTool;
import com.misaza.api.widget.location.core.LaShouLocationTool;
import com.misaza.api.widget.location.entity.LashouLocation;

/**
 * Finds the device's position through the AMap location tool and tells a listener each one.
 */
public class LocationUtils {

	private final LaShouLocationTool tool = new LaShouAmapLocationTool();

	public void start(Context context, LaShouLocationListener listener) {
		tool.start(context, listener);
	}

	public void stop() {
		tool.stop();
	}

	public void destroy() {
		tool.destroy();
	}

	/**
	 * Told of each position a LaShouLocationTool finds, and of its provider's changes.
	 */
	public interface LaShouLocationListener {

		void onLocationChanged(LashouLocation location);

		void onProviderDisabled(String provider);

		void onProviderEnabled(String provider);

		void onStatusChanged(String provider, int status, Bundle extras);
	}
}
