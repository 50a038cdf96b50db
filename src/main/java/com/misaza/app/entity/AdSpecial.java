/*
 * A serializable bean with two titles, an icon URL and two int position values, exposed through
 * plain getters and setters.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class AdSpecial  implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String bigTitle;
	private String iconUrl;
	/**
	 * Both int fields default to 0 when never set, so an unset position cannot be told apart from
	 * a real 0.
	 */
	private int    positionId;
	private int   positionType;
	private String subTitle;
	public String getBigTitle() {
		return bigTitle;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public int getPositionId() {
		return positionId;
	}
	public int getPositionType() {
		return positionType;
	}
	public String getSubTitle() {
		return subTitle;
	}
	public void setBigTitle(String bigTitle) {
		this.bigTitle = bigTitle;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public void setPositionId(int positionId) {
		this.positionId = positionId;
	}
	public void setPositionType(int positionType) {
		this.positionType = positionType;
	}
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
	
	

}
