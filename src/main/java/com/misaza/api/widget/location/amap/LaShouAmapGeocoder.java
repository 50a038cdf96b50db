/*
 * Reverse geocodes a coordinate pair through AMap's GeocodeSearch and reports a short address
 * string to a LaShouGeocoderUtils.LaShouGeocoderListener. reverseGeocode binds a new GeocodeSearch
 * to the stored context, registers this object as its callback and starts an asynchronous query.
 * The result arrives later in onRegeocodeSearched, which builds a district plus street string and
 * passes it to the listener. Forward geocoding and city changes are ignored.
 */
package com.misaza.api.widget.location.amap;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.misaza.api.widget.location.LaShouGeocoderUtils;
import com.misaza.api.widget.location.core.LaShouGeocoder;

public class LaShouAmapGeocoder implements OnGeocodeSearchListener,LaShouGeocoder {
	
	private Context context;
	private LaShouGeocoderUtils.LaShouGeocoderListener listener;
	private GeocodeSearch search;
	
	public LaShouAmapGeocoder(Context context,LaShouGeocoderUtils.LaShouGeocoderListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void onGeocodeSearched(GeocodeResult mapGeocoderResult, int rCode) {
		//doNothing
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult reverseGeocoderResult,
			int rCode) {
		// Only result code 0 is handled; any other code, or a null result, address or formatted
		// address, produces no listener call at all.
		if (rCode == 0) {
			if ((reverseGeocoderResult != null)&& (reverseGeocoderResult.getRegeocodeAddress() != null)
					&& (reverseGeocoderResult.getRegeocodeAddress().getFormatAddress()!= null)) {
				String addressDesc = reverseGeocoderResult.getRegeocodeAddress()
						.getFormatAddress()+ "附近";
				String reportedAddress = "";
				RegeocodeAddress result = reverseGeocoderResult.getRegeocodeAddress();
				StreetNumber streetNumber = result.getStreetNumber();
				String street = "";
				String number = "";
				// Without street number data, street and number stay empty, so the reported
				// address is the district followed by one space.
				if(streetNumber!=null){
					street = streetNumber.getStreet();
					number = streetNumber.getNumber();
				}
				// No separator goes between street and number: district "D", street "S", number
				// "12" gives "D S12".
				reportedAddress = result.getDistrict()+" "+street+number;
				this.listener.onAddressFound(reportedAddress);
			}
		}
	}
	
	/**
	 * Arguments arrive longitude first but LatLonPoint takes latitude first, so they are swapped
	 * here. Double.valueOf throws NumberFormatException on a non-numeric string, and each call
	 * replaces the previous GeocodeSearch.
	 */
	@Override
	public void reverseGeocode(String longitude, String latitude) {
		// 初始化搜索对象
		search = new GeocodeSearch(context);
		// 设置回调监听
		search.setOnGeocodeSearchListener(this);
		// 设置查询范围
		LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(latitude),Double.valueOf(longitude));
		// 200 is the search radius given to the query, with "autonavi" as its coordinate type
		// string.
		RegeocodeQuery rQuery = new RegeocodeQuery(latLonPoint, 200F,"autonavi");
		// 查询，会把结果发送到OnGeocodeSearchListener接口
		search.getFromLocationAsyn(rQuery);

	}

	@Override
	public void onCityChanged(String city) {
		//doNothing
	}
}
