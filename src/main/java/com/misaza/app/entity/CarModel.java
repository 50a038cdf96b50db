/*
 * Describes one car model as flat values. Name, guide price, gearbox, year, level, creation time
 * and id are Strings, and isNew is an int. There is no equals or hashCode, so collections compare
 * instances by identity.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * 车型号
 */
public class CarModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String createTime;
	private String factoryPrice;
	private String id;
	/**
	 * Unlike the String flags in CarBrandStyle, this flag is an int and reads 0 when never set.
	 */
	private int isNew;
	private String level;
	private String modelName;
	private String speedBox;
	private String year;

	public String getCreateTime() {
		return createTime;
	}

	public String getFactoryPrice() {
		return factoryPrice;
	}

	public String getId() {
		return id;
	}

	public int getIsNew() {
		return isNew;
	}

	public String getLevel() {
		return level;
	}

	public String getModelName() {
		return modelName;
	}

	public String getSpeedBox() {
		return speedBox;
	}

	public String getYear() {
		return year;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setFactoryPrice(String factoryPrice) {
		this.factoryPrice = factoryPrice;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public void setSpeedBox(String speedBox) {
		this.speedBox = speedBox;
	}

	public void setYear(String year) {
		this.year = year;
	}

	/**
	 * Prints modelName first and id last, not in declaration order; each value appears as stored,
	 * including null.
	 */
	@Override
	public String toString() {
		return "CarModel [modelName=" + this.modelName + ", factoryPrice="
				+ this.factoryPrice + ", speedBox=" + this.speedBox
				+ ", year=" + this.year + ", level=" + this.level + ", isNew="
				+ this.isNew + ", createTime=" + this.createTime + ", id="
				+ this.id + "]";
	}

}
