package com.misaza.api.widget.location;

/**
 * Told the address a LaShouGeocoder found for a position.
 */
public interface LaShouGeocoderUtils$LaShouGeocoderListener {
	void onAddressFound(String address);
}
