/*
 * Adds a url to the fields inherited from UserCount and extends equality and hashing to cover it.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class YcInfo extends UserCount implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String url;
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Equality defers to UserCount first, then also requires the same class and an equal url,
		// with null matching only null.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		YcInfo other = (YcInfo) obj;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		return true;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the parent's hash and mixes in url; a null url gives 31 times the parent's
		// hash.
		int result = super.hashCode();
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// Prints only url; inherited fields do not appear.
		return "YcInfo [url=" + url + "]";
	}
}
