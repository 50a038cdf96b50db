package com.misaza.app.entity;

import java.io.Serializable;

/**
 * The picture address an avatar upload answers with.
 */
public class UserUploadImg implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}
}
