/*
 * Collects the car a price request is about: brand, series, model, year, factory price and colour,
 * plus a picture link. Its setters let the parts be filled one choice at a time.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * The car a buyer asks a price for: brand, series, model, colour and price.
 */
public class CarInfoForDemand implements Serializable {

	/**
	 * A fixed UID keeps serialized copies readable after fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The int ids default to 0 until set, so 0 also stands for not chosen yet.
	 */
	private int brandId;
	private int firmBrandId;
	/**
	 * brandName and stylePicUrl can be set but have no getter here.
	 */
	private String brandName;
	/**
	 * styleId is an int here, while CompleteInfo keeps its styleId as a String; converting between
	 * them needs parsing.
	 */
	private int styleId;
	private String styleName;
	private String stylePicUrl;
	private int modelId;
	private String modelName;
	/**
	 * The model year is kept as free text, not as a number.
	 */
	private String modelYear;
	/**
	 * The factory price is a string and is never parsed here, so its format is whatever the caller
	 * stores.
	 */
	private String factoryPrice;
	private String color;

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public int getFirmBrandId() {
		return firmBrandId;
	}

	public void setFirmBrandId(int firmBrandId) {
		this.firmBrandId = firmBrandId;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public int getStyleId() {
		return styleId;
	}

	public void setStyleId(int styleId) {
		this.styleId = styleId;
	}

	public String getStyleName() {
		return styleName;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public void setStylePicUrl(String stylePicUrl) {
		this.stylePicUrl = stylePicUrl;
	}

	public int getModelId() {
		return modelId;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getModelYear() {
		return modelYear;
	}

	public void setModelYear(String modelYear) {
		this.modelYear = modelYear;
	}

	public String getFactoryPrice() {
		return factoryPrice;
	}

	public void setFactoryPrice(String factoryPrice) {
		this.factoryPrice = factoryPrice;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
