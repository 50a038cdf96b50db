/*
 * Holds a city as three strings: city_id, city_name and city_pinyin. The id is text, not a number,
 * and a bare instance reads null for each field.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A used-car city.
 */
public class UsedCarCity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String city_id;
	private String city_name;
	private String city_pinyin;

	public String getCity_id() {
		return city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getCity_pinyin() {
		return city_pinyin;
	}
}
