/*
 * Holds a year label with the CarModelList groups for that year, the outer level of a year, group
 * and model hierarchy; the list is null until set.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 年型号
 */
public class CarModelListYear implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 年型号 */
	private ArrayList<CarModelList> carModelList;
	/** 年度 */
	private String year;

	public ArrayList<CarModelList> getCarModelList() {
		return carModelList;
	}

	public String getYear() {
		return year;
	}

	public void setCarModelList(ArrayList<CarModelList> carModelList) {
		this.carModelList = carModelList;
	}

	public void setYear(String year) {
		this.year = year;
	}

}
