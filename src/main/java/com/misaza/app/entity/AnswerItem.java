package com.misaza.app.entity;

import java.io.Serializable;

/**
 * One question and answer of the FAQ.
 */
public class AnswerItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
