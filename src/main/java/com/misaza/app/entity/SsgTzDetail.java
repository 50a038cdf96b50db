/*
 * Holds a seller's profile for display: name, avatar, phone, counts of activities and cars sold,
 * and a score. There is no equals, hashCode or toString, so instances compare by identity and
 * print with the Object default. The fixed serialVersionUID keeps serialized forms readable across
 * compatible changes.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class SsgTzDetail implements Serializable {
	private static final long serialVersionUID = -7044320730983946799L;
	private String name;// 销售姓名
	private String head;// 销售头像
	private String phone;// 车商电话
	/**
	 * The int counts default to 0 when never set, and the double score defaults to 0.0.
	 */
	private int activityNum;// 参与活动数
	private int sellNum;// 出售车辆数
	private double salerScore; // 销售经理评分

	public int getActivityNum() {
		return activityNum;
	}

	public String getHead() {
		return head;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public double getSalerScore() {
		return salerScore;
	}

	public int getSellNum() {
		return sellNum;
	}

	public void setActivityNum(int activityNum) {
		this.activityNum = activityNum;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSalerScore(double salerScore) {
		this.salerScore = salerScore;
	}

	public void setSellNum(int sellNum) {
		this.sellNum = sellNum;
	}

}
