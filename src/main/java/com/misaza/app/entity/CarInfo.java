/*
 * Pairs a GrabData record and a CheckJ record for one car. Equality and hashing are delegated to
 * each part's own equals and hashCode, and a null part equals only a null part.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * 车信息
 */
public class CarInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private GrabData csq;
	private CheckJ jcj;

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CarInfo other = (CarInfo) obj;
		if (this.csq == null) {
			if (other.csq != null)
				return false;
		} else if (!this.csq.equals(other.csq))
			return false;
		if (this.jcj == null) {
			if (other.jcj != null)
				return false;
		} else if (!this.jcj.equals(other.jcj))
			return false;
		return true;
	}

	public GrabData getCsq() {
		return this.csq;
	}

	public CheckJ getJcj() {
		return this.jcj;
	}

	/**
	 * Combines the two parts' hashes as 31*(31 + h(csq)) + h(jcj), using 0 for a null part, which
	 * matches the fields equals compares.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((this.csq == null) ? 0 : this.csq.hashCode());
		result = prime * result
				+ ((this.jcj == null) ? 0 : this.jcj.hashCode());
		return result;
	}

	public void setCsq(GrabData csq) {
		this.csq = csq;
	}

	public void setJcj(CheckJ jcj) {
		this.jcj = jcj;
	}

	@Override
	public String toString() {
		return "CarInfo [jcj=" + this.jcj + ", csq=" + this.csq
				+ "]";
	}

}
