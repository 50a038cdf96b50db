/*
 * A serializable row for one order in the list held by OrderListEntity, carrying prices, status
 * text, a link and a few int and long flags. It only stores values through plain getters and
 * setters. Prices are text and the numeric fields are primitives, so unset numbers read as 0
 * rather than null.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class OrderSimpleEntity  implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Prices are kept as raw text; no arithmetic or formatting happens here, so "10" and "10.00"
	 * stay distinct strings.
	 */
	private String basePrice ;//出厂指导价
	private String buttonContent;//显示按钮
	private String carName ;//车系
	private String factoryPrice ;//优惠价格
	/**
	 * As a primitive, an id never set reads as 0, which cannot be told apart from a real id of 0.
	 */
	private int id ;
	private String inviteBargainUrl;//砍价分享H5链接
	/**
	 * isMark and markLevel are plain ints with no range check; their values pass through
	 * unchanged.
	 */
	private int isMark;
	/**
	 * The unit of this long is not fixed by this class; callers must agree on it when setting and
	 * reading.
	 */
	private long leftTime;//剩余时间
	private int markLevel;
	private String modelName;
	private String orderNo;//订单编号
	private String orderStatusStr;//主状态文字
	/**
	 * An int code with no mapping here; unset it reads as 0.
	 */
	private int orderType;//订单类型
	private String redDes;//红包描述
	public  OrderSimpleEntity(){
		super();
	}
	/**
	 * Returns the fixed serialization version 1; changing serialVersionUID makes previously
	 * serialized instances fail to deserialize.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getBasePrice() {
		return basePrice;
	}
	public String getButtonContent() {
		return buttonContent;
	}
	public String getCarName() {
		return carName;
	}
	public String getFactoryPrice() {
		return factoryPrice;
	}
	public int getId() {
		return id;
	}
	public String getInviteBargainUrl() {
		return inviteBargainUrl;
	}
	public int getIsMark() {
		return isMark;
	}
	public long getLeftTime() {
		return leftTime;
	}
	public int getMarkLevel() {
		return markLevel;
	}
	public String getModelName() {
		return modelName;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getOrderStatusStr() {
		return orderStatusStr;
	}
	public int getOrderType() {
		return orderType;
	}
	public String getRedDes() {
		return redDes;
	}
	public void setBasePrice(String basePrice) {
		this.basePrice = basePrice;
	}
	public void setButtonContent(String buttonContent) {
		this.buttonContent = buttonContent;
	}
	public void setCarName(String carName) {
		this.carName = carName;
	}
	public void setFactoryPrice(String factoryPrice) {
		this.factoryPrice = factoryPrice;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setInviteBargainUrl(String inviteBargainUrl) {
		this.inviteBargainUrl = inviteBargainUrl;
	}
	public void setIsMark(int isMark) {
		this.isMark = isMark;
	}
	public void setLeftTime(long leftTime) {
		this.leftTime = leftTime;
	}
	public void setMarkLevel(int markLevel) {
		this.markLevel = markLevel;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setOrderStatusStr(String orderStatusStr) {
		this.orderStatusStr = orderStatusStr;
	}
	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
	public void setRedDes(String redDes) {
		this.redDes = redDes;
	}
}
