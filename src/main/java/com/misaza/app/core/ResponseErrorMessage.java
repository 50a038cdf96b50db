/*
 * Serializable holder for an error response: a message, an integer code, raw JSON text and a
 * result string, each set and read through plain accessors; toString lists all four fields.
 */
package com.misaza.app.core;

import java.io.Serializable;

public class ResponseErrorMessage implements Serializable{

	/**
	 * A fixed serialVersionUID lets earlier serialized instances still load while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String message;

	private int code;

	private String json;
	
	private String result;

	public String getJson() {
		return json;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getResult() {
		return result;
	}

	@Override
	public String toString() {
		return "ResponseErrorMessage [message=" + message + ", code=" + code
				+ ", json=" + json + ", result=" + result + "]";
	}
	
	
	

}
