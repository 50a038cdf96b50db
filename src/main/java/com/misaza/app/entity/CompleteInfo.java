/*
 * Holds what a buyer still has to fill in: the sk value, style and brand ids, apply id, style name
 * and price, with read-only getters.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * What a signed-up buyer still has to fill in.
 */
public class CompleteInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sk;
	/**
	 * styleId is a String while brandId and applyId are ints, so they are compared in different
	 * ways.
	 */
	private String styleId;
	private int brandId;
	private int applyId;
	private String styleName;
	/**
	 * The field and its getter are named factoryPric, spelled as is.
	 */
	private String factoryPric;

	public String getSk() {
		return sk;
	}

	public String getStyleId() {
		return styleId;
	}

	public int getBrandId() {
		return brandId;
	}

	public int getApplyId() {
		return applyId;
	}

	public String getStyleName() {
		return styleName;
	}

	public String getFactoryPric() {
		return factoryPric;
	}
}
