/*
 * Holds the text shown for a signed order's series: logoUrl, title, desc, and a grpbuy price title
 * and value. The price is kept as a string, so no number formatting happens here.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * The car series of a signed order.
 */
public class SignedCarStyle implements Serializable {

	private static final long serialVersionUID = 1L;

	private String logoUrl;
	private String title;
	private String desc;
	private String grpbuyPriceTitle;
	private String grpbuyPriceValue;

	public String getLogoUrl() {
		return logoUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getGrpbuyPriceTitle() {
		return grpbuyPriceTitle;
	}

	public String getGrpbuyPriceValue() {
		return grpbuyPriceValue;
	}
}
