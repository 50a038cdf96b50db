/*
 * Holds a refund's amount and type as strings, its time as a long, and its steps as a list of
 * RefundProcess.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A refund: amount, time, kind and its steps.
 */
public class RefundDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String amount;
	/**
	 * A long that defaults to 0 when it is not set.
	 */
	private long refundTime;
	private String refundType;
	/**
	 * The steps list is returned as it is stored and may be null.
	 */
	private List<RefundProcess> info;

	public String getAmount() {
		return amount;
	}

	public long getRefundTime() {
		return refundTime;
	}

	public String getRefundType() {
		return refundType;
	}

	public List<RefundProcess> getInfo() {
		return info;
	}
}
