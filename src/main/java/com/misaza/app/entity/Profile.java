/*
 * Groups text fields for a user name, phone, header, nickname and password flag with several
 * nested objects into one serializable bean with value-based equality. Equality and hashing reach
 * the nested objects through their own equals and hashCode, so a Profile compares by value only as
 * far as those types do. Serializing a Profile also writes every non-null nested object, which
 * throws NotSerializableException if one is of a type that does not implement Serializable.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class Profile implements Serializable {
	/**
	 * Fixed version id checked by Java serialization; changing it makes previously serialized
	 * profiles fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** 用户名 */
	private String userName;

	/** 手机 */
	private String phone;

	/** 用户头像 */
	private String userHeader;

	/** 是否设置过密码 */
	private String isHavePass;

	/** 昵称 */
	private String nickName;

	/** 红包 */
	private UserCount redpacket;

	private UserCount mcorder;

	private UserCount scorder;

	private YcInfo ycorder;

	private RefuelInfo jycorder;

	private IncorderInfo incorder;

	private IncorderInfo dyorder;

	/**
	 * Compares all twelve fields in turn and returns false at the first difference; the getClass
	 * check means an instance of a subclass never equals a Profile, even with the same field
	 * values.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Profile other = (Profile) obj;
		// Each field uses the same null-safe pattern: two nulls match, one null against a value
		// fails, otherwise the field's own equals decides.
		if (incorder == null) {
			if (other.incorder != null)
				return false;
		} else if (!incorder.equals(other.incorder))
			return false;
		if (isHavePass == null) {
			if (other.isHavePass != null)
				return false;
		} else if (!isHavePass.equals(other.isHavePass))
			return false;
		if (jycorder == null) {
			if (other.jycorder != null)
				return false;
		} else if (!jycorder.equals(other.jycorder))
			return false;
		if (mcorder == null) {
			if (other.mcorder != null)
				return false;
		} else if (!mcorder.equals(other.mcorder))
			return false;
		if (nickName == null) {
			if (other.nickName != null)
				return false;
		} else if (!nickName.equals(other.nickName))
			return false;
		if (phone == null) {
			if (other.phone != null)
				return false;
		} else if (!phone.equals(other.phone))
			return false;
		if (redpacket == null) {
			if (other.redpacket != null)
				return false;
		} else if (!redpacket.equals(other.redpacket))
			return false;
		if (scorder == null) {
			if (other.scorder != null)
				return false;
		} else if (!scorder.equals(other.scorder))
			return false;
		if (userHeader == null) {
			if (other.userHeader != null)
				return false;
		} else if (!userHeader.equals(other.userHeader))
			return false;
		if (userName == null) {
			if (other.userName != null)
				return false;
		} else if (!userName.equals(other.userName))
			return false;
		if (ycorder == null) {
			if (other.ycorder != null)
				return false;
		} else if (!ycorder.equals(other.ycorder))
			return false;
		// dyorder is compared here but left out of hashCode; that stays consistent because equal
		// profiles still hash alike, and profiles differing only in dyorder simply share a hash.
		if (dyorder == null) {
			if (other.dyorder != null)
				return false;
		} else if (!dyorder.equals(other.dyorder))
			return false;
		return true;
	}

	public IncorderInfo getDyorder() {
		return dyorder;
	}

	public IncorderInfo getIncorder() {
		return incorder;
	}

	/**
	 * Stored as a String rather than a boolean, so its values are whatever callers assign and
	 * equality is an exact text match, for example "1" differs from "true".
	 */
	public String getIsHavePass() {
		return isHavePass;
	}

	public RefuelInfo getJycorder() {
		return jycorder;
	}

	public UserCount getMcorder() {
		return mcorder;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPhone() {
		return phone;
	}

	public UserCount getRedpacket() {
		return redpacket;
	}

	public UserCount getScorder() {
		return scorder;
	}

	public String getUserHeader() {
		return userHeader;
	}

	public String getUserName() {
		return userName;
	}

	public YcInfo getYcorder() {
		return ycorder;
	}

	/**
	 * Folds eleven fields with the multiply-by-31-and-add scheme, a null field adding 0; with
	 * every field null the result is 1 multiplied by 31 eleven times, wrapping on int overflow.
	 * The order of the steps matters, so reordering them changes the results.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((incorder == null) ? 0 : incorder.hashCode());
		result = prime * result
				+ ((isHavePass == null) ? 0 : isHavePass.hashCode());
		result = prime * result
				+ ((jycorder == null) ? 0 : jycorder.hashCode());
		result = prime * result
				+ ((mcorder == null) ? 0 : mcorder.hashCode());
		result = prime * result
				+ ((nickName == null) ? 0 : nickName.hashCode());
		result = prime * result + ((phone == null) ? 0 : phone.hashCode());
		result = prime * result
				+ ((redpacket == null) ? 0 : redpacket.hashCode());
		result = prime * result
				+ ((scorder == null) ? 0 : scorder.hashCode());
		result = prime * result
				+ ((userHeader == null) ? 0 : userHeader.hashCode());
		result = prime * result
				+ ((userName == null) ? 0 : userName.hashCode());
		result = prime * result
				+ ((ycorder == null) ? 0 : ycorder.hashCode());
		return result;
	}

	public void setDyorder(IncorderInfo dyorder) {
		this.dyorder = dyorder;
	}

	public void setIncorder(IncorderInfo incorder) {
		this.incorder = incorder;
	}

	public void setIsHavePass(String isHavePass) {
		this.isHavePass = isHavePass;
	}

	public void setJycorder(RefuelInfo jycorder) {
		this.jycorder = jycorder;
	}

	public void setMcorder(UserCount mcorder) {
		this.mcorder = mcorder;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRedpacket(UserCount redpacket) {
		this.redpacket = redpacket;
	}

	public void setScorder(UserCount scorder) {
		this.scorder = scorder;
	}

	public void setUserHeader(String userHeader) {
		this.userHeader = userHeader;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setYcorder(YcInfo ycorder) {
		this.ycorder = ycorder;
	}

	/**
	 * Prints every field, including dyorder, in declaration order; nested objects appear through
	 * their own toString and null fields print as "null".
	 */
	@Override
	public String toString() {
		return "Profile [userName=" + userName + ", phone=" + phone
				+ ", userHeader=" + userHeader + ", isHavePass=" + isHavePass
				+ ", nickName=" + nickName + ", redpacket=" + redpacket
				+ ", mcorder=" + mcorder + ", scorder=" + scorder
				+ ", ycorder=" + ycorder + ", jycorder=" + jycorder
				+ ", incorder=" + incorder + ", dyorder=" + dyorder + "]";
	}
}
