/*
 * Holds a bank payment result as eleven string fields: transaction and order identifiers, merchant
 * number, currency, amount, time, a signature with the plain data it covers, a note and a payment
 * URL. Values stay as text with no parsing or checks. equals, hashCode and toString all cover
 * every field, so the object works as a value in sets and maps while it is not mutated.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class BankResult implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * 交易号
	 */
	private String custTranId;
	
	/**
	 * 交易类别
	 */
	private String tranType;
	
	/**
	 * 商户号
	 */
	private String merchantNo;
	
	/**
	 * 流水号
	 */
	private String orderNo;
	
	/**
	 * 货币种别
	 */
	private String curCode;
	
	/**
	 * 订单金额
	 */
	private String orderAmount;
	
	/**
	 * 交易时间
	 */
	private String orderTime;
	
	/**
	 * 签名
	 */
	private String signature;
	
	/**
	 * 数字签名内明文数据
	 */
	private String mNormalData;
	
	/**
	 * 订单备注
	 */
	private String orderNote;
	
	/**
	 * 支付地址
	 */
	private String orderUrl;

	/**
	 * Compares all eleven fields null-safely in alphabetical order, returning false at the first
	 * mismatch. Because amounts are strings, orderAmount "10.0" and "10.00" make two results
	 * unequal even though they name the same sum. Comparing getClass means a result never equals
	 * an object of another class, subclasses included.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BankResult other = (BankResult) obj;
		if (curCode == null) {
			if (other.curCode != null)
				return false;
		} else if (!curCode.equals(other.curCode))
			return false;
		if (custTranId == null) {
			if (other.custTranId != null)
				return false;
		} else if (!custTranId.equals(other.custTranId))
			return false;
		if (mNormalData == null) {
			if (other.mNormalData != null)
				return false;
		} else if (!mNormalData.equals(other.mNormalData))
			return false;
		if (merchantNo == null) {
			if (other.merchantNo != null)
				return false;
		} else if (!merchantNo.equals(other.merchantNo))
			return false;
		if (orderAmount == null) {
			if (other.orderAmount != null)
				return false;
		} else if (!orderAmount.equals(other.orderAmount))
			return false;
		if (orderNo == null) {
			if (other.orderNo != null)
				return false;
		} else if (!orderNo.equals(other.orderNo))
			return false;
		if (orderNote == null) {
			if (other.orderNote != null)
				return false;
		} else if (!orderNote.equals(other.orderNote))
			return false;
		if (orderTime == null) {
			if (other.orderTime != null)
				return false;
		} else if (!orderTime.equals(other.orderTime))
			return false;
		if (orderUrl == null) {
			if (other.orderUrl != null)
				return false;
		} else if (!orderUrl.equals(other.orderUrl))
			return false;
		// The signature takes part in equality, so two results with the same order data but
		// different signatures compare unequal.
		if (signature == null) {
			if (other.signature != null)
				return false;
		} else if (!signature.equals(other.signature))
			return false;
		if (tranType == null) {
			if (other.tranType != null)
				return false;
		} else if (!tranType.equals(other.tranType))
			return false;
		return true;
	}

	public String getCurCode() {
		return curCode;
	}

	public String getCustTranId() {
		return custTranId;
	}

	public String getMerchantNo() {
		return merchantNo;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderNote() {
		return orderNote;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getOrderUrl() {
		return orderUrl;
	}

	public String getSignature() {
		return signature;
	}

	public String getTranType() {
		return tranType;
	}

	/**
	 * The accessors keep the lower-case m of the field name, giving getmNormalData and
	 * setmNormalData.
	 */
	public String getmNormalData() {
		return mNormalData;
	}

	/**
	 * Uses the same field order as equals; each step is 31 times the running value plus the field
	 * hash, or plus 0 for a null field, with int overflow wrapping.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((curCode == null) ? 0 : curCode.hashCode());
		result = prime * result + ((custTranId == null) ? 0 : custTranId.hashCode());
		result = prime * result + ((mNormalData == null) ? 0 : mNormalData.hashCode());
		result = prime * result + ((merchantNo == null) ? 0 : merchantNo.hashCode());
		result = prime * result + ((orderAmount == null) ? 0 : orderAmount.hashCode());
		result = prime * result + ((orderNo == null) ? 0 : orderNo.hashCode());
		result = prime * result + ((orderNote == null) ? 0 : orderNote.hashCode());
		result = prime * result + ((orderTime == null) ? 0 : orderTime.hashCode());
		result = prime * result + ((orderUrl == null) ? 0 : orderUrl.hashCode());
		result = prime * result + ((signature == null) ? 0 : signature.hashCode());
		result = prime * result + ((tranType == null) ? 0 : tranType.hashCode());
		return result;
	}

	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	public void setCustTranId(String custTranId) {
		this.custTranId = custTranId;
	}

	public void setMerchantNo(String merchantNo) {
		this.merchantNo = merchantNo;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderNote(String orderNote) {
		this.orderNote = orderNote;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setOrderUrl(String orderUrl) {
		this.orderUrl = orderUrl;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setTranType(String tranType) {
		this.tranType = tranType;
	}

	public void setmNormalData(String mNormalData) {
		this.mNormalData = mNormalData;
	}

	/**
	 * Lists fields in declaration order rather than the alphabetical order of equals, printing
	 * null fields as the word null; signature and mNormalData appear in full.
	 */
	@Override
	public String toString() {
		return "BankResult [custTranId=" + custTranId + ", tranType=" + tranType + ", merchantNo=" + merchantNo
				+ ", orderNo=" + orderNo + ", curCode=" + curCode + ", orderAmount=" + orderAmount + ", orderTime="
				+ orderTime + ", signature=" + signature + ", mNormalData=" + mNormalData + ", orderNote=" + orderNote
				+ ", orderUrl=" + orderUrl + "]";
	}
	
}
