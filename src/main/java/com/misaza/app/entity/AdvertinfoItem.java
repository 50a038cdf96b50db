/*
 * Holds one merchant advertisement as seven text fields: ID, name, display time, start and end
 * times, image path and link. equals and hashCode read the same seven fields, so items with equal
 * fields compare equal and land in the same hash bucket. That lets them serve as set members or
 * map keys, as long as no setter runs while they are stored.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * 描述：商家广告实体类
 * */
public class AdvertinfoItem implements Serializable{

	/**
	 * Fixed version ID; changing it makes previously serialized items fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 广告ID
	 */
	private String  advert_id;
	
	/**
	 *广告名称
	 */
	private String adName;
	
	/**
	 * 广告显示时间
	 */
	private String  stayTime;
	
	/**
	 * 开始时间
	 */
	private String  beginTime;
	
	/**
	 *结束时间 
	 */
	private String endTime;
	
	/**
	 * 广告图片路径
	 */
	private String adImgUrl;
	
	/**
	 * 广告链接
	 */
	private String adInfoUrl;
	
	/**
	 * Compares all seven fields as strings, each null-safe: a null field matches only another
	 * null, so an item with adName null never equals one with adName set. Times are compared as
	 * text, so stayTime "10" and "010" make two items unequal. Comparing getClass rather than
	 * using instanceof means a subclass instance never equals an AdvertinfoItem.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AdvertinfoItem other = (AdvertinfoItem) obj;
		if (adImgUrl == null) {
			if (other.adImgUrl != null)
				return false;
		} else if (!adImgUrl.equals(other.adImgUrl))
			return false;
		if (adInfoUrl == null) {
			if (other.adInfoUrl != null)
				return false;
		} else if (!adInfoUrl.equals(other.adInfoUrl))
			return false;
		if (adName == null) {
			if (other.adName != null)
				return false;
		} else if (!adName.equals(other.adName))
			return false;
		if (advert_id == null) {
			if (other.advert_id != null)
				return false;
		} else if (!advert_id.equals(other.advert_id))
			return false;
		if (beginTime == null) {
			if (other.beginTime != null)
				return false;
		} else if (!beginTime.equals(other.beginTime))
			return false;
		if (endTime == null) {
			if (other.endTime != null)
				return false;
		} else if (!endTime.equals(other.endTime))
			return false;
		if (stayTime == null) {
			if (other.stayTime != null)
				return false;
		} else if (!stayTime.equals(other.stayTime))
			return false;
		return true;
	}

	public String getAdImgUrl() {
		return adImgUrl;
	}

	public String getAdInfoUrl() {
		return adInfoUrl;
	}

	public String getAdName() {
		return adName;
	}

	public String getAdvert_id() {
		return advert_id;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getStayTime() {
		return stayTime;
	}

	/**
	 * Folds the seven fields in the same order equals checks them, multiplying the running value
	 * by 31 before adding each field's hash, with a null field adding 0. int overflow wraps
	 * silently, which does no harm to hashing.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((adImgUrl == null) ? 0 : adImgUrl.hashCode());
		result = prime * result + ((adInfoUrl == null) ? 0 : adInfoUrl.hashCode());
		result = prime * result + ((adName == null) ? 0 : adName.hashCode());
		result = prime * result + ((advert_id == null) ? 0 : advert_id.hashCode());
		result = prime * result + ((beginTime == null) ? 0 : beginTime.hashCode());
		result = prime * result + ((endTime == null) ? 0 : endTime.hashCode());
		result = prime * result + ((stayTime == null) ? 0 : stayTime.hashCode());
		return result;
	}

	public void setAdImgUrl(String adImgUrl) {
		this.adImgUrl = adImgUrl;
	}

	public void setAdInfoUrl(String adInfoUrl) {
		this.adInfoUrl = adInfoUrl;
	}

	public void setAdName(String adName) {
		this.adName = adName;
	}

	public void setAdvert_id(String advert_id) {
		this.advert_id = advert_id;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setStayTime(String stayTime) {
		this.stayTime = stayTime;
	}

	@Override
	public String toString() {
		return "AdvertinfoItem [advert_id=" + advert_id + ", adName=" + adName + ", stayTime=" + stayTime
				+ ", beginTime=" + beginTime + ", endTime=" + endTime + ", adImgUrl=" + adImgUrl + ", adInfoUrl="
				+ adInfoUrl + "]";
	}
	
	
	
}
