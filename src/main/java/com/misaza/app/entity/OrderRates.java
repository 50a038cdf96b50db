/*
 * Holds one name and value pair for an order, both as strings.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * One rate line of an order.
 */
public class OrderRates implements Serializable {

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
