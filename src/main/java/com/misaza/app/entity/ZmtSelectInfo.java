/*
 * Carries two lists of WeekDayBuyTime entries, one of selectable weekend pickup times and one of
 * selectable weekend types, with accessors plus equality and hashing over both lists.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * ZmtSelectInfo
 * 
 * 在线选车时间和类型
 * 
 */
public class ZmtSelectInfo  implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * 周末提车可选时间
	 */
	private List<WeekDayBuyTime> zmt_buy_time;

	/**
	 * 周末提车可选周末类型
	 */
	private List<WeekDayBuyTime> zmt_buy_type;

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ZmtSelectInfo other = (ZmtSelectInfo) obj;
		// List.equals is used, so the lists must have the same size and pairwise equal elements in
		// the same order; element equality is whatever WeekDayBuyTime defines.
		if (zmt_buy_time == null) {
			if (other.zmt_buy_time != null)
				return false;
		} else if (!zmt_buy_time.equals(other.zmt_buy_time))
			return false;
		if (zmt_buy_type == null) {
			if (other.zmt_buy_type != null)
				return false;
		} else if (!zmt_buy_type.equals(other.zmt_buy_type))
			return false;
		return true;
	}

	public List<WeekDayBuyTime> getZmt_buy_time() {
		return zmt_buy_time;
	}

	public List<WeekDayBuyTime> getZmt_buy_type() {
		return zmt_buy_type;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A list's hash depends on its current elements, so adding to or removing from a stored
		// list changes this object's hash.
		result = prime * result
				+ ((zmt_buy_time == null) ? 0 : zmt_buy_time.hashCode());
		result = prime * result
				+ ((zmt_buy_type == null) ? 0 : zmt_buy_type.hashCode());
		return result;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes to that list show
	 * through this object.
	 */
	public void setZmt_buy_time(List<WeekDayBuyTime> zmt_buy_time) {
		this.zmt_buy_time = zmt_buy_time;
	}

	public void setZmt_buy_type(List<WeekDayBuyTime> zmt_buy_type) {
		this.zmt_buy_type = zmt_buy_type;
	}

	@Override
	public String toString() {
		return "ZmtSelectInfo [zmt_buy_time=" + zmt_buy_time
				+ ", zmt_buy_type=" + zmt_buy_type + "]";
	}

}
