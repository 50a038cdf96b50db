package com.misaza.api.widget.location.core;

/**
 * 功能：地图反解析坐标接口
 */
public interface LaShouGeocoder {
	
	/**
	 * 功能：地图正解析
	 * 
	 * @param city
	 *            城市
	 */
	public void onCityChanged(String city);

	/**
	 * 功能：地图反解析
	 * 
	 * @param longitude
	 *            经度
	 * @param latitude
	 *            纬度
	 */
	public void reverseGeocode(String longitude, String latitude);

}
