package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A success answer with a message.
 */
public class ResponseSucessMsg implements Serializable {

	private static final long serialVersionUID = 1L;

	private String msg;

	public String getMsg() {
		return msg;
	}
}
