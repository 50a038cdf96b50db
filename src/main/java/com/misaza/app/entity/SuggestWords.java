/*
 * Wraps a list of SuggestWordItem entries with a total count. Nothing ties the total to the size
 * of the list.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SuggestWords implements Serializable {
	private static final long serialVersionUID = 1L;
	private int total;
	/**
	 * The list has no initial value, so getValue returns null until setValue is called.
	 */
	private ArrayList<SuggestWordItem> value;

	public int getTotal() {
		return total;
	}

	public ArrayList<SuggestWordItem> getValue() {
		return value;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setValue(ArrayList<SuggestWordItem> value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "SuggestWords [total=" + total + ", value=" + value + "]";
	}

}
