// Stand-in for AMap search (com.amap.api:search, not served here; it needs AMap's server): geocoding, POI
// search and routes worked out on this machine from PlaceList, a small list of places kept here.
package com.amap.api.services.geocoder;

/** An address: the whole of it, its district and, where known, its street and number. */
public class RegeocodeAddress {
    private final String formatAddress;
    private final String district;
    private final StreetNumber streetNumber;

    public RegeocodeAddress(String formatAddress, String district, StreetNumber streetNumber) {
        this.formatAddress = formatAddress;
        this.district = district;
        this.streetNumber = streetNumber;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getDistrict() {
        return district;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
