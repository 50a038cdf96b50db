/*
 * Carries two lists of WeekDayBuyTimeSH code-and-name pairs, ssg_order_time and ssg_order_style.
 * The getters return the stored lists themselves, which are null on a bare instance.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The buy times and styles a requirement can take.
 */
public class SHCompleteInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<WeekDayBuyTimeSH> ssg_order_time;
	private List<WeekDayBuyTimeSH> ssg_order_style;

	public List<WeekDayBuyTimeSH> getSsg_order_time() {
		return ssg_order_time;
	}

	public List<WeekDayBuyTimeSH> getSsg_order_style() {
		return ssg_order_style;
	}
}
