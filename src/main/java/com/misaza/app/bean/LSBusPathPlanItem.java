/*
 * Produces one printable line of a bus route: either a ride from a boarding station, past a count
 * of stops, to an arrival station, or a walk of a formatted distance toward a station. Each text
 * piece passes through the LookForMapsUtils HTML helpers before being concatenated into content.
 * The destination station uses the deep variant, and every other piece uses the normal one.
 */
package com.misaza.app.bean;

import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.misaza.app.utils.DistanceTool;
import com.misaza.app.utils.LookForMapsUtils;

import java.io.Serializable;

/**
 * 公交线路描述
 * 
 */
public class LSBusPathPlanItem extends LSPathPlanItem implements Serializable {

	private static final long serialVersionUID = -5375734663871931082L;
	/**
	 * 0为从XX站点上车乘坐XX线路至XX站点下车 2为步行到达XX
	 */
	protected int type;
	protected String content;

	public LSBusPathPlanItem() {

	}

	public LSBusPathPlanItem(int type, String content) {
		this.type = type;
		this.content = content;
	}

	public LSBusPathPlanItem(RouteBusLineItem busLineItem) {
		this.type = 0;
		String busLineName = busLineItem.getBusLineName();
		// Strips the bracketed terminal pair from the line name in the same way as the route
		// summary, e.g. "1路(A站-B站)" gives "1路".
		int pos = busLineName.indexOf("(");
		if (pos == -1) {
			pos = busLineName.length();
		}
		StringBuilder sb = new StringBuilder(
				LookForMapsUtils.getHtmlStringNormal("从"));
		sb.append(
				LookForMapsUtils.getHtmlStringNormal(busLineItem
						.getDepartureBusStation().getBusStationName())).append(
				LookForMapsUtils.getHtmlStringNormal("上车,"));
		sb.append(LookForMapsUtils.getHtmlStringNormal("乘坐")).append(
				LookForMapsUtils.getHtmlStringNormal(busLineName.substring(0,
						pos)));
		// The stop count shown is the passed-station count plus one, so 3 stations passed reads
		// "经过4站".
		sb.append(LookForMapsUtils.getHtmlStringNormal("经过")).append(
				LookForMapsUtils.getHtmlStringNormal(String
						.valueOf(busLineItem.getPassStationNum() + 1)))
				.append(LookForMapsUtils.getHtmlStringNormal("站,"));
		sb.append(LookForMapsUtils.getHtmlStringNormal("到达")).append(
				LookForMapsUtils.getHtmlStringDeep(busLineItem
						.getArrivalBusStation().getBusStationName()));
		this.content = sb.toString();
	}

	public LSBusPathPlanItem(RouteBusWalkItem busWalkItem,
			RouteBusLineItem busLineItem) {
		// Type 2 marks a walk, while bus rides use 0.
		this.type = 2;
		StringBuilder sb = new StringBuilder(
				LookForMapsUtils.getHtmlStringNormal("步行"));
		sb.append(
				LookForMapsUtils.getHtmlStringNormal(DistanceTool
						.getDistanceStr(busWalkItem.getDistance())))
				.append(LookForMapsUtils.getHtmlStringNormal(","));
		sb.append(LookForMapsUtils.getHtmlStringNormal("到达"));
		/** 到达站可能是终点 */
		if (busLineItem != null) {
			sb.append(LookForMapsUtils.getHtmlStringDeep(busLineItem
					.getDepartureBusStation().getBusStationName()));
		}
		this.content = sb.toString();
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
