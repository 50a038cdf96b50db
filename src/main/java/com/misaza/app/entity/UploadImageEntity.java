/*
 * Pairs an image's local path with its server path, a position and a title. It can be built empty
 * and filled through setters, or all at once through the four-argument constructor. toString
 * prints all four values for logging. There is no equals, so two entries with identical paths are
 * still distinct objects.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class UploadImageEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String localPath;
	private String serverPath;
	/**
	 * This is an int, so it is 0 when the no-argument constructor is used and no setter is called.
	 */
	private int position;
	private String title;

	public UploadImageEntity() {

	}

	/**
	 * All values are stored as given, with no checks.
	 */
	public UploadImageEntity(String localPath, String serverPath, int position,
			String title) {
		this.localPath = localPath;
		this.serverPath = serverPath;
		this.position = position;
		this.title = title;
	}

	public String getLocalPath() {
		return localPath;
	}

	public int getPosition() {
		return position;
	}

	public String getServerPath() {
		return serverPath;
	}

	public String getTitle() {
		return title;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setServerPath(String serverPath) {
		this.serverPath = serverPath;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "UploadImageEntity [localPath=" + localPath + ", serverPath=" + serverPath + ", position=" + position + ", title=" + title + "]";
	}

}
