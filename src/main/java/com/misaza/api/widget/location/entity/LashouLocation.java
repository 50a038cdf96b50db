/*
 * Plain holder for a position, with latitude and longitude kept as strings and an optional text
 * description; values are stored and returned without validation or conversion.
 */
package com.misaza.api.widget.location.entity;

/**
 * 功能：坐标对象
 */
public class LashouLocation {

	private String latitude;

	private String longitude;

	private String description;

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
