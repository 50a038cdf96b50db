/*
 * Holds the withdrawal form's saved data: order code, city, car ids and colour, business type,
 * bank card details, invoice, and the ID picture fields for the user and another person, all as
 * strings. It has only getters, so values come in through deserialization.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * The withdrawal form's saved user, card and order data.
 */
public class RedUserInfoEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field is a string, including the ids, so comparisons are made on text.
	 */
	private String applyOrderCode;
	private String cityId;
	private String cityName;
	private String carModelId;
	private String businessType;
	private String carStyleId;
	private String brandId;
	private String carColor;
	private String bank;
	/**
	 * cardZhi and idcardBank are used as spelled, next to cardNo and idcardFront.
	 */
	private String cardZhi;
	private String cardNo;
	private String cardName;
	private String invoiceNo;
	/**
	 * invoiceImg and the idcard fields hold strings, not image data.
	 */
	private String invoiceImg;
	private String idcardFront;
	private String idcardBank;
	private String otherIdcardFront;
	private String otherIdcardBank;
	/**
	 * A message sent back with the saved data; it is null when nothing was sent.
	 */
	private String returnMessage;

	public String getApplyOrderCode() {
		return applyOrderCode;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCarModelId() {
		return carModelId;
	}

	public String getBusinessType() {
		return businessType;
	}

	public String getCarStyleId() {
		return carStyleId;
	}

	public String getBrandId() {
		return brandId;
	}

	public String getCarColor() {
		return carColor;
	}

	public String getBank() {
		return bank;
	}

	public String getCardZhi() {
		return cardZhi;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getCardName() {
		return cardName;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public String getInvoiceImg() {
		return invoiceImg;
	}

	public String getIdcardFront() {
		return idcardFront;
	}

	public String getIdcardBank() {
		return idcardBank;
	}

	public String getOtherIdcardFront() {
		return otherIdcardFront;
	}

	public String getOtherIdcardBank() {
		return otherIdcardBank;
	}

	public String getReturnMessage() {
		return returnMessage;
	}
}
