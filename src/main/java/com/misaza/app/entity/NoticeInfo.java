package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The notice lines of a signed order.
 */
public class NoticeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> content;

	public List<String> getContent() {
		return content;
	}
}
