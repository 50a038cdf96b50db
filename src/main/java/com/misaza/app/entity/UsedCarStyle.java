/*
 * Holds a series as the strings series_id and series_name. The id stays text and reads null on a
 * bare instance.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A used-car series.
 */
public class UsedCarStyle implements Serializable {

	private static final long serialVersionUID = 1L;

	private String series_id;
	private String series_name;

	public String getSeries_id() {
		return series_id;
	}

	public String getSeries_name() {
		return series_name;
	}
}
