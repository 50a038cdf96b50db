/*
 * Holds one car brand's id, name, pinyin and logo, all as strings, with getters and setters for
 * each.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A car brand in the brand list.
 */
public class CarBrand implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is text, so it is compared as a string, not as a number.
	 */
	private String id;
	private String name;
	/**
	 * The brand name spelled in pinyin, kept apart from name.
	 */
	private String pinyin;
	private String logo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}
}
