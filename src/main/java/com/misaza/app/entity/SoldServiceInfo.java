/*
 * Holds two string values, maintenance and beauty, as a serializable value object whose equality
 * depends on both. equals and hashCode read the same two fields, so two instances with matching
 * strings, or both null, compare equal and hash alike, which lets them serve as map keys or set
 * members.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class SoldServiceInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String maintenance;
	private String beauty;

	/**
	 * A null field matches only null. The class must match exactly, so an instance of a subclass
	 * never equals a SoldServiceInfo.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		SoldServiceInfo other = (SoldServiceInfo) obj;
		if (beauty == null) {
			if (other.beauty != null) {
				return false;
			}
		} else if (!beauty.equals(other.beauty)) {
			return false;
		}
		if (maintenance == null) {
			if (other.maintenance != null) {
				return false;
			}
		} else if (!maintenance.equals(other.maintenance)) {
			return false;
		}
		return true;
	}

	public String getBeauty() {
		return beauty;
	}

	public String getMaintenance() {
		return maintenance;
	}

	/**
	 * A null field adds 0. With both fields null the result is 31*1+0 = 31, then 31*31+0 = 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((beauty == null) ? 0 : beauty.hashCode());
		result = prime * result
				+ ((maintenance == null) ? 0 : maintenance.hashCode());
		return result;
	}

	public void setBeauty(String beauty) {
		this.beauty = beauty;
	}

	public void setMaintenance(String maintenance) {
		this.maintenance = maintenance;
	}

	@Override
	public String toString() {
		return "SoldServiceInfo [maintenance=" + maintenance + ", beauty="
				+ beauty + "]";
	}

}
