package com.misaza.api.widget.location;

import android.os.Bundle;

import com.misaza.api.widget.location.entity.LashouLocation;

/**
 * Told of each position a LaShouLocationTool finds, and of its provider's changes.
 */
public interface LocationUtils$LaShouLocationListener {

	void onLocationChanged(LashouLocation location);

	void onProviderDisabled(String provider);

	void onProviderEnabled(String provider);

	void onStatusChanged(String provider, int status, Bundle extras);
}
