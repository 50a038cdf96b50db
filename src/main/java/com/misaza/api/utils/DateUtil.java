/*
 * Static helpers that parse, format, shift and compare java.util.Date values and date strings, and
 * turn second or millisecond counts into display strings. When a string's layout is not given,
 * every DateStyle pattern is tried: parseDate(String, DateStyle) and detectStyle collect each
 * pattern that parses and let mostLikelyDate pick one candidate, and the string versions of the
 * add, get, reformat and normalize methods build on that. Shifting goes through the two private
 * addField methods and field reads through getField, both on a default Calendar. Every parser and
 * formatter is a new SimpleDateFormat per call, so no formatting state is shared between calls.
 * parseDate(String, String) and formatDate(Date, String) swallow exceptions and return null, which
 * callers such as convertFormat and addField pass on as null.
 */
package com.misaza.api.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtil {
	/***
	 * 根据日期返回年份
	 * @param date
	 * @return
	 */
	public static int getYear(Date date) {
		return getField(date, Calendar.YEAR);
	}

	/***
	 * 日期相减
	 * @param date
	 * @param date1
	 * @return
	 */
	public static int daysBetween(Date date, Date date1) {
		// Each date is formatted with the YYYY_MM_DD style and parsed back with style detection,
		// so only the fields that style keeps take part; the absolute millisecond gap is then
		// divided by 86400000 and truncated, so 172800000 ms gives 2 and any gap under 86400000
		// gives 0.
		long between_days = Math.abs(parseDate(formatDay(date)).getTime() - parseDate(formatDay(date1)).getTime()) / (1000 * 60 * 60 * 24);
		return (int) between_days;
	}

	/**
	 * 秒转换时分秒
	 * @param actual_time
	 * @return
	 */
	public static String formatSeconds(int actual_time) {
		int day = 0;
		int hour = 0;
		int minute = 0;
		int second = 0;
		StringBuilder sb = new StringBuilder();
		// Splits the count into whole days, then hours, minutes and seconds of the remainder:
		// 90061 gives 1 day, 1 hour, 1 minute and 1 second.
		day = actual_time / (24 * 60 * 60);
		int rest = actual_time - day * 24 * 60 * 60;
		hour = rest / (60 * 60);
		rest = rest - hour * 60 * 60;
		minute = rest / 60;
		rest = rest - minute * 60;
		second = rest;
		// Zero yields an empty string; otherwise day, hour and minute are appended with no
		// separator and the seconds are left out, so 90061 gives 111.
		if (actual_time == 0) {
			return sb.append("").toString();
		} else {
			return sb.append(day + "").append(hour + "")
					.append(minute + "").toString();
		}
	}

	/**
	 * 秒转换时分秒，可按输入多少位输出(3为时分秒)
	 */
	public static String formatSeconds(int actual_time, int type) {
		int day = 0;
		int hour = 0;
		int minute = 0;
		int second = 0;
		StringBuilder sb = new StringBuilder();
		day = actual_time / (24 * 60 * 60);
		int rest = actual_time - day * 24 * 60 * 60;
		hour = rest / (60 * 60);
		rest = rest - hour * 60 * 60;
		minute = rest / 60;
		rest = rest - minute * 60;
		second = rest;
		if (actual_time == 0) {
			return sb.append("").toString();
		}
		// type picks how many trailing units are printed, joined with no separator: 1 is seconds
		// only, 2 minutes and seconds, 3 hours, minutes and seconds, anything else all four.
		// Larger units are still removed first, so 3725 gives 5 with type 1 and 125 with type 3.
		if (type == 1) {
			sb.append(second + "");
		} else if (type == 2) {
			sb.append(minute + "");
			sb.append(second + "");
		} else if (type == 3) {
			sb.append(hour + "");
			sb.append(minute + "");
			sb.append(second + "");
		} else {
			sb.append(day + "");
			sb.append(hour + "");
			sb.append(minute + "");
			sb.append(second + "");
		}

		return sb.toString();
	}

	/**
	 * Formats epoch milliseconds with the YYYY_MM_DD_HH_MM_SS style in the JVM default time zone.
	 */
	public static String formatDate(long date) {
		DateStyle default_format = DateStyle.YYYY_MM_DD_HH_MM_SS;
		SimpleDateFormat sdf = new SimpleDateFormat(
				default_format.getValue());
		return sdf.format(new Date(date));
	}

	public static String formatDuration(long duration_seconds, int type,
										boolean is_days) {
		long day = 0;
		long hour = 0;
		long minute = 0;
		long second = 0;
		StringBuilder sb = new StringBuilder();
		// Negative durations are clamped to zero, so they print like a zero duration.
		if (duration_seconds < 0) {
			duration_seconds = 0;
		}
		long rest = duration_seconds;
		// Days are split off only when is_days is set and the total is strictly over 86400
		// seconds; otherwise hours grow past 23, e.g. 90061 without days gives hour 25, minute 1,
		// second 1.
		if (is_days && duration_seconds > 24 * 60 * 60) {
			day = duration_seconds / (24 * 60 * 60);
			rest = duration_seconds - day * 24 * 60 * 60;
		}
		hour = rest / (60 * 60);
		rest = rest - hour * 60 * 60;
		minute = rest / 60;
		second = rest - minute * 60;
		// Only type 3 turns a zero duration into an empty string; other types print zeros, e.g.
		// type 2 gives 00.
		if (type == 3 && duration_seconds == 0) {
			return sb.append("").toString();
		}
		// Same type rule as formatSeconds(int, int), units joined with no separator: 90061 with
		// type 3 and no days gives 2511.
		if (type == 1) {
			sb.append(second + "");
		} else if (type == 2) {
			sb.append(minute + "");
			sb.append(second + "");
		} else if (type == 3) {
			sb.append(hour + "");
			sb.append(minute + "");
			sb.append(second + "");
		} else {
			sb.append(day + "");
			sb.append(hour + "");
			sb.append(minute + "");
			sb.append(second + "");
		}
		return sb.toString();
	}

	public static String formatDate(long date, DateStyle dateStyle) {
		SimpleDateFormat sdf = new SimpleDateFormat(dateStyle.getValue());
		return sdf.format(new Date(date));
	}

	/**
	 * format is a SimpleDateFormat pattern; an invalid one throws IllegalArgumentException here,
	 * unlike formatDate(Date, String), which returns null.
	 */
	public static String formatDate(long date, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(date));
	}

	/***
	 * 增加年
	 * @param date
	 * @param num
	 * @return
	 */
	public static String addYears(String date, int num) {
		return addField(date, Calendar.YEAR, num);
	}

	/**
	 * Shifts a date string by amount units of dateField and writes it back in the style detected
	 * from the input, so the output keeps the input's layout; returns null when no style parses
	 * the string.
	 */
	private static String addField(String date, int dateField, int amount) {
		DateStyle dateStyle = detectStyle(date);
		if (dateStyle != null) {
			String newDate = formatDate(
					addField(parseDate(date, dateStyle), dateField, amount),
					dateStyle);
			return newDate;
		} else {
			return null;
		}
	}

	public static String convertFormat(String date, DateStyle srcDateStyle,
									   DateStyle toDateStyle) {
		// A null source style makes the style be detected from the string itself.
		if (srcDateStyle == null)
			return convertFormat(date, detectStyle(date).getValue(),
					toDateStyle.getValue());
		else
			return convertFormat(date, srcDateStyle.getValue(), toDateStyle.getValue());
	}

	public static String convertFormat(String date, String srcDateFormat,
									   String toDateFormat) {
		String newDate;
		// With no source pattern the style is detected and null is returned when none parses; with
		// a pattern, a failed parse gives a null Date, which formatDate turns into null.
		if (srcDateFormat == null) {
			DateStyle dateStyle = detectStyle(date);
			if (dateStyle != null) {
				Date d = parseDate(date, dateStyle.getValue());
				newDate = formatDate(d, toDateFormat);
			} else {
				newDate = null;
			}
		} else {
			newDate = formatDate(parseDate(date, srcDateFormat), toDateFormat);
		}
		return newDate;
	}

	public static String formatDate(Date date, DateStyle dateStyle) {
		if (dateStyle != null) {
			return formatDate(date, dateStyle.getValue());
		} else {
			return null;
		}
	}

	/**
	 * 将一个 Date 格式化为日期/时间字符串
	 *
	 * @param date   待格式化的日期
	 * @param format 输出格式, 如 "yyyyMMdd HH:mm:ss"
	 * @return 返回日期/时间字符串
	 */
	public static String formatDate(Date date, String format) {
		String result = null;
		// A null date, an invalid pattern or any formatting exception all end as null.
		try {
			if (date != null) {
				DateFormat df = newFormat(format);
				result = df.format(date);
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 将 style 格式的字符型日期/时间转换为Date
	 *
	 * @param date  待转换的日期/时间字符串
	 * @param style 转换格式 (DateStyle格式)
	 * @return 返回日期
	 */
	public static Date parseDate(String date, DateStyle style) {
		// With no style every DateStyle pattern is tried, since one string can parse under several
		// patterns to different instants (SimpleDateFormat is lenient and may stop before the end
		// of the text); mostLikelyDate then picks one, or null when none parsed.
		if (style == null) {
			List<Long> times = new ArrayList<Long>();
			for (DateStyle dateStyle : DateStyle.values()) {
				Date d = parseDate(date, dateStyle.getValue());
				if (d != null) {
					times.add(d.getTime());
				}
			}
			return mostLikelyDate(times);
		} else {
			return parseDate(date, style.getValue());
		}
	}

	/**
	 * 将 pattern 格式的字符型日期/时间转换为Date
	 *
	 * @param date    待转换的日期/时间字符串
	 * @param pattern 转换格式 (SimpleDateFormat格式)
	 * @return 返回日期
	 */
	public static Date parseDate(String date, String pattern) {
		Date d = null;
		// Returns null for a null string, an invalid pattern or text that does not parse.
		if (date != null) {
			try {
				DateFormat df = newFormat(pattern);
				d = df.parse(date);
			} catch (Exception e) {

			}
		}
		return d;
	}

	/***
	 * 对日期增加年
	 * @param date
	 * @param num
	 * @return
	 */
	public static Date addYears(Date date, int num) {
		return addField(date, Calendar.YEAR, num);
	}

	/**
	 * Uses a Calendar in the default time zone, so overflow carries into larger fields; adding one
	 * month to January 31 gives the last day of February. A null date returns null.
	 */
	private static Date addField(Date date, int dateField, int amount) {
		Date myDate = null;
		if (date != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.add(dateField, amount);
			myDate = calendar.getTime();
		}
		return myDate;
	}

	/**
	 * Chooses one instant from the candidate times parsed by different patterns: a single
	 * candidate is returned as is, and with several it works on the gaps between every pair of
	 * candidates.
	 */
	private static Date mostLikelyDate(List<Long> times) {
		long myTime = 0;
		Date mostLikelyDate = null;
		long min = 0;
		Map<Long, long[]> maps = new HashMap<Long, long[]>();
		List<Long> absList = new ArrayList<Long>();
		if (times != null && times.size() > 0) {
			long result = 0;
			if (times.size() > 1) {
				// Records the absolute gap of every pair i<j and maps each gap to its pair; of two
				// pairs with equal gaps only the later stays in the map. Three candidates give
				// three gaps.
				for (int i = 0; i < times.size(); i++) {
					long abs;
					for (int j = i + 1; j < times.size(); j++) {
						abs = Math.abs(times.get(i) - times.get(j));
						absList.add(abs);
						long[] datesPairTime = {times.get(i), times.get(j)};
						maps.put(abs, datesPairTime);
					}
				}
				if (!absList.isEmpty()) {
					min = absList.get(0);
				} else {
					min = -1;
				}
				// Each comparison overwrites min with the smaller of the two gaps compared, so
				// after the loops min holds the smaller of the last two gaps; with a single gap
				// the loops do not run and min stays that gap.
				for (int i = 0; i < absList.size(); i++) {
					for (int j = i + 1; j < absList.size(); j++) {
						if (absList.get(i) > absList.get(j)) {
							min = absList.get(j);
						} else {
							min = absList.get(i);
						}
					}
				}
				if (min != -1) {
					long[] times_array = maps.get(min);
					// With more than one gap the later instant of the chosen pair wins.
					if (absList.size() > 1) {
						result = Math.max(times_array[0], times_array[1]);
					} else if (absList.size() == 1) {
						result = times_array[0];
						result = Math.abs(result - times_array[1]);
						if (result < 100000000000L) {
							result = Math.max(times_array[0], times_array[1]);
						} else {
							result = times_array[0];
							long curr = new Date().getTime();
							long rel1 = Math.abs(times_array[0] - curr);
							long rel2 = Math.abs(times_array[1] - curr);
							result = rel1 > rel2 ? times_array[1] : times_array[0];
						}
					} else {
						result = 0;
					}
				} else {
					result = 0;
				}
			} else {
				result = times.get(0);
			}
			myTime = result;
		}

		// A chosen time of 0, or no candidates, yields null, so the epoch instant itself is never
		// returned.
		if (myTime != 0) {
			mostLikelyDate = new Date(myTime);
		}
		return mostLikelyDate;
	}

	/**
	 * 是否为日期格式化类型
	 *
	 * @param str 日期字符串
	 * @return boolean true or false
	 */
	public static boolean isDate(String str) {
		boolean flag = false;
		if (str != null) {
			// True when some DateStyle pattern parses the string and mostLikelyDate keeps a
			// non-zero time.
			if (parseDate(str) != null) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * 返回日期上的月
	 *
	 * @return
	 */
	public static int getMonth(Date date) {
		// Calendar.MONTH is zero-based: January returns 0.
		return getField(date, Calendar.MONTH);
	}

	/**
	 * Parses with every style, remembers which style produced each instant (a later style
	 * overwrites an earlier one that gave the same instant), and returns the style behind the
	 * instant mostLikelyDate picks, or null.
	 */
	public static DateStyle detectStyle(String date) {
		Map<Long, DateStyle> map = new HashMap<Long, DateStyle>();
		List<Long> dateList = new ArrayList<Long>();
		Date d = null;
		for (DateStyle dateStyle : DateStyle.values()) {
			d = parseDate(date, dateStyle.getValue());
			if (d != null) {
				dateList.add(d.getTime());
				map.put(d.getTime(), dateStyle);
			}
		}
		Date mostLikelyDate = mostLikelyDate(dateList);
		DateStyle style = mostLikelyDate != null ? map.get(mostLikelyDate.getTime()) : null;
		return style;
	}

	/**
	 * 秒转换时分秒
	 *
	 * @return
	 */
	public static String formatTime(long seconds) {

		long hour = 0;
		long minute = 0;
		long second = 0;
		StringBuilder sb = new StringBuilder();
		// Hours are not wrapped at 24 and each unit is zero-padded to at least two digits: 3725
		// gives 01:02:05 and 90000 gives 25:00:00, while zero gives an empty string.
		hour = seconds / (60 * 60);
		long rest = seconds - hour * 60 * 60;
		minute = rest / 60;
		second = rest - minute * 60;
		if (seconds == 0) {
			return sb.append("").toString();
		} else {
			return sb.append(hour < 10 ? "0" + hour + ":" : hour + ":")
					.append(minute < 10 ? "0" + minute + ":" : minute + ":")
					.append(second < 10 ? "0" + second : second + "").toString();
		}
	}

	/**
	 * 增加月
	 *
	 * @return
	 */
	public static String addMonths(String date, int num) {
		return addField(date, Calendar.MONTH, num);
	}

	/**
	 * 将日期字符串重新格式化为指定格式
	 *
	 * @param date      待转换的日期字符串
	 * @param dateStyle 目标日期格式
	 * @return
	 */
	public static String reformat(String date, DateStyle dateStyle) {
		// A null source makes convertFormat detect the input's style.
		return convertFormat(date, null, dateStyle);
	}

	/**
	 * 将日期字符串重新格式化为指定格式
	 *
	 * @param date         待转换的日期字符串
	 * @param toDateFormat 目标日期格式
	 * @return
	 */
	public static String reformat(String date, String toDateFormat) {
		return convertFormat(date, null, toDateFormat);
	}

	/***
	 * 增加月
	 * @param date
	 * @param num
	 * @return
	 */
	public static Date addMonths(Date date, int num) {
		return addField(date, Calendar.MONTH, num);
	}

	/***
	 * 两个日期相减的天数
	 * @param date
	 * @param other
	 * @return
	 */
	public static int daysBetween(String date, String other) {
		// Both strings go through style detection before the day difference is taken.
		return daysBetween(parseDate(date), parseDate(other));
	}

	/***
	 * 返回月上的日
	 * @param date
	 * @return
	 */
	public static int getDayOfMonth(Date date) {
		return getField(date, Calendar.DAY_OF_MONTH);
	}

	/***
	 * 日期上增加天
	 * @param date
	 * @param num
	 * @return
	 */
	public static String addDays(String date, int num) {
		return addField(date, Calendar.DAY_OF_MONTH, num);
	}

	public static Date parseDate(String date) {
		// The cast selects the DateStyle overload, where a null style means every pattern is
		// tried.
		return parseDate(date, (DateStyle) null);
	}

	/***
	 * 日期的增加
	 * @param date
	 * @param num
	 * @return
	 */
	public static Date addDays(Date date, int num) {
		return addField(date, Calendar.DAY_OF_MONTH, num);
	}

	/***
	 * 获取日期中的年
	 * @param date
	 * @return
	 */
	public static int getYear(String date) {
		return getYear(parseDate(date));
	}

	/***
	 * 时间对比
	 * @param dateStr1
	 * @param dateStr2
	 * @return
	 */
	public static int compareDates(String dateStr1, String dateStr2) {
		// Parses both with yyyy-MM-dd and returns -1 when the first date is later, 1 when it is
		// earlier, and 0 when they are equal or either fails to parse, the opposite sign to
		// compareTo; e.g. 2020-01-02 against 2020-01-01 gives -1.
		int i = 0;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date1 = df.parse(dateStr1);
			Date date2 = df.parse(dateStr2);
			if (date1.getTime() > date2.getTime()) {
				i = -1;
			} else if (date1.getTime() < date2.getTime()) {
				i = 1;
			} else {
				i = 0;
			}
		} catch (Exception e) {
			LogUtils.log("DataUtil:" + e);
		}
		return i;
	}

	public static int getHour(Date date) {
		// HOUR_OF_DAY gives 0 to 23.
		return getField(date, Calendar.HOUR_OF_DAY);
	}

	public static String addHours(String date, int num) {
		return addField(date, Calendar.HOUR_OF_DAY, num);
	}

	public static Date addHours(Date date, int num) {
		return addField(date, Calendar.HOUR_OF_DAY, num);
	}

	public static int getMinute(Date date) {
		return getField(date, Calendar.MINUTE);
	}

	public static String addMinutes(String date, int num) {
		return addField(date, Calendar.MINUTE, num);
	}

	public static Date addMinutes(Date date, int num) {
		return addField(date, Calendar.MINUTE, num);
	}

	public static int getMonth(String date) {
		return getMonth(parseDate(date));
	}

	/***
	 * 计算两个日期相隔天数
	 * @param dateStr1
	 * @param dateStr2
	 * @return
	 */
	public static int absDaysBetween(String dateStr1, String dateStr2) {
		// Parses both with yyyy-MM-dd, takes the absolute millisecond gap and truncates it to
		// whole days, so 2020-01-01 and 2020-01-03 give 2; any exception gives 0.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date1 = sdf.parse(dateStr1);
			Date date2 = sdf.parse(dateStr2);
			long interval = 0;
			if (date1.getTime() - date2.getTime() > 0)
				interval = date1.getTime() - date2.getTime();
			else
				interval = date2.getTime() - date1.getTime();
			interval = interval / 1000 / 3600 / 24;
			return (int) interval;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static int getSecond(Date date) {
		return getField(date, Calendar.SECOND);
	}

	public static int getDayOfMonth(String date) {
		return getDayOfMonth(parseDate(date));
	}

	public static String addSeconds(String date, int num) {
		return addField(date, Calendar.SECOND, num);
	}

	public static Date addSeconds(Date date, int num) {
		return addField(date, Calendar.SECOND, num);
	}

	public static int getHour(String date) {
		return getHour(parseDate(date));
	}

	private static int getField(Date date, int field) {
		int myResult = 0;
		// Reads one Calendar field in the default time zone and locale.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		myResult = calendar.get(field);
		return myResult;
	}

	public static String formatShortDate(Date d) {
		return formatDate(d, DateStyle.YY_MM_DD);
	}

	public static int getMinute(String date) {
		return getMinute(parseDate(date));
	}

	/**
	 * Used by daysBetween(Date, Date) to reduce each date to the YYYY_MM_DD style.
	 */
	public static String formatDay(Date date) {
		return formatDate(date, DateStyle.YYYY_MM_DD);
	}

	public static int getSecond(String date) {
		return getSecond(parseDate(date));
	}

	public static String formatTime(Date date) {
		return formatDate(date, DateStyle.HH_MM_SS);
	}

	public static Week getWeek(Date date) {
		Week week = null;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 for
		// Sunday up to 6 for Saturday.
		int weekNumber = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		switch (weekNumber) {
			case 0:
				week = Week.SUNDAY;
				break;
			case 1:
				week = Week.MONDAY;
				break;
			case 2:
				week = Week.TUESDAY;
				break;
			case 3:
				week = Week.WEDNESDAY;
				break;
			case 4:
				week = Week.THURSDAY;
				break;
			case 5:
				week = Week.FRIDAY;
				break;
			case 6:
				week = Week.SATURDAY;
				break;
		}
		return week;
	}

	public static String normalizeDate(String date) {
		return reformat(date, DateStyle.YYYY_MM_DD);
	}


	public static String normalizeTime(String date) {
		return reformat(date, DateStyle.HH_MM_SS);
	}


	public static Week getWeek(String date) {
		Week week = null;
		// Returns null when no style parses the string.
		DateStyle dateStyle = detectStyle(date);
		if (dateStyle != null)
			week = getWeek(parseDate(date, dateStyle));
		return week;
	}

	public static int daysFromMillis(String time) {
		long milliseconds;
		int day = 0;
		try {
			// Parses a decimal millisecond count and truncates it to whole days, e.g. 172800000
			// gives 2; a non-numeric or null string leaves 0.
			milliseconds = Long.valueOf(time);
			day = (int) (milliseconds / 1000 / (60 * 60 * 24));
		} catch (Exception e) {
		}
		return day;
	}


	public static String formatMillis(String time) {
		int hour;
		int minute;
		int second;
		long milliseconds;
		StringBuilder sb = new StringBuilder();
		try {
			// Splits the millisecond count into total hours, minutes within the hour and seconds
			// within the minute: 3725000 gives 1, 2 and 5; a string that does not parse leaves the
			// builder empty.
			milliseconds = Long.valueOf(time);
			hour = (int) (milliseconds / 1000 / (60 * 60));
			minute = (int) (milliseconds / 1000 % (60 * 60) / 60);
			second = (int) (milliseconds / 1000 % 60);
			sb.append(String.format("", hour) + ":" + String.format("", minute) + ":" + String.format("", second));
		} catch (Exception e) {
		}
		return sb.toString();
	}

	/**
	 * SimpleDateFormat 不是线程安全的,所以每次转换都新建一个实例
	 *
	 * @param pattern
	 * @return
	 */
	private static SimpleDateFormat newFormat(final String pattern) {
		return new SimpleDateFormat(pattern);
	}
}
