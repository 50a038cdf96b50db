/*
 * Static helpers that convert between date strings, second or millisecond timestamps and the
 * device's current calendar, using the default locale and time zone. Each method builds its own
 * SimpleDateFormat or Calendar per call, so no formatter is shared between calls or threads.
 * SimpleDateFormat is not thread-safe, which is why this matters. Most parsing helpers catch parse
 * failures and return a fallback (0, "0" or null) instead of throwing. The month helpers produce
 * "yyyy-MM" strings, the same pattern that addMonths parses.
 */
package com.misaza.app.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * Parses dateStr with the given pattern and truncates epoch milliseconds to whole seconds, so
     * 1,500,999 ms becomes 1,500. A string that fails to parse yields 0.
     */
    public static long parseToSeconds(String dateStr, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        long sceondsTime = 0;
        try {
            Date date = sdf.parse(dateStr);
            sceondsTime = date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return sceondsTime;
    }

    /***
     * 比较日期的大小
     *
     * @param dt1
     * @param dt2
     * @return -1 ：dt1<dt2,1： dt1>dt2，0：dt1==dt2
     */
    public static int compareDates(String dt1, String dt2, String formatStr) {
        SimpleDateFormat df = new SimpleDateFormat(formatStr, Locale.getDefault());
        try {
            Date d1 = df.parse(dt1);
            Date d2 = df.parse(dt2);
            // Compares instants, not text, so two differently written strings for the same moment
            // return 0.
            if (d1.getTime() > d2.getTime()) {
                return 1;
            } else if (d1.getTime() < d2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached only when parsing threw, so a failure is reported the same way as equal dates.
        return 0;
    }

    /**
     * 获取系统日期前第五个月,如2016-12
     */
    public static String getMonthBefore5() {
        // Calendar.add rolls the year as needed: January minus five months formats as August of
        // the previous year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -5);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取系统日期前第四个月,如2016-12
     */
    public static String getMonthBefore4() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -4);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取当前日期前一个月,如2016-12
     */
    public static String getLastMonth() {
        // Calendar.add clamps the day of month, so running on the 31st still lands inside the
        // previous month instead of skipping it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取系统日期前第三个月,如2016-12
     */
    public static String getMonthBefore3() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -3);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取系统日期前第二个月,如2016-12
     */
    public static String getMonthBefore2() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -2);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取当前月份 2017-01
     */
    public static String getCurrentMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        return sdf.format(calendar.getTime());
    }

    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException;
     * nothing here catches it.
     */
    public static String formatNow(String format) {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(now);
    }

    /**
     * 获取当前为月份的第几天
     */
    public static int getDayOfMonth() {
        Calendar localGregorianCalendar = GregorianCalendar.getInstance();
        // Day of month is one-based, from 1 to 31.
        return localGregorianCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当前周的第几天 星期一 返回 1 星期二 返回 2 周六 返回 6 周日 返回 7
     *
     * @return
     */
    public static int getWeekdayIndex() {
        Calendar cal = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK counts Sunday as 1 and Saturday as 7. The remap below shifts Monday
        // to 1 and moves Sunday to 7.
        int day_of_week = cal.get(Calendar.DAY_OF_WEEK);
        if (day_of_week == 1)
            day_of_week = 7;
        else
            day_of_week = day_of_week - 1;
        return day_of_week;
    }

    // 在指定的日期上添加（减去）月份
    public static String addMonths(String dateStr, int month) {
        // The same yyyy-MM pattern is used to parse and to format, so the day is taken as the 1st
        // and dropped from the result. November plus 3 gives February of the next year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A negative month count moves backwards.
        calendar.add(Calendar.MONTH, month);
        return sdf.format(calendar.getTime());
    }


    /**
     * 获取上个月的第一天
     *
     * @return
     */
    public static String getFirstDayOfLastMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // After the month step, pinning the day to 1 always yields the first day of the previous
        // month, even when today is the 31st.
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取两个日期间的天数
     *
     * @param before
     * @param after
     * @return 天数
     */
    public static int daysBetween(java.util.Date before, java.util.Date after) {
        // Both dates are truncated to local midnight before subtracting, so only calendar days
        // count. 23:00 on one day and 01:00 two days later give 2, not 1.
        Calendar cal = Calendar.getInstance();
        cal.setTime(before);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        before = cal.getTime();
        cal.setTime(after);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        after = cal.getTime();
        // time1 is read while cal still holds the truncated after value; time2 is read after cal
        // is reset to the truncated before value. The result is positive when after is later and
        // negative otherwise.
        long time1 = cal.getTimeInMillis();
        cal.setTime(before);
        long time2 = cal.getTimeInMillis();
        // Divides by 86,400,000 ms per day and truncates toward zero.
        long between_days = (time1 - time2) / (1000 * 3600 * 24);

        return (int) between_days;
    }

    /*
     * 计算 dateTimeSec(毫秒) 与 createTime 相差的天数，解析失败返回 "0"
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTimeDiffFromNow(long dateTimeSec, String createTime) {
        long nd = 1000 * 24 * 60 * 60;
        // dateTimeSec is used directly as epoch milliseconds.
        long startMill = dateTimeSec;
        long endMill = 0;
        // Stays "0" when createTime is null or unparseable, because every exception is swallowed
        // silently.
        String day = "0";
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            endMill = df.parse(createTime).getTime();
            long diff = startMill - endMill;// 剩余毫秒数
            // Integer division truncates toward zero: 36 hours gives "1", and a createTime later
            // than dateTimeSec gives a negative count.
            long dayC = diff / nd;// 计算差多少天
            day = String.valueOf(dayC);
        } catch (Exception ex) {
        }
        return day;
    }

    /**
     * 获取时间差(天数)
     *
     * @param currentTime
     * @param lastUpdateTime
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTimeDiff(String currentTime, String lastUpdateTime) {
        long day = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = format.parse(currentTime);
            Date d2 = format.parse(lastUpdateTime);
            // 毫秒ms
            long diff = d1.getTime() - d2.getTime();
            long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
            // Partial days are dropped, so times 47 hours apart give "1". A parse failure leaves
            // day at 0.
            day = diff / nd;// 计算差多少天
        } catch (Exception ex) {
        }
        return String.valueOf(day);
    }

    /**
     * 格式化时间所显示的时分
     *
     * @param time 秒级时间戳
     * @return
     */
    public static String formatHourMinute(long time) {
        Calendar calendar=Calendar.getInstance();
        // time is in seconds, so it is scaled by 1000 for Calendar.
        calendar.setTimeInMillis(time*1000);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Neither part is zero-padded, so 09:05 renders as "9:5".
        String hourMinute = "" + hour + ":" + minute;
        return hourMinute;
    }

    /**
     * 获得格式化时间 , 如 10/9
     *
     * @param time
     * @return
     */
    public static String formatMonthDay(long time) {
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(time*1000);
        // Calendar.MONTH is zero-based, hence the +1. October 9 renders as "10/9".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String currentMonthDay = month + "/" + day;
        return currentMonthDay;
    }

    public static int getCurrentMonthIndex() {
        Calendar localGregorianCalendar = GregorianCalendar.getInstance();
        // Returns Calendar.MONTH unchanged, so January is 0 and December is 11.
        return localGregorianCalendar.get(Calendar.MONTH);
    }

    /**
     * 获取当前月份的第几周
     */
    public static int getWeekOfMonthIndex() {
        Calendar localCalendar = Calendar.getInstance();
        int week = localCalendar.get(Calendar.WEEK_OF_MONTH);
        // WEEK_OF_MONTH is one-based; the pre-decrement makes the first week 0.
        return --week;
    }

    /**
     * General form of the fixed-step month helpers: -5 gives the same result as getMonthBefore5,
     * and a positive offset moves forward.
     */
    public static String getMonthOffset(int offset) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, offset);
        return sdf.format(calendar.getTime());
    }

    public static int getCurrentYear() {
        Calendar localGregorianCalendar = GregorianCalendar.getInstance();
        return localGregorianCalendar.get(Calendar.YEAR);
    }

    public static String formatDate(long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so the
        // autoboxed long is formatted directly.
        return sdf.format(milliseconds);
    }

    public static String formatMillis(long milliseconds, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(milliseconds);
    }


    public static String addDays(String dateStr, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            long time = sdf.parse(dateStr).getTime();
            // The 24L literal makes the product long, so large day counts do not overflow int. For
            // example, day = 3 adds 259,200,000 ms.
            time += day * 24L * 60 * 60 * 1000; //相加 day 天
            Date date = new Date(time);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when dateStr fails to parse.
        return null;
    }
    /**
     * Accepts whatever DateFormat.format(Object) accepts, a Date or a Number of epoch
     * milliseconds; any other type throws IllegalArgumentException.
     */
    public static String formatObject(Object object, String pattern){
        return new SimpleDateFormat(pattern,Locale.getDefault()).format(object);
    }
}
