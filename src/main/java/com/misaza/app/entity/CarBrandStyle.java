/*
 * Carries one style listed under a car brand. Every value, including the new and bought flags and
 * the guide price, is kept as a String exactly as supplied, so callers compare or parse the text
 * themselves.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * 车品牌样式
 */
public class CarBrandStyle implements Serializable {
	/**
	 * Kept at 1L; changing it makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/** 样式编号 */
	private String id;
	/** logo */
	private String logo;
	/** 样式名称 */
	private String styleName;
	/** 厂家指导价 */
	private String factoryPrice;
	/** 创建时间 */
	private String createTime;
	/** 是否新车 */
	private String isNew;
	/** 是否已购买 */
	private String isBuy;

	public String getCreateTime() {
		return createTime;
	}

	public String getFactoryPrice() {
		return factoryPrice;
	}

	public String getId() {
		return id;
	}

	public String getIsBuy() {
		return isBuy;
	}

	public String getIsNew() {
		return isNew;
	}

	public String getLogo() {
		return logo;
	}

	public String getStyleName() {
		return styleName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setFactoryPrice(String factoryPrice) {
		this.factoryPrice = factoryPrice;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsBuy(String isBuy) {
		this.isBuy = isBuy;
	}

	public void setIsNew(String isNew) {
		this.isNew = isNew;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	/**
	 * Lists all seven fields. The class has no equals or hashCode, so two instances with the same
	 * values are still distinct in collections.
	 */
	@Override
	public String toString() {
		return "CarBrandStyle [id=" + this.id + ", logo=" + this.logo
				+ ", styleName=" + this.styleName + ", factoryPrice="
				+ this.factoryPrice + ", createTime=" + this.createTime
				+ ", isNew=" + this.isNew + ", isBuy=" + this.isBuy + "]";
	}

}
