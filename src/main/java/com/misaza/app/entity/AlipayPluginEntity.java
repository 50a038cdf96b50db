/*
 * Bundles a payment's numeric ID, PayInfo, raw JSON string, pay type and RedirectTradeInfo into
 * one serializable value, compared and hashed across all five fields.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class AlipayPluginEntity implements Serializable{

	private static final long serialVersionUID = 1L;
	private int payId;
	
	private PayInfo payInfo;
	
	private String json;
	
	private String payType;
	
	private RedirectTradeInfo redirect_trade_info;

	/**
	 * payId is compared by value; the two object fields defer to PayInfo.equals and
	 * RedirectTradeInfo.equals, so this check is only as strict as those. Strings and objects are
	 * null-safe, matching only when both are null or equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AlipayPluginEntity other = (AlipayPluginEntity) obj;
		if (json == null) {
			if (other.json != null)
				return false;
		} else if (!json.equals(other.json))
			return false;
		if (payId != other.payId)
			return false;
		if (payInfo == null) {
			if (other.payInfo != null)
				return false;
		} else if (!payInfo.equals(other.payInfo))
			return false;
		if (payType == null) {
			if (other.payType != null)
				return false;
		} else if (!payType.equals(other.payType))
			return false;
		if (redirect_trade_info == null) {
			if (other.redirect_trade_info != null)
				return false;
		} else if (!redirect_trade_info.equals(other.redirect_trade_info))
			return false;
		return true;
	}

	public String getJson() {
		return json;
	}

	public int getPayId() {
		return payId;
	}

	public PayInfo getPayInfo() {
		return payInfo;
	}

	public String getPayType() {
		return payType;
	}

	public RedirectTradeInfo getRedirectTradeInfo() {
		return redirect_trade_info;
	}

	/**
	 * With every object field null and payId 5, the running value goes 1, 31, 966, 29946, 928326,
	 * 28778106; payId is added as is, so a negative ID lowers the hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((json == null) ? 0 : json.hashCode());
		result = prime * result + payId;
		result = prime * result + ((payInfo == null) ? 0 : payInfo.hashCode());
		result = prime * result + ((payType == null) ? 0 : payType.hashCode());
		result = prime * result + ((redirect_trade_info == null) ? 0 : redirect_trade_info.hashCode());
		return result;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public void setPayId(int payId) {
		this.payId = payId;
	}

	public void setPayInfo(PayInfo payInfo) {
		this.payInfo = payInfo;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	/**
	 * Writes the field that getRedirectTradeInfo reads and that equals, hashCode and toString
	 * include.
	 */
	public void setRredirectTradeInfo(RedirectTradeInfo redirect_trade_info) {
		this.redirect_trade_info = redirect_trade_info;
	}

	@Override
	public String toString() {
		return "AlipayPluginEntity [payId=" + payId + ", payInfo=" + payInfo + ", json=" + json + ", payType=" + payType
				+ ", redirect_trade_info=" + redirect_trade_info + "]";
	}
	
	
	
}
