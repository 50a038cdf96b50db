/*
 * Holds nine string fields: cityId, zone, modelId, modelName, regDate, mile, mobile, level and
 * price. equals and hashCode use all nine fields in the same order, so equal objects always share
 * a hash. Every value, including price and mile, stays a String and is compared as text, so "10"
 * and "10.0" count as different. Serialization uses a fixed serialVersionUID.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class UsedCarConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cityId;
	private String level;
	private String mile;
	private String modelName;
	private String modelId;
	private String mobile;
	private String regDate;
	private String price;
	private String zone;

	/**
	 * Each check uses a conditional expression. When this field is null, the test is whether the
	 * other's field is non-null; otherwise it calls String.equals. So null matches only null, and
	 * the first differing field returns false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UsedCarConfig other = (UsedCarConfig) obj;
		if (cityId == null ? other.cityId != null
				: !cityId.equals(other.cityId)) {
			return false;
		}
		if (zone == null ? other.zone != null : !zone.equals(other.zone)) {
			return false;
		}
		if (modelId == null ? other.modelId != null
				: !modelId.equals(other.modelId)) {
			return false;
		}
		if (regDate == null ? other.regDate != null
				: !regDate.equals(other.regDate)) {
			return false;
		}
		if (mile == null ? other.mile != null : !mile.equals(other.mile)) {
			return false;
		}
		if (mobile == null ? other.mobile != null
				: !mobile.equals(other.mobile)) {
			return false;
		}
		if (modelName == null ? other.modelName != null
				: !modelName.equals(other.modelName)) {
			return false;
		}
		if (level == null ? other.level != null
				: !level.equals(other.level)) {
			return false;
		}
		if (price == null ? other.price != null
				: !price.equals(other.price)) {
			return false;
		}
		return true;
	}

	/**
	 * Starts at 17 rather than 1. With only cityId set to "a" (hash 97), the first step gives
	 * 31*17+97 = 624. Each of the eight null fields then multiplies the result by 31, and int
	 * overflow simply wraps.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + (cityId == null ? 0 : cityId.hashCode());
		result = 31 * result + (zone == null ? 0 : zone.hashCode());
		result = 31 * result + (modelId == null ? 0 : modelId.hashCode());
		result = 31 * result + (regDate == null ? 0 : regDate.hashCode());
		result = 31 * result + (mile == null ? 0 : mile.hashCode());
		result = 31 * result + (mobile == null ? 0 : mobile.hashCode());
		result = 31 * result + (modelName == null ? 0 : modelName.hashCode());
		result = 31 * result + (level == null ? 0 : level.hashCode());
		result = 31 * result + (price == null ? 0 : price.hashCode());
		return result;
	}

	public String getCityId() {
		return cityId;
	}

	public String getLevel() {
		return level;
	}

	public String getMile() {
		return mile;
	}

	public String getMobile() {
		return mobile;
	}

	public String getModelId() {
		return modelId;
	}

	public String getModelName() {
		return modelName;
	}

	public String getPrice() {
		return price;
	}

	public String getRegDate() {
		return regDate;
	}

	public String getZone() {
		return zone;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setMile(String mile) {
		this.mile = mile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	/**
	 * The parameter is named model_name, but it sets modelName, the same field that getModelName
	 * reads.
	 */
	public void setModelName(String model_name) {
		this.modelName = model_name;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

}
