/*
 * Carries five string fields about one car style: name, logo, factory price title and value, and
 * ask-price count. Each has a plain getter and setter with no validation. Every field, including
 * the price value and the count, is kept as a String, so callers must parse numbers themselves.
 * toString lists all five for logging.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class SpecialCar implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The count is stored as a String, so any conversion to a number happens in the caller.
	 */
	private String askPriceCount;
	private String factoryPriceTitle;
	private String factoryPriceValue;
	private String styleLogo;
	private String styleName;

	public String getAskPriceCount() {
		return askPriceCount;
	}

	public String getFactoryPriceTitle() {
		return factoryPriceTitle;
	}

	public String getFactoryPriceValue() {
		return factoryPriceValue;
	}

	public String getStyleLogo() {
		return styleLogo;
	}

	public String getStyleName() {
		return styleName;
	}

	public void setAskPriceCount(String askPriceCount) {
		this.askPriceCount = askPriceCount;
	}

	public void setFactoryPriceTitle(String factoryPriceTitle) {
		this.factoryPriceTitle = factoryPriceTitle;
	}

	public void setFactoryPriceValue(String factoryPriceValue) {
		this.factoryPriceValue = factoryPriceValue;
	}

	public void setStyleLogo(String styleLogo) {
		this.styleLogo = styleLogo;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	@Override
	public String toString() {
		return "SpecialCar [styleName=" + styleName + ", styleLogo="
				+ styleLogo + ", factoryPriceTitle=" + factoryPriceTitle
				+ ", factoryPriceValue=" + factoryPriceValue
				+ ", askPriceCount=" + askPriceCount + "]";
	}

}
