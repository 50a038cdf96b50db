/*
 * Holds one past search text together with the user id it belongs to, so the history can be kept
 * apart for each user.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A search keyword the user typed before.
 */
public class HistoryRecordEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;
	/**
	 * The user id goes with each entry, so entries can be filtered per user.
	 */
	private String userid;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
