/*
 * Links one brand's id, name and pinyin to its list of CarBrandStyle entries; CarDemandInfoResult
 * carries one of these as its brand.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 车型map
 */
public class CarStyleMap implements Serializable {

	private static final long serialVersionUID = 1L;
	private String brandId;
	private String brandName;
	private String pinyin;
	private ArrayList<CarBrandStyle> styleList;

	public String getBrandId() {
		return brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getPinyin() {
		return pinyin;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show in this object; it is
	 * null until setStyleList is called.
	 */
	public ArrayList<CarBrandStyle> getStyleList() {
		return styleList;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setStyleList(ArrayList<CarBrandStyle> styleList) {
		this.styleList = styleList;
	}

}
