/*
 * Describes one car style with int id, brand id and flags, and String text fields. Unlike the
 * other classes in this package, it does not implement Serializable.
 */
package com.misaza.app.entity;

/**
 * 实体类样式
 */
public class CarStyle {

	/** 品牌ID */
	private int brandId;
	/** 描述 */
	private String content;
	/** 创建时间 */
	private String createTime;
	/** id */
	private int id;
	/** 是否已购买 */
	private int isBuy;
	/** 是否新款 */
	private int isNew;
	/** 级别 */
	private String levelStr;
	/** logo */
	private String logo;
	/** 款式名称 */
	private String styleName;

	public int getBrandId() {
		return this.brandId;
	}

	public String getContent() {
		return this.content;
	}

	/**
	 * The createTime, levelStr, logo and styleName getters return an empty string instead of null,
	 * so callers can display or concatenate them directly. getContent alone can return null.
	 */
	public String getCreateTime() {
		return this.createTime == null ? "" : this.createTime;
	}

	/**
	 * The ids and the isBuy and isNew flags are ints that read 0 when never set.
	 */
	public int getId() {
		return this.id;
	}

	public int getIsBuy() {
		return this.isBuy;
	}

	public int getIsNew() {
		return this.isNew;
	}

	public String getLevelStr() {
		return this.levelStr == null ? "" : this.levelStr;
	}

	public String getLogo() {
		return this.logo == null ? "" : this.logo;
	}

	public String getStyleName() {
		return this.styleName == null ? "" : this.styleName;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsBuy(int isBuy) {
		this.isBuy = isBuy;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}

	public void setLevelStr(String levelStr) {
		this.levelStr = levelStr;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

}
