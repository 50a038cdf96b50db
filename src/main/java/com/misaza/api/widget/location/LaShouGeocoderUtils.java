package com.misaza.api.widget.location;

import android.content.Context;

import com.misaza.api.widget.location.amap.LaShouAmapGeocoder;

/**
 * Finds the address of a position with the geocoder of the given type.
 */
public class LaShouGeocoderUtils {

	public enum GeocoderType {
		TYPE_AMAP
	}

	public interface OnGeoDecodeListener {
		void onGeoDecodeListener(String result);
	}

	/** The address found for the position reaches the listener; none is told if none is found. */
	public static void reverseGeocode(Context context, final OnGeoDecodeListener listener, GeocoderType type,
			String longitude, String latitude) {
		switch (type) {
		case TYPE_AMAP:
			new LaShouAmapGeocoder(context, new LaShouGeocoderListener() {
				@Override
				public void onAddressFound(String address) {
					listener.onGeoDecodeListener(address);
				}
			}).reverseGeocode(longitude, latitude);
			break;
		}
	}

	/**
	 * Told the address a LaShouGeocoder found for a position.
	 */
	public interface LaShouGeocoderListener {
		void onAddressFound(String address);
	}
}
