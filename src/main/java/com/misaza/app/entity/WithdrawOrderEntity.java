/*
 * Holds one order that can be picked for withdrawal: its type and order number, the brand, series
 * and model names and ids, a maker id, a colour, a creation time kept as text, and a selected
 * flag. Every field is a plain String or boolean with a getter and setter and no checks, so any
 * value, null included, is stored as given. equals and hashCode are built from the same twelve
 * fields, selected included, so two entries match only when all of them match.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * WithdrawOrderEntity
 * 
 * 周末提车提现前，提现的订单信息
 * 
 * 
 */
public class WithdrawOrderEntity implements Serializable {
	/**
	 * Fixed serial version, so serialized instances stay readable across builds as long as the
	 * field set stays compatible.
	 */
	private static final long serialVersionUID = -7044320730983946799L;
	
	/**
	 * 提现类型
	 */
	private String type;

	/**
	 * 提现的订单号
	 */
	private String orderNo;

	/**
	 * 品牌名字
	 */
	private String brandName;

	/**
	 * 车系名字
	 */
	private String styleName;
	
	/**
	 * 车型名字
	 */
	private String modelName;
	
	
	/**
	 * 订单创建时间
	 */
	private String createTime;
	
	
	/**
	 * 品牌id
	 */
	private String brandId;
	
	/**
	 * 车系id
	 */
	private String styleId;
	
	/**
	 * 车厂id
	 */
	private String firmBrandId;
	
	/**
	 * 车型id
	 */
	private String modelId;
	
	/**
	 * 车型颜色
	 */
	private String carColor;
	
	
	/**
	 * 是否选中
	 */
	private boolean selected;


	/**
	 * Compares the twelve fields one at a time and returns false at the first difference; a null
	 * field equals only a null field in the other object.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
		// WithdrawOrderEntity, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		WithdrawOrderEntity other = (WithdrawOrderEntity) obj;
		if (brandId == null) {
			if (other.brandId != null)
				return false;
		} else if (!brandId.equals(other.brandId))
			return false;
		if (brandName == null) {
			if (other.brandName != null)
				return false;
		} else if (!brandName.equals(other.brandName))
			return false;
		if (carColor == null) {
			if (other.carColor != null)
				return false;
		} else if (!carColor.equals(other.carColor))
			return false;
		if (createTime == null) {
			if (other.createTime != null)
				return false;
		} else if (!createTime.equals(other.createTime))
			return false;
		if (firmBrandId == null) {
			if (other.firmBrandId != null)
				return false;
		} else if (!firmBrandId.equals(other.firmBrandId))
			return false;
		if (modelId == null) {
			if (other.modelId != null)
				return false;
		} else if (!modelId.equals(other.modelId))
			return false;
		if (modelName == null) {
			if (other.modelName != null)
				return false;
		} else if (!modelName.equals(other.modelName))
			return false;
		if (orderNo == null) {
			if (other.orderNo != null)
				return false;
		} else if (!orderNo.equals(other.orderNo))
			return false;
		// selected takes part in equality, so toggling it on an entry already held in a HashSet or
		// used as a HashMap key leaves that entry filed under its old hash, and lookups can no
		// longer find it.
		if (selected != other.selected)
			return false;
		if (styleId == null) {
			if (other.styleId != null)
				return false;
		} else if (!styleId.equals(other.styleId))
			return false;
		if (styleName == null) {
			if (other.styleName != null)
				return false;
		} else if (!styleName.equals(other.styleName))
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		return true;
	}

	public String getBrandId() {
		return brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getCarColor() {
		return carColor;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getFirmBrandId() {
		return firmBrandId;
	}

	public String getModelId() {
		return modelId;
	}

	public String getModelName() {
		return modelName;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getStyleId() {
		return styleId;
	}

	public String getStyleName() {
		return styleName;
	}

	public String getType() {
		return type;
	}

	/**
	 * Folds the same fields, in the same order as equals, into a running value multiplied by 31 at
	 * each step, with a null field counting as 0; int arithmetic wraps on overflow, which does not
	 * matter for a hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((brandId == null) ? 0 : brandId.hashCode());
		result = prime * result
				+ ((brandName == null) ? 0 : brandName.hashCode());
		result = prime * result
				+ ((carColor == null) ? 0 : carColor.hashCode());
		result = prime * result
				+ ((createTime == null) ? 0 : createTime.hashCode());
		result = prime * result
				+ ((firmBrandId == null) ? 0 : firmBrandId.hashCode());
		result = prime * result + ((modelId == null) ? 0 : modelId.hashCode());
		result = prime * result
				+ ((modelName == null) ? 0 : modelName.hashCode());
		result = prime * result
				+ ((orderNo == null) ? 0 : orderNo.hashCode());
		// The boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode
		// returns.
		result = prime * result + (selected ? 1231 : 1237);
		result = prime * result + ((styleId == null) ? 0 : styleId.hashCode());
		result = prime * result
				+ ((styleName == null) ? 0 : styleName.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setCarColor(String carColor) {
		this.carColor = carColor;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setFirmBrandId(String firmBrandId) {
		this.firmBrandId = firmBrandId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * Changes what equals and hashCode return; see the note in equals before calling this on an
	 * entry stored in a hash-based collection.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setStyleId(String styleId) {
		this.styleId = styleId;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Prints every field; a null field appears as the text null and selected as true or false.
		return "WithdrawOrderEntity [type=" + type + ", orderNo=" + orderNo
				+ ", brandName=" + brandName + ", styleName=" + styleName
				+ ", modelName=" + modelName + ", createTime=" + createTime
				+ ", brandId=" + brandId + ", styleId=" + styleId
				+ ", firmBrandId=" + firmBrandId + ", modelId=" + modelId
				+ ", carColor=" + carColor + ", selected=" + selected + "]";
	}

}
