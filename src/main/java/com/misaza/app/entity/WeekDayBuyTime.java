/*
 * Holds one choice as a name string and a value string. Because value is text, callers compare it
 * as a string.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A plan-to-buy time choice.
 */
public class WeekDayBuyTime implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
