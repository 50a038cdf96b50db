/*
 * Holds an order's certificate with the time it takes effect and its status, both as a code and as
 * display text.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * An order's certificate and its state.
 */
public class OrderCertificateInfos implements Serializable {

	private static final long serialVersionUID = 1L;

	private String certificate;
	/**
	 * The only long field; its unit is not set in this class.
	 */
	private long certificateEffectiveTime;
	private String status;
	/**
	 * statusStr sits beside the status code; logic should use status and display should use
	 * statusStr.
	 */
	private String statusStr;

	public String getCertificate() {
		return certificate;
	}

	public long getCertificateEffectiveTime() {
		return certificateEffectiveTime;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusStr() {
		return statusStr;
	}
}
