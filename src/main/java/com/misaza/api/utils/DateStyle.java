package com.misaza.api.utils;

/**
 * The date and time patterns DateUtil formats, parses and recognises.
 */
public enum DateStyle {

	YY_MM_DD("yy-MM-dd"),
	YYYY_MM_DD("yyyy-MM-dd"),
	YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
	YYYY_MM_DD_CN("yyyy年MM月dd日"),
	YYYY_MM_DD_HH_MM_SS_CN("yyyy年MM月dd日 HH:mm:ss"),
	YYYY_MM_DD_USA("MM/dd/yyyy"),
	HH_MM_SS("HH:mm:ss");

	private final String value;

	DateStyle(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
