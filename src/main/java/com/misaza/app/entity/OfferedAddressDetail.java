/*
 * Holds a group-buy place and its dealer: name, picture, score, sales and activity counts, where,
 * how and when it runs, a contact name and phone, and the position. All values are strings with
 * getters only.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A group-buy place and its dealer.
 */
public class OfferedAddressDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String pic;
	private String score;
	private String sellNum;
	private String activityNum;
	private String groupbuyPlace;
	private String groupbuyWay;
	private String groupbuyDate;
	private String customer;
	/**
	 * The phone number is stored as text, so any leading zeros or symbols stay as they are.
	 */
	private String phone;
	/**
	 * Latitude and longitude are strings and must be parsed before use on a map.
	 */
	private String latitude;
	private String longitude;

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public String getScore() {
		return score;
	}

	public String getSellNum() {
		return sellNum;
	}

	public String getActivityNum() {
		return activityNum;
	}

	public String getGroupbuyPlace() {
		return groupbuyPlace;
	}

	public String getGroupbuyWay() {
		return groupbuyWay;
	}

	public String getGroupbuyDate() {
		return groupbuyDate;
	}

	public String getCustomer() {
		return customer;
	}

	public String getPhone() {
		return phone;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
