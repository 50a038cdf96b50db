package com.misaza.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

/** The last position the system knows, from the provider that best fits the criteria. */
public final class LocationUtils {
    private LocationUtils() {
    }

    /** Null when no provider is enabled, no position is known or location is not permitted. */
    @SuppressLint("MissingPermission")
    public static Location getLocation(Context context, Criteria criteria) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        String provider = manager.getBestProvider(criteria, true);
        try {
            return provider == null ? null : manager.getLastKnownLocation(provider);
        } catch (SecurityException e) {
            return null;
        }
    }
}
