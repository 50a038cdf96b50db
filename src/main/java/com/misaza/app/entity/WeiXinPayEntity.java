package com.misaza.app.entity;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.Serializable;

/**
 * A WeChat payment: the request to send and the order's text.
 */
public class WeiXinPayEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String payType;
	private String json;
	private PayReq payReq;

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getJson() {
		return json;
	}

	public PayReq getPayReq() {
		return payReq;
	}

	public void setPayReq(PayReq payReq) {
		this.payReq = payReq;
	}
}
