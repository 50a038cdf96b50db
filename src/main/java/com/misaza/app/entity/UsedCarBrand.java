/*
 * Carries a brand's id, logo, name and initial as strings with plain accessors. It does not
 * implement Serializable, so writing an instance through Java serialization throws
 * NotSerializableException.
 */
package com.misaza.app.entity;

/**
 * 二手车品牌信息
 *
 */
public class UsedCarBrand {
	private String brand_id;
	private String brand_logo;
	private String brand_name;
	private String initial;

	public String getBrand_id() {
		return brand_id;
	}

	public String getBrand_logo() {
		return brand_logo;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public String getInitial() {
		return initial;
	}

	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}

	public void setBrand_logo(String brand_logo) {
		this.brand_logo = brand_logo;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

}
