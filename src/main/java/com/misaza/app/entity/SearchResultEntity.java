/*
 * Holds one search answer: total and offset as ints, plus value and sugest as HotStyle lists. The
 * getters return the stored lists directly, so a change to one shows in this object.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Search results and suggestions.
 */
public class SearchResultEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int total;
	private int offset;
	private List<HotStyle> value;
	private List<HotStyle> sugest;

	public int getTotal() {
		return total;
	}

	public int getOffset() {
		return offset;
	}

	public List<HotStyle> getValue() {
		return value;
	}

	public List<HotStyle> getSugest() {
		return sugest;
	}
}
