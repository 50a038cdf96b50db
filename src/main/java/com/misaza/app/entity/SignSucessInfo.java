/*
 * Holds the strings title, picUrl and barginUrl, each with a getter and a setter, so it can be
 * filled one field at a time. The setters store values as given, with no null or empty check.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * The bargain page shown after signing up.
 */
public class SignSucessInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String picUrl;
	private String barginUrl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getBarginUrl() {
		return barginUrl;
	}

	public void setBarginUrl(String barginUrl) {
		this.barginUrl = barginUrl;
	}
}
