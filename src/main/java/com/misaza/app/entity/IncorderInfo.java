package com.misaza.app.entity;

import java.io.Serializable;

/**
 * The insurance order links on the account screen.
 */
public class IncorderInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;
	private String giftUrl;

	public String getUrl() {
		return url;
	}

	public String getGiftUrl() {
		return giftUrl;
	}
}
