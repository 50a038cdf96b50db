/*
 * Holds an address text with its latitude, longitude and city id, all as strings, and can be
 * passed in extras or saved through Java serialization.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * An address with its coordinates and city.
 */
public class AddressEntity implements Serializable {

	/**
	 * Keeps the serialized form readable across class changes; fields that are added or removed
	 * just come back as defaults.
	 */
	private static final long serialVersionUID = 1L;

	private String address;
	/**
	 * Coordinates are kept as strings; callers must parse them before doing any math.
	 */
	private String lat;
	private String lng;
	private String city_id;
	private String desc;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	/**
	 * desc has a setter but no getter in this class.
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}
}
