package com.misaza.app.bean;

import java.io.Serializable;

/**
 * One line of a route plan: its kind and text.
 */
public class LSPathPlanItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private int type;
	private String content;

	public int getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
