package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A plain answer with a message.
 */
public class Response implements Serializable {

	private static final long serialVersionUID = 1L;

	private String message;

	public String getMessage() {
		return message;
	}
}
