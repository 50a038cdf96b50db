/*
 * Builds a driving plan from one AMap drive path: a formatted distance and duration, one item per
 * drive step, and a short "途径" summary naming one or two roads. The constructor collects the
 * non-empty road names in step order. It then passes them to initPlan, which picks the names to
 * show based on how many there are.
 */
package com.misaza.app.bean;

import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.misaza.app.utils.DistanceTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 驾车方案描述
 * 
 */
public class LSDrivePathPlan extends LSPathPlan implements Serializable {

	private static final long serialVersionUID = -4453187190880567736L;
	private ArrayList<LSDrivePathPlanItem> lsDrivePathPlanItems = new ArrayList<LSDrivePathPlanItem>();

	public LSDrivePathPlan() {

	}

	public LSDrivePathPlan(DrivePath drivePath) {
		distanceStr = DistanceTool.getDistanceStr(drivePath.getDistance());
		durationStr = DistanceTool.getDurationStr(drivePath.getDuration());
		List<DriveStep> driveSteps = drivePath.getSteps();
		// Road names in step order, with repeats kept, which matters for the five-or-more rule.
		ArrayList<String> infoList = new ArrayList<String>();

		// With a null step list initPlan never runs and plan stays null.
		if (driveSteps != null) {
			int size = driveSteps.size();
			for (int i = 0; i < size; i++) {
				DriveStep driveStep = driveSteps.get(i);
				LSDrivePathPlanItem lsDrivePathPlanItem = new LSDrivePathPlanItem(
						driveStep);
				lsDrivePathPlanItems.add(lsDrivePathPlanItem);
				String strRoad = driveStep.getRoad();
				// Only null or empty names are skipped, so unlike the walk plan, names of only
				// spaces are kept.
				if (strRoad != null && !"".equals(strRoad)) {
					infoList.add(strRoad);
				}

			}
			initPlan(infoList);
		}
	}

	private void initPlan(ArrayList<String> infoList) {
		// Reset first so plan is a string even if reading the list throws.
		plan = "";
		try {
			int infoSize = infoList.size();

			if (infoSize == 0) {
				plan = "";
			} else if (infoSize == 1 || infoSize == 2) {// 一到两个的拿第一个
				plan = infoList.get(0);
			} else if (infoSize == 3 || infoSize == 4) {// 三到四个的拿第二个
				plan = infoList.get(1);
			} else {// 5个或5以上的拿第一个和第一个与其不同的
				String first = infoList.get(0);
				String next = "";
				for (String roat : infoList) {
					if (first.equals(roat)) {
						continue;
					} else {
						next = roat;
						break;
					}
				}
				plan = first + "、" + next;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The prefix is added in every case, so an empty list yields just "途径".
		plan = "途径" + plan;
	}

	public String getDistanceStr() {
		return distanceStr;
	}

	public String getDurationStr() {
		return durationStr;
	}

	public ArrayList<LSDrivePathPlanItem> getLsDrivePathPlanItems() {
		return lsDrivePathPlanItems;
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

	public void setLsDrivePathPlanItems(
			ArrayList<LSDrivePathPlanItem> lsDrivePathPlanItems) {
		this.lsDrivePathPlanItems = lsDrivePathPlanItems;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

}
