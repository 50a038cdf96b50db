/*
 * Wraps a page of RedEntity rows together with total and offset values, comparing, hashing and
 * printing by all three fields. Rows match through List.equals, so two pages are equal only when
 * their lists hold equal elements in the same order.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

public class RedListEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private int total;
	private int offset;
	private List<RedEntity> rows;
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RedListEntity other = (RedListEntity) obj;
		if (offset != other.offset)
			return false;
		if (rows == null) {
			if (other.rows != null)
				return false;
		} else if (!rows.equals(other.rows))
			return false;
		if (total != other.total)
			return false;
		return true;
	}

	public int getOffset() {
		return offset;
	}

	/**
	 * Returns the held list itself rather than a copy, so caller changes to it show up in this
	 * object, including in later hashCode results.
	 */
	public List<RedEntity> getRows() {
		return rows;
	}

	public int getTotal() {
		return total;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + offset;
		result = prime * result + ((rows == null) ? 0 : rows.hashCode());
		result = prime * result + total;
		return result;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setRows(List<RedEntity> rows) {
		this.rows = rows;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	@Override
	public String toString() {
		return "RedListEntity [total=" + total + ", offset=" + offset
				+ ", rows=" + rows + "]";
	}
	
}
