/*
 * Serializable wrapper around a list of NearAddress entries, exposed through a plain getter and
 * setter; the list starts null.
 */
package com.misaza.app.bean;

import java.io.Serializable;
import java.util.List;

public class NearAddressResult implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<NearAddress> address;

	public List<NearAddress> getAddress() {
		return address;
	}

	public void setAddress(List<NearAddress> address) {
		this.address = address;
	}
	
}
