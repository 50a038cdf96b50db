/*
 * Wraps a list of AddressItem; getAddress returns the stored list itself, so the caller and this
 * object share it.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The sell-car addresses.
 */
public class AddressListResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<AddressItem> address;

	public List<AddressItem> getAddress() {
		return address;
	}
}
