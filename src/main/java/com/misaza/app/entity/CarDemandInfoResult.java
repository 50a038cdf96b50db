/*
 * Bundles what a car-purchase demand needs in one object: a brand with its style list, a CarBrand,
 * the chosen model and style, an int hint, and two lists of ServerConstConfig options for order
 * style and order time. Every field starts as null or 0 until its setter is called.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 购车需求信息结果
 */
public class CarDemandInfoResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private CarStyleMap brand;

	private CarBrand firmBrand;

	private int hint;

	private CarModel model;

	/**
	 * The accessor names keep the underscore, so the bean property names are ssg_order_style and
	 * ssg_order_time. Renaming either the field or its accessors changes that property name.
	 */
	private List<ServerConstConfig> ssg_order_style;

	private List<ServerConstConfig> ssg_order_time;

	private CarStyle style;

	public CarStyleMap getBrand() {
		return brand;
	}

	public CarBrand getFirmBrand() {
		return firmBrand;
	}

	public int getHint() {
		return hint;
	}

	public CarModel getModel() {
		return model;
	}

	public List<ServerConstConfig> getSsg_order_style() {
		return ssg_order_style;
	}

	public List<ServerConstConfig> getSsg_order_time() {
		return ssg_order_time;
	}

	public CarStyle getStyle() {
		return style;
	}

	public void setBrand(CarStyleMap brand) {
		this.brand = brand;
	}

	public void setFirmBrand(CarBrand firmBrand) {
		this.firmBrand = firmBrand;
	}

	public void setHint(int hint) {
		this.hint = hint;
	}

	public void setModel(CarModel model) {
		this.model = model;
	}

	public void setSsg_order_style(List<ServerConstConfig> ssg_order_style) {
		this.ssg_order_style = ssg_order_style;
	}

	public void setSsg_order_time(List<ServerConstConfig> ssg_order_time) {
		this.ssg_order_time = ssg_order_time;
	}

	public void setStyle(CarStyle style) {
		this.style = style;
	}

}
