package com.misaza.app.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.Session;

/**
 * Finds where the device is for the older screens, through the program's LocationUtils: the
 * position goes into the session and the listener hears AppApi.Action.LOCATION (success with the
 * Location, or failure when none is known). With findCity the city there is asked for next, and
 * the listener hears GET_CITY_BY_LOCATION_JSON as well.
 */
public class LocationUtils {

	public void getLocation(final Context context, final ApiRequestListener listener, final boolean findCity,
			boolean fineAccuracy) {
		Criteria criteria = new Criteria();
		criteria.setAccuracy(fineAccuracy ? Criteria.ACCURACY_FINE : Criteria.ACCURACY_COARSE);
		final Location location = com.misaza.app.util.LocationUtils.getLocation(context, criteria);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (location == null) {
					listener.onRequestFailed(AppApi.Action.LOCATION, null);
					return;
				}
				Session session = Session.getInstance(context);
				session.setLongitude(String.valueOf(location.getLongitude()));
				session.setLatitude(String.valueOf(location.getLatitude()));
				session.setLocationReady(true);
				listener.onRequestSuccess(AppApi.Action.LOCATION, location);
				if (findCity) {
					AppApi.getCityByLocation(context, listener, session.getLongitude(), session.getLatitude());
				}
			}
		});
	}
}
