/*
 * A serializable holder for a mobile-web payment: a raw JSON string, a payment id, a URL and a
 * nested RedirectTradeInfo, set and read through plain accessors with no checks. The redirect
 * field is stored under the name redirect_trade_info but reached through camel-case getter and
 * setter names.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * 第三方手机网页支付充值Entity
 */
public class PayWapEntity implements Serializable{
	private static final long serialVersionUID = 1L;
	private String json;
	/**
	 * A primitive int, so an unset payId reads as 0.
	 */
	private int payId;
	private RedirectTradeInfo redirect_trade_info;
	private String url;
	
	public String getJson() {
		return json;
	}

	public int getPayId() {
		return payId;
	}

	public RedirectTradeInfo getRedirectTradeInfo() {
		return redirect_trade_info;
	}

	public String getUrl() {
		return url;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public void setPayId(int payId) {
		this.payId = payId;
	}

	public void setRredirectTradeInfo(RedirectTradeInfo redirect_trade_info) {
		this.redirect_trade_info = redirect_trade_info;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
