/*
 * Holds a city's id, name and centre coordinates, as strings, plus a userSwitch flag that it
 * exposes through IContentItem.
 */
package com.misaza.app.entity;

import com.misaza.api.widget.searchView.IContentItem;

import java.io.Serializable;

/**
 * A city with its centre.
 */
public class City implements Serializable, IContentItem {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	/**
	 * centerx and centery are strings; code that needs coordinates must parse them.
	 */
	private String centerx;
	private String centery;
	/**
	 * A primitive boolean, so it is false until setUserSwitch(true) is called.
	 */
	private boolean userSwitch;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCenterx() {
		return centerx;
	}

	public void setCenterx(String centerx) {
		this.centerx = centerx;
	}

	public String getCentery() {
		return centery;
	}

	public void setCentery(String centery) {
		this.centery = centery;
	}

	/**
	 * Implements IContentItem's method, so code that holds the city only as an IContentItem can
	 * still read the flag.
	 */
	@Override
	public boolean isUserSwitch() {
		return userSwitch;
	}

	public void setUserSwitch(boolean userSwitch) {
		this.userSwitch = userSwitch;
	}
}
