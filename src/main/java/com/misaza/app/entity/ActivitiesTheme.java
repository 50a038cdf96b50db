/*
 * A serializable holder for a themed activity: a list of BottomIcon entries, an end time kept as
 * unparsed text, and a background image URL.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

public class ActivitiesTheme implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setDown is called; the getter returns the stored list reference itself.
	 */
	private List<BottomIcon> down;
	/*
	 * 活动最晚截止时间
	 */
	private String end_time;
	/*
	 * 活动主题背景图片的url
	 */
	private String top;

	public List<BottomIcon> getDown() {
		return down;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getTop() {
		return top;
	}

	public void setDown(List<BottomIcon> down) {
		this.down = down;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setTop(String top) {
		this.top = top;
	}

}
