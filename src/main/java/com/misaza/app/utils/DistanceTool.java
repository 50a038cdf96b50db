package com.misaza.app.utils;

/** Route distances and durations as the route screens show them. */
public class DistanceTool {

	/** Meters: "850米" below one kilometre, else kilometres with one decimal, e.g. "12.5公里". */
	public static String getDistanceStr(float meters) {
		if (meters < 1000) {
			return Math.round(meters) + "米";
		}
		return String.format(java.util.Locale.ROOT, "%.1f公里", meters / 1000f);
	}

	/** Seconds: "5分钟" below an hour (at least one minute), else "1小时20分钟". */
	public static String getDurationStr(long seconds) {
		long minutes = Math.max(1, Math.round(seconds / 60.0));
		if (minutes < 60) {
			return minutes + "分钟";
		}
		return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
	}
}
