/*
 * Describes an available app update: version name and code, download url, md5file, description, a
 * warning interval, and two flags for forced and prompted upgrade. equals and hashCode cover all
 * eight fields, so two instances match only when every value, including both flags, is the same.
 * The boolean fields keep their is-prefix, while the accessors are isFourceUpGrade and
 * setFourceUpGrade, so the bean-style property names are fourceUpGrade and promtUpGrade, not the
 * field names. The version values and md5file are carried as plain data, and no method here
 * compares or checks them.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class UpgradeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean isFourceUpGrade;
	private boolean isPromtUpGrade;
	private String description;
	private String versionName;
	private int versionCode;
	private String url;
	private int upGradeIntervalWarn;
	private String md5file;

	/**
	 * Checks fields in this order: description, both flags, md5file, interval, url, versionCode,
	 * versionName. The strings use null-safe comparison, so null matches only null.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UpgradeInfo other = (UpgradeInfo) obj;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (isFourceUpGrade != other.isFourceUpGrade)
			return false;
		if (isPromtUpGrade != other.isPromtUpGrade)
			return false;
		if (md5file == null) {
			if (other.md5file != null)
				return false;
		} else if (!md5file.equals(other.md5file))
			return false;
		if (upGradeIntervalWarn != other.upGradeIntervalWarn)
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		if (versionCode != other.versionCode)
			return false;
		if (versionName == null) {
			if (other.versionName != null)
				return false;
		} else if (!versionName.equals(other.versionName))
			return false;
		return true;
	}

	public String getDescription() {
		return description;
	}

	public String getMd5file() {
		return md5file;
	}

	public int getUpGradeIntervalWarn() {
		return upGradeIntervalWarn;
	}

	public String getUrl() {
		return url;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag
		// moves the hash differently. For example, with description null, forced true and prompt
		// false: 31*1+0 = 31, then 31*31+1231 = 2192, then 31*2192+1237 = 69189, and the later
		// fields continue from there.
		result = prime * result + (isFourceUpGrade ? 1231 : 1237);
		result = prime * result + (isPromtUpGrade ? 1231 : 1237);
		result = prime * result + ((md5file == null) ? 0 : md5file.hashCode());
		result = prime * result + upGradeIntervalWarn;
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		result = prime * result + versionCode;
		result = prime * result
				+ ((versionName == null) ? 0 : versionName.hashCode());
		return result;
	}

	public boolean isFourceUpGrade() {
		return isFourceUpGrade;
	}

	public boolean isPromtUpGrade() {
		return isPromtUpGrade;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFourceUpGrade(boolean isFourceUpGrade) {
		this.isFourceUpGrade = isFourceUpGrade;
	}

	public void setMd5file(String md5file) {
		this.md5file = md5file;
	}

	public void setPromtUpGrade(boolean isPromtUpGrade) {
		this.isPromtUpGrade = isPromtUpGrade;
	}

	public void setUpGradeIntervalWarn(int upGradeIntervalWarn) {
		this.upGradeIntervalWarn = upGradeIntervalWarn;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	@Override
	public String toString() {
		return "UpgradeInfo [isFourceUpGrade=" + isFourceUpGrade
				+ ", isPromtUpGrade=" + isPromtUpGrade + ", description="
				+ description + ", versionName=" + versionName
				+ ", versionCode=" + versionCode + ", url=" + url
				+ ", upGradeIntervalWarn=" + upGradeIntervalWarn + ", md5file="
				+ md5file + "]";
	}

}
