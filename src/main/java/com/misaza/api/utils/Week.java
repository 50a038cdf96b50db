package com.misaza.api.utils;

/**
 * The days of the week, as DateUtil.getWeek names them.
 */
public enum Week {
	SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
