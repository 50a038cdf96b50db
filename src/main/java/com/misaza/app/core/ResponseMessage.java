/*
 * Holds a response's message, result string and JSON; unlike ResponseErrorMessage it is not
 * Serializable and keeps the JSON parsed as a JSONObject rather than as text.
 */
package com.misaza.app.core;

import org.json.JSONObject;

public class ResponseMessage {
	private String message;// 消息

	private JSONObject json;

	private String result;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setJson(JSONObject json) {
		this.json = json;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public JSONObject getJson() {
		return json;
	}

}
