/*
 * Serializable result holding an applyId and an sk string, compared by value on both fields.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * mapping with add_apply response.
 */
public class AddAplyResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String applyId;
	private String sk;

	/**
	 * Both fields are compared null-safely, and the classes must match exactly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AddAplyResponse other = (AddAplyResponse) obj;
		if (applyId == null) {
			if (other.applyId != null)
				return false;
		} else if (!applyId.equals(other.applyId))
			return false;
		if (sk == null) {
			if (other.sk != null)
				return false;
		} else if (!sk.equals(other.sk))
			return false;
		return true;
	}

	public String getApplyId() {
		return applyId;
	}

	public String getSk() {
		return sk;
	}

	/**
	 * Starts at 1 and folds in applyId, then sk, with multiplier 31; with both fields null it
	 * yields 31, then 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((applyId == null) ? 0 : applyId.hashCode());
		result = prime * result + ((sk == null) ? 0 : sk.hashCode());
		return result;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public void setSk(String sk) {
		this.sk = sk;
	}

	/**
	 * The text includes the sk value as it stands.
	 */
	@Override
	public String toString() {
		return "AddAplyResponse [applyId=" + applyId + ", sk=" + sk + "]";
	}

}
