package com.misaza.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A place the user picked or saved: address, coordinates, city and kind (home, work, ...).
 */
public class NearAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private String address;
	private String lat;
	private String lng;
	private String city_id;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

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

	/** Takes the other address's values, keeping this object. */
	public void copy(NearAddress other) {
		type = other.type;
		address = other.address;
		lat = other.lat;
		lng = other.lng;
		city_id = other.city_id;
	}

	/** Orders the addresses by their numeric type, lowest first. */
	public static void sortByType(ArrayList<NearAddress> addresses) {
		Collections.sort(addresses, (first, second) -> Long.compare(Long.parseLong(first.type), Long.parseLong(second.type)));
	}
}
