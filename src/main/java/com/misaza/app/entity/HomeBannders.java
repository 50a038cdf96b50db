/*
 * Groups the home screen's header, centre and position banners as three ArrayLists; each getter
 * returns the stored list itself.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The home screen's banners.
 */
public class HomeBannders implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<AdBanner> header_banner;
	private ArrayList<AdBanner> center_banner;
	/**
	 * Unlike the other two lists, this one holds AdSpecial items, not AdBanner.
	 */
	private ArrayList<AdSpecial> position_banner;

	public ArrayList<AdBanner> getHeader_banner() {
		return header_banner;
	}

	public ArrayList<AdBanner> getCenter_banner() {
		return center_banner;
	}

	public ArrayList<AdSpecial> getPosition_banner() {
		return position_banner;
	}
}
