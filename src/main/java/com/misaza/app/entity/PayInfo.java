/*
 * A serializable record of payment figures and related text for one payment, plus a nested
 * BankResult. It gives value equality: equals and hashCode both use all eleven instance fields in
 * the same order, so two PayInfo objects with matching field values are equal and hash alike.
 * toString prints every field, nested result included. Amounts are strings throughout, so equality
 * and hashing compare text, not numeric value.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * 支付相关信息
 */
public class PayInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Every amount is text, so equals treats "5" and "5.00" as different even though they are the
	 * same number.
	 */
	private String userMoney;
	private String shouldPay;
	private String totalPay;
	private String chargePay;
	private String epursePayed;
	private String payed;
	private String shouldThirdPartyPay;
	private String info;
	/**
	 * The field is named union_info, but its accessors are getUnionInfo and setUnionInfo, so
	 * bean-based access sees a property named unionInfo while anything working by field name sees
	 * union_info.
	 */
	private String union_info;
	private String payType;
	/**
	 * Compared and hashed through BankResult's own equals and hashCode, so PayInfo equality
	 * depends on how that class defines them.
	 */
	private BankResult result;
	public PayInfo() {
		super();
	}
	
	
	/**
	 * getClass() is compared instead of instanceof, so a subclass instance is never equal to a
	 * plain PayInfo, even with identical fields.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PayInfo other = (PayInfo) obj;
		// Each field follows the same null-safe pattern: both null counts as a match, exactly one
		// null is a mismatch, otherwise String.equals decides. For example, chargePay null on one
		// side and "0" on the other returns false here.
		if (chargePay == null) {
			if (other.chargePay != null)
				return false;
		} else if (!chargePay.equals(other.chargePay))
			return false;
		if (epursePayed == null) {
			if (other.epursePayed != null)
				return false;
		} else if (!epursePayed.equals(other.epursePayed))
			return false;
		if (info == null) {
			if (other.info != null)
				return false;
		} else if (!info.equals(other.info))
			return false;
		if (payType == null) {
			if (other.payType != null)
				return false;
		} else if (!payType.equals(other.payType))
			return false;
		if (payed == null) {
			if (other.payed != null)
				return false;
		} else if (!payed.equals(other.payed))
			return false;
		// Here the comparison goes to BankResult.equals rather than String.equals.
		if (result == null) {
			if (other.result != null)
				return false;
		} else if (!result.equals(other.result))
			return false;
		if (shouldPay == null) {
			if (other.shouldPay != null)
				return false;
		} else if (!shouldPay.equals(other.shouldPay))
			return false;
		if (shouldThirdPartyPay == null) {
			if (other.shouldThirdPartyPay != null)
				return false;
		} else if (!shouldThirdPartyPay.equals(other.shouldThirdPartyPay))
			return false;
		if (totalPay == null) {
			if (other.totalPay != null)
				return false;
		} else if (!totalPay.equals(other.totalPay))
			return false;
		if (union_info == null) {
			if (other.union_info != null)
				return false;
		} else if (!union_info.equals(other.union_info))
			return false;
		if (userMoney == null) {
			if (other.userMoney != null)
				return false;
		} else if (!userMoney.equals(other.userMoney))
			return false;
		// Reached only after all eleven fields matched.
		return true;
	}


	public String getChargePay() {
		return chargePay;
	}

	public String getEpursePayed() {
		return epursePayed;
	}

	public String getInfo() {
		return info;
	}

	public String getPayType() {
		return payType;
	}

	public String getPayed() {
		return payed;
	}

	public BankResult getResult() {
		return result;
	}

	public String getShouldPay() {
		return shouldPay;
	}

	public String getShouldThirdPartyPay() {
		return shouldThirdPartyPay;
	}

	public String getTotalPay() {
		return totalPay;
	}

	public String getUnionInfo() {
		return union_info;
	}

	public String getUserMoney() {
		return userMoney;
	}

	/**
	 * Starts at 1 and, for each field in the same order as equals, multiplies by 31 and adds the
	 * field's hash, or 0 for null. After the first field the value is 31 + chargePay.hashCode();
	 * int overflow simply wraps, as Java arithmetic does.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((chargePay == null) ? 0 : chargePay.hashCode());
		result = prime * result
				+ ((epursePayed == null) ? 0 : epursePayed.hashCode());
		result = prime * result + ((info == null) ? 0 : info.hashCode());
		result = prime * result
				+ ((payType == null) ? 0 : payType.hashCode());
		result = prime * result + ((payed == null) ? 0 : payed.hashCode());
		// The local variable result shadows the field, so this.result is needed to reach the
		// BankResult field.
		result = prime * result
				+ ((this.result == null) ? 0 : this.result.hashCode());
		result = prime * result
				+ ((shouldPay == null) ? 0 : shouldPay.hashCode());
		result = prime * result
				+ ((shouldThirdPartyPay == null) ? 0 : shouldThirdPartyPay
						.hashCode());
		result = prime * result
				+ ((totalPay == null) ? 0 : totalPay.hashCode());
		result = prime * result
				+ ((union_info == null) ? 0 : union_info.hashCode());
		result = prime * result
				+ ((userMoney == null) ? 0 : userMoney.hashCode());
		return result;
	}

	public void setChargePay(String chargePay) {
		this.chargePay = chargePay;
	}

	public void setEpursePayed(String epursePayed) {
		this.epursePayed = epursePayed;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPayed(String payed) {
		this.payed = payed;
	}

	public void setResult(BankResult result) {
		this.result = result;
	}

	public void setShouldPay(String shouldPay) {
		this.shouldPay = shouldPay;
	}

	public void setShouldThirdPartyPay(String shouldThirdPartyPay) {
		this.shouldThirdPartyPay = shouldThirdPartyPay;
	}

	public void setTotalPay(String totalPay) {
		this.totalPay = totalPay;
	}

	public void setUnionInfo(String unionInfo) {
		this.union_info = unionInfo;
	}

	public void setUserMoney(String userMoney) {
		this.userMoney = userMoney;
	}

	/**
	 * Fields appear in declaration order, and the nested result is rendered through its own
	 * toString; null fields print as "null".
	 */
	@Override
	public String toString() {
		return "PayInfo [userMoney=" + userMoney + ", shouldPay=" + shouldPay
				+ ", totalPay=" + totalPay + ", chargePay=" + chargePay
				+ ", epursePayed=" + epursePayed + ", payed=" + payed
				+ ", shouldThirdPartyPay=" + shouldThirdPartyPay + ", info="
				+ info + ", union_info=" + union_info + ", payType=" + payType
				+ ", result=" + result + "]";
	}
}
