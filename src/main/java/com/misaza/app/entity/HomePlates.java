/*
 * Groups three ArrayLists of HomePlate under the keys nc, tc and oc; each getter returns the
 * stored list without a copy.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The home screen's new-car, used-car and other plates.
 */
public class HomePlates implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A list is null, not empty, when it was never filled.
	 */
	private ArrayList<HomePlate> nc;
	private ArrayList<HomePlate> tc;
	private ArrayList<HomePlate> oc;

	public ArrayList<HomePlate> getNc() {
		return nc;
	}

	public ArrayList<HomePlate> getTc() {
		return tc;
	}

	public ArrayList<HomePlate> getOc() {
		return oc;
	}
}
