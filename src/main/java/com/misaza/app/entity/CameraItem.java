/*
 * Holds one image slot for an upload grid: where the image lives locally and on the web, its
 * upload state and percentage, and whether the slot is a normal image, the add button or a special
 * item, coded with the STATE_ and TYPE_ constants. Callers change it through setters and copy.
 * equals and hashCode treat two items as the same when id, both paths, state and type match, and
 * they ignore upload progress.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * 摄像头采集的图片信息
 */
public class CameraItem implements Serializable {
	
	/** 开始状态 */
	public static final int STATE_START = -1;
	/** 上传组件的初始化状态 */
	public static final int STATE_DEFAULT = 0;
	/** 正在上传状态 */
	public static final int STATE_UPLOADING = 1;
	/** 图片上传成功状态 */
	public static final int STATE_UPLOAD_SUCCESS = 2;
	/** 图片上传失败状态 */
	public static final int STATE_UPLOAD_FAILED = 3;

	/** 普通的图片条目类型 */
	public static final int TYPE_NORMAL_ITEM = 1;
	/** "添加"按钮的样式（"+"加号的按钮） */
	public static final int TYPE_ADD_ITEM = 2;
	/** 特殊样式的图片条目 */
	public static final int TYPE_SPCIAL_ITEM = 3;

	/** A serial constant */
	private static final long serialVersionUID = -1825173365653010731L;
	/** Item ID */
	private String id;
	/** Image's web path */
	private String webPath;
	/** Current state with this image */
	private int state;
	/** Upload percent complete */
	private int uploadPercent;
	/** Image path */
	private String imagePath;
	/** Image type,1:normal,2:add item,3:special item */
	private int type;

	/**
	 * Overwrites all six fields of this item with those of o, so an instance already held
	 * elsewhere, such as in a list, picks up the new values in place. The String references are
	 * shared, which Strings being immutable makes harmless, and a null o throws
	 * NullPointerException.
	 */
	public void copy(CameraItem o) {
		this.id = o.id;
		this.imagePath = o.imagePath;
		this.webPath = o.webPath;
		this.state = o.state;
		this.type = o.type;
		this.uploadPercent = o.uploadPercent;
	}

	/**
	 * uploadPercent is left out of the comparison, so an item at 40% and the same item at 90% are
	 * equal, and a lookup by equals keeps finding it while progress changes.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CameraItem other = (CameraItem) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (imagePath == null) {
			if (other.imagePath != null)
				return false;
		} else if (!imagePath.equals(other.imagePath))
			return false;
		if (webPath == null) {
			if (other.webPath != null)
				return false;
		} else if (!webPath.equals(other.webPath))
			return false;
		if (state != other.state)
			return false;
		if (type != other.type)
			return false;
		return true;
	}

	public String getId() {
		return id;
	}

	public String getImagePath() {
		return imagePath;
	}

	public int getState() {
		return state;
	}

	public int getType() {
		return type;
	}

	public int getUploadPercent() {
		return uploadPercent;
	}

	public String getWebPath() {
		return webPath;
	}

	/**
	 * Hashes the same five fields equals compares, keeping the two consistent, with 0 for a null
	 * string. Example: with all strings null, state 0 and type 1, result goes 31, 961, 29791,
	 * 923521, then 923521*31 + 1 = 28629152.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result
				+ ((imagePath == null) ? 0 : imagePath.hashCode());
		result = prime * result + ((webPath == null) ? 0 : webPath.hashCode());
		result = prime * result + state;
		result = prime * result + type;
		return result;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUploadPercent(int uploadPercent) {
		this.uploadPercent = uploadPercent;
	}

	public void setWebPath(String webPath) {
		this.webPath = webPath;
	}

	@Override
	public String toString() {
		return "CameraItem [id=" + this.id + ", webPath=" + this.webPath
				+ ", state=" + this.state + ", uploadPercent="
				+ this.uploadPercent + ", imagePath=" + this.imagePath
				+ ", type=" + this.type + "]";
	}

}
