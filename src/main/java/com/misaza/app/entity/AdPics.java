/*
 * A serializable bean of four String fields with value-based equals and hashCode, so equal
 * instances behave as the same key in hash-based collections.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class AdPics implements Serializable {

	private static final long serialVersionUID = 1L;

	private String logo;		
	private String gaojia;	
	private String butie;	
	private String fangbian;

	/**
	 * Two objects are equal only when they are the exact same class and each of the four fields is
	 * either null in both or equal by String.equals; a subclass instance never equals an AdPics.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AdPics other = (AdPics) obj;
		if (butie == null) {
			if (other.butie != null)
				return false;
		} else if (!butie.equals(other.butie))
			return false;
		if (fangbian == null) {
			if (other.fangbian != null)
				return false;
		} else if (!fangbian.equals(other.fangbian))
			return false;
		if (gaojia == null) {
			if (other.gaojia != null)
				return false;
		} else if (!gaojia.equals(other.gaojia))
			return false;
		if (logo == null) {
			if (other.logo != null)
				return false;
		} else if (!logo.equals(other.logo))
			return false;
		return true;
	}

	public String getButie() {
		return butie;
	}

	public String getFangbian() {
		return fangbian;
	}

	public String getGaojia() {
		return gaojia;
	}

	public String getLogo() {
		return logo;
	}

	/**
	 * Combines the fields in the order butie, fangbian, gaojia, logo with multiplier 31, starting
	 * from 1. With all fields null this gives 31, 961, 29791 and finally 923521. Any field added
	 * to equals must be added here too.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((butie == null) ? 0 : butie.hashCode());
		result = prime * result
				+ ((fangbian == null) ? 0 : fangbian.hashCode());
		result = prime * result + ((gaojia == null) ? 0 : gaojia.hashCode());
		result = prime * result + ((logo == null) ? 0 : logo.hashCode());
		return result;
	}

	public void setButie(String butie) {
		this.butie = butie;
	}

	public void setFangbian(String fangbian) {
		this.fangbian = fangbian;
	}

	public void setGaojia(String gaojia) {
		this.gaojia = gaojia;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	@Override
	public String toString() {
		return "AdPics [logo=" + logo + ", gaojia=" + gaojia + ", butie="
				+ butie + ", fangbian=" + fangbian + "]";
	}
	
	
}
