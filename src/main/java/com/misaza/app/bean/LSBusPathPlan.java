/*
 * Turns one AMap bus route result into display data: a summary of line names joined by arrows, a
 * formatted distance and duration, and an ordered list of step descriptions. The constructor walks
 * the route's steps once and builds the summary and the item list together. The fields it fills
 * live in the base plan class.
 */
package com.misaza.app.bean;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.misaza.app.utils.DistanceTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 线路方案描述
 * 
 */
public class LSBusPathPlan extends LSPathPlan implements Serializable {

	private static final long serialVersionUID = -3412107384382894963L;
	/**
	 * Holds walk and bus items in ride order, because each step adds its walk item before its bus
	 * item.
	 */
	private ArrayList<LSBusPathPlanItem> lsBusPathItems = new ArrayList<LSBusPathPlanItem>();

	public LSBusPathPlan() {

	}

	public LSBusPathPlan(BusPath busPath) {
		durationStr = DistanceTool.getDurationStr(busPath.getDuration());
		List<BusStep> busSteps = busPath.getSteps();
		if (busSteps != null) {
			StringBuilder sb = new StringBuilder();
			int size = busSteps.size();
			for (int i = 0; i < size; i++) {
				BusStep busStep = busSteps.get(i);
				RouteBusLineItem busLine = busStep.getBusLine();
				if (busLine != null) {
					String busLineName = busLine.getBusLineName();
					// 线路名称可能不带"(起始站-终点站)"
					int pos = busLineName.indexOf("(");
					if (pos == -1) {
						pos = busLineName.length();
					}
					sb.append(busLineName.substring(0, pos)
							+ "→");
				}
				if (busStep.getWalk() != null) {
					// The bus line is passed so the walk text can name the station where that line
					// is boarded; a null line means a walk with no ride after it.
					LSBusPathPlanItem lsBusPathItem = new LSBusPathPlanItem(
							busStep.getWalk(), busLine);
					this.lsBusPathItems.add(lsBusPathItem);
				}
				if (busLine != null) {
					LSBusPathPlanItem lsBusPathItem = new LSBusPathPlanItem(
							busLine);
					this.lsBusPathItems.add(lsBusPathItem);
				}
			}
			// Drops the trailing arrow, so "1路→2路→" becomes "1路→2路"; with no bus lines the summary
			// is empty.
			if (sb.length() > 1) {
				sb.deleteCharAt(sb.length() - 1);
			}
			plan = sb.toString();
		}
		// Set even when the step list is null, in which case plan stays null.
		distanceStr = DistanceTool.getDistanceStr(busPath.getDistance());
	}

	public String getDistanceStr() {
		return distanceStr;
	}

	public String getDurationStr() {
		return durationStr;
	}

	public ArrayList<LSBusPathPlanItem> getLsBusPathItems() {
		return lsBusPathItems;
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

	public void setLsBusPathItems(ArrayList<LSBusPathPlanItem> lsBusPathItems) {
		this.lsBusPathItems = lsBusPathItems;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

}
