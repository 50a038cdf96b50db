/*
 * Holds an auction's seller count, time, rounds, deal amount and starting amount, all as strings,
 * with getters only.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A dealer auction of a used car.
 */
public class GrabData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Counts and amounts are strings, so any math needs parsing first.
	 */
	private String auctionSellerCount;
	private String auctionTime;
	private String auctionTimes;
	private String dealMoney;
	private String startMoney;

	public String getAuctionSellerCount() {
		return auctionSellerCount;
	}

	public String getAuctionTime() {
		return auctionTime;
	}

	public String getAuctionTimes() {
		return auctionTimes;
	}

	public String getDealMoney() {
		return dealMoney;
	}

	public String getStartMoney() {
		return startMoney;
	}
}
