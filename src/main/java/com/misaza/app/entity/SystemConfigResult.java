/*
 * Groups five configuration lists: three of ServerConstConfig and two of WeekDayBuyTime. The
 * accessor names repeat the underscored field names, for example getSsg_order_time. equals and
 * hashCode both cover all five lists and delegate to List.equals and List.hashCode. Two results
 * are therefore equal only when every list holds equal elements in the same order, which makes the
 * element classes' own equals and hashCode part of this class's contract. Lists are stored and
 * returned by reference, so changing one after the object is used as a map key changes its hash.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

public class SystemConfigResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<ServerConstConfig> ssg_order_style;
	private List<ServerConstConfig> ssg_order_time;
	private List<ServerConstConfig> ssg_cancel_reason;

	private List<WeekDayBuyTime> zmt_buy_time;
	private List<WeekDayBuyTime> zmt_buy_type;

	/**
	 * Fields are compared in a fixed order: cancel reason, order style, order time, buy time, buy
	 * type. The first mismatch returns false. A null list equals only another null list, never an
	 * empty one.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		SystemConfigResult other = (SystemConfigResult) obj;
		if (ssg_cancel_reason == null) {
			if (other.ssg_cancel_reason != null) {
				return false;
			}
		} else if (!ssg_cancel_reason.equals(other.ssg_cancel_reason)) {
			return false;
		}
		if (ssg_order_style == null) {
			if (other.ssg_order_style != null) {
				return false;
			}
		} else if (!ssg_order_style.equals(other.ssg_order_style)) {
			return false;
		}
		if (ssg_order_time == null) {
			if (other.ssg_order_time != null) {
				return false;
			}
		} else if (!ssg_order_time.equals(other.ssg_order_time)) {
			return false;
		}
		if (zmt_buy_time == null) {
			if (other.zmt_buy_time != null) {
				return false;
			}
		} else if (!zmt_buy_time.equals(other.zmt_buy_time)) {
			return false;
		}
		if (zmt_buy_type == null) {
			if (other.zmt_buy_type != null) {
				return false;
			}
		} else if (!zmt_buy_type.equals(other.zmt_buy_type)) {
			return false;
		}
		return true;
	}

	public List<ServerConstConfig> getSsg_cancel_reason() {
		return ssg_cancel_reason;
	}

	public List<ServerConstConfig> getSsg_order_style() {
		return ssg_order_style;
	}

	public List<ServerConstConfig> getSsg_order_time() {
		return ssg_order_time;
	}

	public List<WeekDayBuyTime> getZmt_buy_time() {
		return zmt_buy_time;
	}

	public List<WeekDayBuyTime> getZmt_buy_type() {
		return zmt_buy_type;
	}

	/**
	 * Uses the same five fields as equals, so equal objects hash alike. A null list adds 0, while
	 * an empty list adds 1, which is the hash of an empty List.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((ssg_cancel_reason == null) ? 0 : ssg_cancel_reason.hashCode());
		result = prime * result
				+ ((ssg_order_style == null) ? 0 : ssg_order_style.hashCode());
		result = prime * result
				+ ((ssg_order_time == null) ? 0 : ssg_order_time.hashCode());
		result = prime * result
				+ ((zmt_buy_time == null) ? 0 : zmt_buy_time.hashCode());
		result = prime * result
				+ ((zmt_buy_type == null) ? 0 : zmt_buy_type.hashCode());
		return result;
	}

	public void setSsg_cancel_reason(
			List<ServerConstConfig> ssg_cancel_reason) {
		this.ssg_cancel_reason = ssg_cancel_reason;
	}

	public void setSsg_order_style(List<ServerConstConfig> ssg_order_style) {
		this.ssg_order_style = ssg_order_style;
	}

	public void setSsg_order_time(List<ServerConstConfig> ssg_order_time) {
		this.ssg_order_time = ssg_order_time;
	}

	public void setZmt_buy_time(List<WeekDayBuyTime> zmt_buy_time) {
		this.zmt_buy_time = zmt_buy_time;
	}

	public void setZmt_buy_type(List<WeekDayBuyTime> zmt_buy_type) {
		this.zmt_buy_type = zmt_buy_type;
	}

	@Override
	public String toString() {
		return "SystemConfigResult [ssg_order_style=" + ssg_order_style
				+ ", ssg_order_time="
				+ ssg_order_time + ", ssg_cancel_reason=" + ssg_cancel_reason
				+ ", zmt_buy_time=" + zmt_buy_time + ", zmt_buy_type=" + zmt_buy_type + "]";
	}

}
