/*
 * Holds one listed car as five strings: code, info, registration date, first image and seller
 * closing cost. All stay text, so nothing here parses a date or amount, and a bare instance reads
 * null.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A used car on sale.
 */
public class SelledCarItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String carCode;
	private String carInfo;
	private String regDate;
	private String carFirstImg;
	private String sellerClosingCost;

	public String getCarCode() {
		return carCode;
	}

	public String getCarInfo() {
		return carInfo;
	}

	public String getRegDate() {
		return regDate;
	}

	public String getCarFirstImg() {
		return carFirstImg;
	}

	public String getSellerClosingCost() {
		return sellerClosingCost;
	}
}
