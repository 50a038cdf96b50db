/*
 * Holds one choice as the strings code and name. It is the element type of both SHCompleteInfo
 * lists.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A plan-to-buy time choice.
 */
public class WeekDayBuyTimeSH implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
