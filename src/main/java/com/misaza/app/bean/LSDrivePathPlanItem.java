/*
 * Holds one driving step as display text: type 1 and the step's instruction passed through the
 * normal HTML helper. The no-arg constructor also sets type 1, while the two-argument one stores
 * any type and content as given.
 */
package com.misaza.app.bean;

import com.amap.api.services.route.DriveStep;
import com.misaza.app.utils.LookForMapsUtils;

import java.io.Serializable;

/**
 * 驾车描述信息
 * 
 */
public class LSDrivePathPlanItem extends LSPathPlanItem implements Serializable {

	private static final long serialVersionUID = 2106805378579429065L;
	protected int type;
	protected String content;

	public LSDrivePathPlanItem() {
		this.type = 1;
	}

	public LSDrivePathPlanItem(int type, String content) {
		this.type = type;
		this.content = content;
	}

	public LSDrivePathPlanItem(DriveStep driveStep) {
		this.type = 1;
		this.content = LookForMapsUtils.getHtmlStringNormal(driveStep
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
