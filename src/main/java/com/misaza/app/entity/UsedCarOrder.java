/*
 * Holds one order for display: orderType, style and model names, detect place and time, a status
 * with short and long messages, a report URL, the AuctionItem list, and closing, auction and
 * market prices as text. Only orderType has a setter, so it is the one field a caller can change
 * once the object exists.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A used-car order.
 */
public class UsedCarOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	private int orderType;
	private String styleName;
	private String modelName;
	private String detectPlace;
	private String detectTime;
	private String status;
	private String statusMsg;
	private String statusLongMsg;
	private String reportUrl;
	private List<AuctionItem> auctionDetail;
	private String closingCost;
	private String auctionPrice;
	private String marketPrice;

	public int getOrderType() {
		return orderType;
	}

	/**
	 * Stores the value as given, with no range check.
	 */
	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public String getStyleName() {
		return styleName;
	}

	public String getModelName() {
		return modelName;
	}

	public String getDetectPlace() {
		return detectPlace;
	}

	public String getDetectTime() {
		return detectTime;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusMsg() {
		return statusMsg;
	}

	public String getStatusLongMsg() {
		return statusLongMsg;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public List<AuctionItem> getAuctionDetail() {
		return auctionDetail;
	}

	public String getClosingCost() {
		return closingCost;
	}

	public String getAuctionPrice() {
		return auctionPrice;
	}

	public String getMarketPrice() {
		return marketPrice;
	}
}
