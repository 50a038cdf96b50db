/*
 * Holds a recommended step: an int type, title, content, button text and url, with getters only.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * The next step the server recommends after a payment.
 */
public class RecommendOperation implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * type is a primitive int, so a missing value reads as 0.
	 */
	private int type;
	private String title;
	private String content;
	private String button;
	private String url;

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getButton() {
		return button;
	}

	public String getUrl() {
		return url;
	}
}
