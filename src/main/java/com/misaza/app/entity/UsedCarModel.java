/*
 * Holds one model as five strings: model_id, model_name, model_price, model_year and
 * discharge_standard. Price and year stay text, so any numeric use must parse them first.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A used-car model.
 */
public class UsedCarModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String model_id;
	private String model_name;
	private String model_price;
	private String model_year;
	private String discharge_standard;

	public String getModel_id() {
		return model_id;
	}

	public String getModel_name() {
		return model_name;
	}

	public String getModel_price() {
		return model_price;
	}

	public String getModel_year() {
		return model_year;
	}

	public String getDischarge_standard() {
		return discharge_standard;
	}
}
