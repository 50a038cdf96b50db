/*
 * Pairs an activity string with an ArrayList of CarBrand entries. Both start null, and the setter
 * keeps the given list itself rather than a copy.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TopBrand implements Serializable {
	private static final long serialVersionUID = 1L;

	private String activity;
	private ArrayList<CarBrand> list;

	public String getActivity() {
		return activity;
	}

	public ArrayList<CarBrand> getList() {
		return list;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public void setList(ArrayList<CarBrand> list) {
		this.list = list;
	}

}
