/*
 * Describes one selectable car color: its label, an image, a tone and a selection flag that UI
 * code can flip with setSelected. Both constructors route through setColor and setSelected. equals
 * and hashCode include the selection flag, so an instance's identity for lookups changes when it
 * is selected or deselected.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * 车颜色
 */
public class CarColor implements Serializable {

	private static final long serialVersionUID = -7044320730983946799L;

	/** 车颜色表示的文案 */
	private String color;
	/** 当前颜色是否被选中 */
	private boolean isSelected;
	/** 车颜色相关的图片 */
	private String pic;
	/** 车颜色色调 */
	private String tone;

	/**
	 * 有参构造
	 * 
	 * @param color
	 *            车颜色
	 */
	public CarColor(String color) {
		setColor(color);
	}

	/**
	 * 有参构造
	 * 
	 * @param color
	 *            车颜色
	 * @param isSelected
	 *            当前颜色是否选中
	 */
	public CarColor(String color, boolean isSelected) {
		// Both values go through the setters, so any logic added there also applies at
		// construction; pic and tone stay null until set.
		setColor(color);
		setSelected(isSelected);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CarColor other = (CarColor) obj;
		if (this.color == null) {
			if (other.color != null)
				return false;
		} else if (!this.color.equals(other.color))
			return false;
		// Because isSelected is compared, searching a list with a fresh CarColor(color) matches
		// only entries that are unselected and have null pic and tone.
		if (this.isSelected != other.isSelected)
			return false;
		if (this.pic == null) {
			if (other.pic != null)
				return false;
		} else if (!this.pic.equals(other.pic))
			return false;
		if (this.tone == null) {
			if (other.tone != null)
				return false;
		} else if (!this.tone.equals(other.tone))
			return false;
		return true;
	}

	/**
	 * 获取车颜色
	 * 
	 * @return 车颜色
	 */
	public String getColor() {
		return this.color;
	}

	public String getPic() {
		return this.pic;
	}

	public String getTone() {
		return this.tone;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.color == null) ? 0 : this.color.hashCode());
		// 1231 and 1237 are the same values Boolean.hashCode uses for true and false.
		result = prime * result + (this.isSelected ? 1231 : 1237);
		result = prime * result + ((this.pic == null) ? 0 : this.pic.hashCode());
		result = prime * result + ((this.tone == null) ? 0 : this.tone.hashCode());
		return result;
	}

	/**
	 * 查询当前颜色是否被选中
	 * 
	 * @return true:选中；false:未选中
	 */
	public boolean isSelected() {
		return this.isSelected;
	}

	/**
	 * 设置车颜色
	 * 
	 * @param color
	 *            车颜色
	 */
	public void setColor(String color) {
		this.color = color;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	/**
	 * 设置当前颜色是否被选中
	 * 
	 * @param isSelected
	 *            true:选中；false:未选中
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setTone(String tone) {
		this.tone = tone;
	}

}
