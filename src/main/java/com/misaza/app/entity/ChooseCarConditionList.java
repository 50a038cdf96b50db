/*
 * Holds three lists of ChooseCarCondition used as filter options, under the properties bos, levle
 * and series, each null until set.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 筛选条件实体类
 */
public class ChooseCarConditionList implements Serializable {
	private static final long serialVersionUID = 1L;
	private ArrayList<ChooseCarCondition> bos;
	/** 级别 */
	private ArrayList<ChooseCarCondition> levle;
	/** 车系 */
	private ArrayList<ChooseCarCondition> series;

	public ArrayList<ChooseCarCondition> getBos() {
		return this.bos;
	}

	/**
	 * The accessor names follow the field name levle, so code that reads this bean property by
	 * name must use levle.
	 */
	public ArrayList<ChooseCarCondition> getLevle() {
		return this.levle;
	}

	public ArrayList<ChooseCarCondition> getSeries() {
		return this.series;
	}

	public void setBos(ArrayList<ChooseCarCondition> bos) {
		this.bos = bos;
	}

	public void setLevle(ArrayList<ChooseCarCondition> levle) {
		this.levle = levle;
	}

	public void setSeries(ArrayList<ChooseCarCondition> series) {
		this.series = series;
	}

}
