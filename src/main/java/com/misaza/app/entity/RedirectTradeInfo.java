package com.misaza.app.entity;

import java.io.Serializable;

/**
 * Where a payment page sends the buyer back to.
 */
public class RedirectTradeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}
}
