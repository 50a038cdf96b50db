/*
 * Holds an int total and two HotStyle lists, list and hotlist. Total is stored on its own, and
 * nothing here ties it to the size of either list.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The series a filter found, and hot ones.
 */
public class ScreenResultEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int total;
	private ArrayList<HotStyle> list;
	private ArrayList<HotStyle> hotlist;

	public int getTotal() {
		return total;
	}

	public ArrayList<HotStyle> getList() {
		return list;
	}

	public ArrayList<HotStyle> getHotlist() {
		return hotlist;
	}
}
