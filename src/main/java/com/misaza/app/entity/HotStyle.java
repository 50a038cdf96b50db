/*
 * Holds one car series as it appears in a list: ids, name, logo, price, text around the price,
 * counts, flags and a hint, all as strings with getters only.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A car series in a list.
 */
public class HotStyle implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String brandId;
	private String styleName;
	private String logo;
	private String factoryPrice;
	private String prefix;
	private String suffix;
	private String manNum;
	/**
	 * isNew and isBuy are strings, not booleans, so checks must compare text.
	 */
	private String isNew;
	private String isBuy;
	private String hint;
	/**
	 * The model ids come as one string, not as a list; splitting it is up to the caller.
	 */
	private String carModelIds;

	public String getId() {
		return id;
	}

	public String getBrandId() {
		return brandId;
	}

	public String getStyleName() {
		return styleName;
	}

	public String getLogo() {
		return logo;
	}

	public String getFactoryPrice() {
		return factoryPrice;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public String getManNum() {
		return manNum;
	}

	public String getIsNew() {
		return isNew;
	}

	public String getIsBuy() {
		return isBuy;
	}

	public String getHint() {
		return hint;
	}

	public String getCarModelIds() {
		return carModelIds;
	}
}
