/*
 * Holds one walking step as display text: type 2 and the step's instruction passed through the
 * normal HTML helper. The no-arg constructor also sets type 2, while the two-argument constructor
 * stores whatever type and content it is given.
 */
package com.misaza.app.bean;

import com.amap.api.services.route.WalkStep;
import com.misaza.app.utils.LookForMapsUtils;

import java.io.Serializable;

/**
 * 中文描述，分标签
 * 
 */
public class LSWalkPathPlanItem extends LSPathPlanItem implements Serializable {

	private static final long serialVersionUID = -3896370310216460576L;
	protected int type;
	protected String content;

	public LSWalkPathPlanItem() {
		this.type = 2;
	}

	public LSWalkPathPlanItem(int type, String content) {
		this.type = type;
		this.content = content;
	}

	public LSWalkPathPlanItem(WalkStep walkStep) {
		this.type = 2;
		this.content = LookForMapsUtils.getHtmlStringNormal(walkStep
				.getInstruction());
	}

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
