package com.misaza.app.entity;

import java.io.Serializable;

/**
 * One choice of a car filter (country, level, displacement).
 */
public class ChooseCarCondition implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String icon;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}
}
