/*
 * One suggestion entry, made of a name, a suffix and a manNum count. It has accessors and a
 * toString that prints all three values.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class SuggestWordItem implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * This is an int, so an absent value reads as 0 rather than null.
	 */
	private int manNum;
	private String name;
	private String suffix;

	public int getManNum() {
		return manNum;
	}

	public String getName() {
		return name;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setManNum(int manNum) {
		this.manNum = manNum;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	@Override
	public String toString() {
		return "SuggestWordItem [manNum=" + manNum + ", name=" + name
				+ ", suffix=" + suffix + "]";
	}

}
