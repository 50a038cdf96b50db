/*
 * Base for the bus, drive and walk plans, holding the three display strings that each subclass
 * constructor fills: formatted distance, formatted duration and a one-line route summary.
 * Subclasses read and write these fields directly.
 */
package com.misaza.app.bean;

import java.io.Serializable;

/**
 * 路线方案基类
 * 
 */
public class LSPathPlan implements Serializable {

	private static final long serialVersionUID = -6958418962216248505L;
	protected String distanceStr;
	protected String durationStr;
	protected String plan;

	public String getDistanceStr() {
		return distanceStr;
	}

	public String getDurationStr() {
		return durationStr;
	}

	public String getPlan() {
		return plan;
	}

	public void setDistanceStr(String distanceStr) {
		this.distanceStr = distanceStr;
	}

	public void setDurationStr(String durationStr) {
		this.durationStr = durationStr;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

}
