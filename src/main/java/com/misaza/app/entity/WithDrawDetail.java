/*
 * Holds a withdrawal's amount, apply time and card as strings, plus info, a list of RefundProcess
 * steps. The getter returns the stored list, so the steps keep the order held here.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A withdrawal: amount, time, card and its steps.
 */
public class WithDrawDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String amount;
	private String applyWithdrawCashTime;
	private String card;
	private List<RefundProcess> info;

	public String getAmount() {
		return amount;
	}

	public String getApplyWithdrawCashTime() {
		return applyWithdrawCashTime;
	}

	public String getCard() {
		return card;
	}

	public List<RefundProcess> getInfo() {
		return info;
	}
}
