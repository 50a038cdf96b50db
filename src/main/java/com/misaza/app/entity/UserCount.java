package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A badge count of one kind on the account screen.
 */
public class UserCount implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private String num;
	private String pFlag;

	public String getType() {
		return type;
	}

	public String getNum() {
		return num;
	}

	public String getpFlag() {
		return pFlag;
	}
}
