package com.misaza.api.widget.location;

import android.content.Context;

import com.misaza.api.widget.location.amap.LaShouAmapLocationTool;
import com.misaza.api.widget.location.core.LaShouLocationTool;

/**
 * Finds the device's position through the AMap location tool and tells a listener each one.
 */
public class LocationUtils {

	private final LaShouLocationTool tool = new LaShouAmapLocationTool();

	public void start(Context context, LocationUtils$LaShouLocationListener listener) {
		tool.start(context, listener);
	}

	public void stop() {
		tool.stop();
	}

	public void destroy() {
		tool.destroy();
	}
}
