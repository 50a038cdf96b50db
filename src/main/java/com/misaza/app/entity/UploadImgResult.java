/*
 * Holds three string results of an image upload, ori, sy_url and cut_url, all null until set. It
 * has plain accessors and no equals, hashCode or toString.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class UploadImgResult implements Serializable {

	private static final long serialVersionUID = -7106766062784701095L;

	private String ori;
	private String sy_url;
	private String cut_url;

	public String getCut_url() {
		return cut_url;
	}

	public String getOri() {
		return ori;
	}

	public String getSy_url() {
		return sy_url;
	}

	public void setCut_url(String cut_url) {
		this.cut_url = cut_url;
	}

	public void setOri(String ori) {
		this.ori = ori;
	}

	public void setSy_url(String sy_url) {
		this.sy_url = sy_url;
	}

}
