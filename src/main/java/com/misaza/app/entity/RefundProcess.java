/*
 * Holds one step as the strings name and show and the boolean select, read only through getters,
 * so a bare instance reads null, null, false.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * One step of a refund or withdrawal.
 */
public class RefundProcess implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String show;
	private boolean select;

	public String getName() {
		return name;
	}

	public String getShow() {
		return show;
	}

	public boolean isSelect() {
		return select;
	}
}
