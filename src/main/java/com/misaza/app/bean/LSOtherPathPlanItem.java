/*
 * Plain type and content holder with no constructors of its own, so its fields start as 0 and null
 * until set.
 */
package com.misaza.app.bean;

import java.io.Serializable;

/**
 * 其它信息描述
 * 
 */
public class LSOtherPathPlanItem extends LSPathPlanItem implements Serializable {

	private static final long serialVersionUID = -5375734663871931082L;
	private int type;
	private String content;

	public String getContent() {
		return content;
	}

	public int getType() {
		return type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setType(int type) {
		this.type = type;
	}

}
