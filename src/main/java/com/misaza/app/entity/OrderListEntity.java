/*
 * A serializable container for an order list response: a list of OrderSimpleEntity rows alongside
 * order counts, a link and share/tip texts. Callers build it with the no-argument constructor and
 * fill it through the setters; nothing is validated, copied or derived, so each getter returns
 * exactly the last value set, or null if none was.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

public class OrderListEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String h5Url ;
	/**
	 * Stored by reference: setOrderList does not copy, so later changes to the caller's list show
	 * through getOrderList, and an unset list reads back as null rather than empty.
	 */
	private List<OrderSimpleEntity> orderList;
	/**
	 * Both counts are kept as String, so any caller needing a number must parse them and handle
	 * null or non-numeric text itself.
	 */
	private String orderNum;
	private String soldOrderNum;
	private String tipShareContent;
	private String tipSharePic;
	private String tipShareTitle;
	private String tipShareUrl;
	private String tipTitle;
	private String tipUrl;
	/**
	 * Leaves every field null until a setter runs.
	 */
	public OrderListEntity(){
		super();
	}
	
	
	public String getH5Url() {
		return h5Url;
	}


	public List<OrderSimpleEntity> getOrderList() {
		return orderList;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public String getSoldOrderNum() {
		return soldOrderNum;
	}
	
	public String getTipShareContent() {
		return tipShareContent;
	}

	public String getTipSharePic() {
		return tipSharePic;
	}

	public String getTipShareTitle() {
		return tipShareTitle;
	}

	public String getTipShareUrl() {
		return tipShareUrl;
	}

	public String getTipTitle() {
		return tipTitle;
	}

	public String getTipUrl() {
		return tipUrl;
	}

	public void setH5Url(String h5Url) {
		this.h5Url = h5Url;
	}

	public void setOrderList(List<OrderSimpleEntity> orderList) {
		this.orderList = orderList;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setSoldOrderNum(String soldOrderNum) {
		this.soldOrderNum = soldOrderNum;
	}

	public void setTipShareContent(String tipShareContent) {
		this.tipShareContent = tipShareContent;
	}

	public void setTipSharePic(String tipSharePic) {
		this.tipSharePic = tipSharePic;
	}

	public void setTipShareTitle(String tipShareTitle) {
		this.tipShareTitle = tipShareTitle;
	}

	public void setTipShareUrl(String tipShareUrl) {
		this.tipShareUrl = tipShareUrl;
	}

	public void setTipTitle(String tipTitle) {
		this.tipTitle = tipTitle;
	}

	public void setTipUrl(String tipUrl) {
		this.tipUrl = tipUrl;
	}
}
