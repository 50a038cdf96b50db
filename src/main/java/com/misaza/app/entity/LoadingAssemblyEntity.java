/*
 * Holds one line of text with a checked flag that can be changed, for a list where lines are
 * ticked on and off.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * One checkable line of the loading-assembly list.
 */
public class LoadingAssemblyEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;
	/**
	 * A primitive boolean, so every line starts unchecked.
	 */
	private boolean checked;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
