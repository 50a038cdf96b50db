/*
 * Holds one page of SelledCarItem rows with the ints records and nextPage. Nothing here checks
 * rows against records, and a bare instance reads null, 0 and 0.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of used cars on sale.
 */
public class SelledCarListResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<SelledCarItem> rows;
	private int records;
	private int nextPage;

	public List<SelledCarItem> getRows() {
		return rows;
	}

	public int getRecords() {
		return records;
	}

	public int getNextPage() {
		return nextPage;
	}
}
