package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A WeChat payment: the request to send and the order's text.
 */
public class WeiXinPayEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String payType;
	private String json;
	private com.tencent.mm.opensdk.modelpay.PayReq payReq;

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getJson() {
		return json;
	}

	public com.tencent.mm.opensdk.modelpay.PayReq getPayReq() {
		return payReq;
	}

	public void setPayReq(com.tencent.mm.opensdk.modelpay.PayReq payReq) {
		this.payReq = payReq;
	}
}
