/*
 * Builds a walking plan from one AMap walk path: a formatted distance and duration, one item per
 * walk step, and a "途径" summary whose road names are chosen by how many there are. Steps and road
 * names are collected in one pass, and then initPlan picks from the collected names.
 */
package com.misaza.app.bean;

import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.misaza.app.utils.DistanceTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 步行方案描述
 * 
 */
public class LSWalkPathPlan extends LSPathPlan implements Serializable {

	private static final long serialVersionUID = -8420774133253212724L;
	private ArrayList<LSWalkPathPlanItem> lsWalkPathPlanItems = new ArrayList<LSWalkPathPlanItem>();

	public LSWalkPathPlan() {

	}

	/**
	 * 按步骤生成描述项，并收集非空道路名用于生成途径说明
	 * */
	public LSWalkPathPlan(WalkPath walkPath) {
		distanceStr = DistanceTool.getDistanceStr(walkPath.getDistance());
		durationStr = DistanceTool.getDurationStr(walkPath.getDuration());
		List<WalkStep> walkSteps = walkPath.getSteps();
		ArrayList<String> infoList = new ArrayList<String>();

		// With a null or empty step list initPlan does not run and plan stays null, whereas steps
		// with no usable names give "途径".
		if (walkSteps != null && !walkSteps.isEmpty()) {
			int size = walkSteps.size();
			for (int i = 0; i < size; i++) {
				WalkStep walkstep = walkSteps.get(i);
				LSWalkPathPlanItem lsWalkPathPlanItem = new LSWalkPathPlanItem(
						walkstep);
				lsWalkPathPlanItems.add(lsWalkPathPlanItem);
				String strRoad = walkstep.getRoad();
				// Names made only of spaces are skipped, but a kept name is stored untrimmed.
				if (strRoad != null && !"".equals(strRoad.trim())) {
					infoList.add(strRoad);
				}
			}
			initPlan(infoList);
		}
	}

	private void initPlan(ArrayList<String> infoList) {
		int inforSize = infoList.size();

		// Each branch adds the "途径" prefix itself.
		if (inforSize == 0) {
			plan = "途径";
		} else if (inforSize == 1 || inforSize == 2) {// 一到两个的拿第一个
			plan = infoList.get(0);
			plan = "途径" + plan;
		} else if (inforSize == 3 || inforSize == 4) {// 三到四个的拿第二个
			plan = infoList.get(1);
			plan = "途径" + plan;
		} else {// 5个或5以上的拿下标为size/2和size/2+2的两个
			// Picks indexes size/2 and size/2+2, e.g. 5 names give 2 and 4 and 8 names give 4 and
			// 6; both stay in range for every size of five or more.
			plan = infoList.get(inforSize / 2) + "、"
					+ infoList.get((inforSize / 2 + 2));
			plan = "途径" + plan;
		}
	}

	public String getDistanceStr() {
		return distanceStr;
	}

	public String getDurationStr() {
		return durationStr;
	}

	public ArrayList<LSWalkPathPlanItem> getLsWalkPathPlanItems() {
		return lsWalkPathPlanItems;
	}

	public String getPlan() {
		return plan;
	}

	public void setDistanceStr(String distanceStr) {
		this.distanceStr = distanceStr;
	}

	public void setDurationStr(String durationStr) {
		this.durationStr = durationStr;
	}

	public void setLsWalkPathPlanItems(
			ArrayList<LSWalkPathPlanItem> lsWalkPathPlanItems) {
		this.lsWalkPathPlanItems = lsWalkPathPlanItems;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

}
