package com.misaza.app.entity;

import java.io.Serializable;

/**
 * The fuel card link on the account screen.
 */
public class RefuelInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}
}
