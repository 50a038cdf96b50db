/*
 * Holds one red-packet record as a serializable bean of identifiers, amounts, long time values and
 * status values, with value-based equals, hashCode and toString. Equality covers every field, so
 * two records with the same id but a different status compare unequal; code that needs identity by
 * id must compare getId itself. Unset primitive fields stay 0, which equality cannot tell apart
 * from an explicitly stored 0.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * 红包实体类
 *
 */
public class RedEntity implements Serializable {
	/**
	 * Fixed version id checked by Java serialization; changing it makes previously serialized
	 * records fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * id
	 */
	private int id;
	/**
	 * 红包序号
	 */
	private String redSn;
	/**
	 * 订单号
	 */
	private String orderNo;
	/**
	 * 红包类型
	 */
	private int redType;
	/**
	 * 红包标题
	 */
	private String title;
	/**
	 * 面值
	 */
	private String price;
	/**
	 * 数量
	 */
	private int cNum;
	/**
	 * 用户id
	 */
	private int userId;
	/**
	 * 用户电话
	 */
	private String userTel;
	/**
	 * 领取时间
	 */
	private long drawTime;
	/**
	 * 使用时间
	 */
	private long usedTime;
	/**
	 * 有效开始时间
	 */
	private long startTime;
	/**
	 * 有效结束时间
	 */
	private long endTime;
	private long last;
	/**
	 * 来源
	 */
	private int redSource;
	/**
	 * 状态
	 */
	private int redStatus;
	/**
	 * 状态描述
	 */
	private String redStatusStr;
	/**
	 * 描述
	 */
	private String des;

	/**
	 * Walks all eighteen fields and returns false at the first mismatch; the getClass check keeps
	 * subclass instances from ever being equal to a RedEntity.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RedEntity other = (RedEntity) obj;
		// Primitive fields compare with != directly, while reference fields use the null-safe
		// pattern where two nulls match and one null fails.
		if (cNum != other.cNum)
			return false;
		if (des == null) {
			if (other.des != null)
				return false;
		} else if (!des.equals(other.des))
			return false;
		if (drawTime != other.drawTime)
			return false;
		if (endTime != other.endTime)
			return false;
		if (id != other.id)
			return false;
		if (last != other.last)
			return false;
		if (orderNo == null) {
			if (other.orderNo != null)
				return false;
		} else if (!orderNo.equals(other.orderNo))
			return false;
		// price is text, so "1.0" and "1.00" count as different even though they are numerically
		// equal.
		if (price == null) {
			if (other.price != null)
				return false;
		} else if (!price.equals(other.price))
			return false;
		if (redSn == null) {
			if (other.redSn != null)
				return false;
		} else if (!redSn.equals(other.redSn))
			return false;
		if (redSource != other.redSource)
			return false;
		// Both the numeric status and its text are checked, so two records with the same redStatus
		// but different redStatusStr are unequal.
		if (redStatus != other.redStatus)
			return false;
		if (redStatusStr == null) {
			if (other.redStatusStr != null)
				return false;
		} else if (!redStatusStr.equals(other.redStatusStr))
			return false;
		if (redType != other.redType)
			return false;
		if (startTime != other.startTime)
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		if (usedTime != other.usedTime)
			return false;
		if (userId != other.userId)
			return false;
		if (userTel == null) {
			if (other.userTel != null)
				return false;
		} else if (!userTel.equals(other.userTel))
			return false;
		return true;
	}

	public String getDes() {
		return des;
	}

	/**
	 * @return the drawTime
	 */
	public long getDrawTime() {
		return drawTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public int getId() {
		return id;
	}

	public long getLast() {
		return last;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getPrice() {
		return price;
	}

	public String getRedSn() {
		return redSn;
	}

	public int getRedSource() {
		return redSource;
	}

	/**
	 * @return the redStatus
	 */
	public int getRedStatus() {
		return redStatus;
	}

	/**
	 * @return the redStatusStr
	 */
	public String getRedStatusStr() {
		return redStatusStr;
	}

	public int getRedType() {
		return redType;
	}

	public long getStartTime() {
		return startTime;
	}

	public String getTitle() {
		return title;
	}

	public long getUsedTime() {
		return usedTime;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserTel() {
		return userTel;
	}

	/**
	 * The accessor name getcNum keeps the field's lowercase first letter, so bean introspection
	 * reports the property as cNum.
	 */
	public int getcNum() {
		return cNum;
	}

	/**
	 * Combines the same eighteen fields as equals with the 31-multiply-and-add scheme, keeping
	 * equal records on equal hashes; a null reference field adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Int fields need no folding: cNum is added as is, so cNum 3 makes the running value 31 ×
		// 1 + 3 = 34.
		result = prime * result + cNum;
		result = prime * result + ((des == null) ? 0 : des.hashCode());
		// Each long is folded to an int by XOR-ing its high 32 bits into its low 32, as
		// Long.hashCode does; for drawTime 4294967297 both halves are 1, so it contributes 0,
		// while drawTime 5 contributes 5.
		result = prime * result + (int) (drawTime ^ (drawTime >>> 32));
		result = prime * result + (int) (endTime ^ (endTime >>> 32));
		result = prime * result + id;
		result = prime * result + (int) (last ^ (last >>> 32));
		result = prime * result
				+ ((orderNo == null) ? 0 : orderNo.hashCode());
		result = prime * result + ((price == null) ? 0 : price.hashCode());
		result = prime * result + ((redSn == null) ? 0 : redSn.hashCode());
		result = prime * result + redSource;
		result = prime * result + redStatus;
		result = prime * result
				+ ((redStatusStr == null) ? 0 : redStatusStr.hashCode());
		result = prime * result + redType;
		result = prime * result + (int) (startTime ^ (startTime >>> 32));
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		result = prime * result + (int) (usedTime ^ (usedTime >>> 32));
		result = prime * result + userId;
		result = prime * result + ((userTel == null) ? 0 : userTel.hashCode());
		return result;
	}

	public void setDes(String des) {
		this.des = des;
	}

	/**
	 * @param drawTime
	 *            the drawTime to set
	 */
	public void setDrawTime(long drawTime) {
		this.drawTime = drawTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLast(long last) {
		this.last = last;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRedSn(String redSn) {
		this.redSn = redSn;
	}

	public void setRedSource(int redSource) {
		this.redSource = redSource;
	}

	/**
	 * @param redStatus
	 *            the redStatus to set
	 */
	public void setRedStatus(int redStatus) {
		this.redStatus = redStatus;
	}

	/**
	 * @param redStatusStr
	 *            the redStatusStr to set
	 */
	public void setRedStatusStr(String redStatusStr) {
		this.redStatusStr = redStatusStr;
	}

	public void setRedType(int redType) {
		this.redType = redType;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUsedTime(long usedTime) {
		this.usedTime = usedTime;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}

	public void setcNum(int cNum) {
		this.cNum = cNum;
	}

	/**
	 * Lists every field in declaration order, with null reference fields printed as "null".
	 */
	@Override
	public String toString() {
		return "RebEntity [id=" + id + ", redSn=" + redSn + ", orderNo="
				+ orderNo + ", redType=" + redType + ", title=" + title
				+ ", price=" + price + ", cNum=" + cNum + ", userId=" + userId
				+ ", userTel=" + userTel + ", drawTime=" + drawTime
				+ ", usedTime=" + usedTime + ", startTime=" + startTime
				+ ", endTime=" + endTime + ", last=" + last + ", redSource="
				+ redSource + ", redStatus=" + redStatus + ", redStatusStr="
				+ redStatusStr + ", des=" + des + "]";
	}
}
