/*
 * A serializable page of OrderWeekendEntity cards, with paging totals, an ad title and link, and
 * share texts. Values go in through setters and come back unchanged through getters; the class
 * neither counts the list nor checks the totals against it.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

public class OrderWeekendListEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String adTitle;
	private String adUrl;
	/**
	 * Held by reference and not copied; an unset list reads as null, not empty.
	 */
	private List<OrderWeekendEntity> cardDatas;
	/**
	 * Both totals are primitive ints defaulting to 0. Nothing ties them to each other or to the
	 * size of cardDatas, so a list of 5 cards may carry any rowTotal.
	 */
	private int pageTotal;
	private int rowTotal ;
	private String tipShareContent;
	private String tipSharePic;
	private String tipShareTitle;
	private String tipShareUrl;
	/**
	 * Leaves every field at its default until a setter runs.
	 */
	public OrderWeekendListEntity(){
		super();
	}
	
	public String getAdTitle() {
		return adTitle;
	}
	public String getAdUrl() {
		return adUrl;
	}
	public List<OrderWeekendEntity> getCardDatas() {
		return cardDatas;
	}
	public int getPageTotal() {
		return pageTotal;
	}
	public int getRowTotal() {
		return rowTotal;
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
	public void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
	}
	public void setAdUrl(String adUrl) {
		this.adUrl = adUrl;
	}
	public void setCardDatas(List<OrderWeekendEntity> cardDatas) {
		this.cardDatas = cardDatas;
	}
	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}
	public void setRowTotal(int rowTotal) {
		this.rowTotal = rowTotal;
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
}
