/*
 * Gathers a signed order's parts into one object: nested CompleteInfo, Evaluate, BuyCarInfo,
 * NoticeInfo and SignedCarStyle objects, a list of ApplyAddress, the ints perfectInfo and
 * evalEnable, and perfectInfoTitle. The getters return the nested objects themselves. A part that
 * is absent reads as null, so callers must check it before use.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A signed order's details.
 */
public class SignedDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private int perfectInfo;
	private String perfectInfoTitle;
	private CompleteInfo perfInfo;
	private Evaluate evaluate;
	private BuyCarInfo buyCarInfo;
	private NoticeInfo notice;
	private List<ApplyAddress> applyAddress;
	private int evalEnable;
	private SignedCarStyle carStyle;

	public int getPerfectInfo() {
		return perfectInfo;
	}

	public String getPerfectInfoTitle() {
		return perfectInfoTitle;
	}

	public CompleteInfo getPerfInfo() {
		return perfInfo;
	}

	public Evaluate getEvaluate() {
		return evaluate;
	}

	public BuyCarInfo getBuyCarInfo() {
		return buyCarInfo;
	}

	public NoticeInfo getNotice() {
		return notice;
	}

	public List<ApplyAddress> getApplyAddress() {
		return applyAddress;
	}

	public int getEvalEnable() {
		return evalEnable;
	}

	public SignedCarStyle getCarStyle() {
		return carStyle;
	}
}
