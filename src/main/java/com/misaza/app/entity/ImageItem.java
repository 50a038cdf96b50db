/*
 * Pairs a picture path with a description; it has only setters, so values are written in and read
 * back through serialization.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A picture with its description.
 */
public class ImageItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String imagepath;
	private String description;

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
