/*
 * Holds the start-up data: an advert, the home theme, two show flags kept as strings and a web
 * time.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * What the server sends at start-up.
 */
public class LauchConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private AdvertinfoItem advertinfo;
	private ActivitiesTheme index_theme;
	/**
	 * more_show and red_show are strings, so code that uses them as flags must compare text.
	 */
	private String more_show;
	private String red_show;
	private String webTime;

	public AdvertinfoItem getAdvertinfo() {
		return advertinfo;
	}

	public ActivitiesTheme getIndex_theme() {
		return index_theme;
	}

	public String getMore_show() {
		return more_show;
	}

	public String getRed_show() {
		return red_show;
	}

	public String getWebTime() {
		return webTime;
	}
}
