package com.misaza.app.entity;

import java.io.Serializable;

/**
 * One option the server configures (a reason, a plan, a mode): code and name.
 */
public class ServerConstConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private int code;
	private String name;

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
