/*
 * Converts between date strings, Date and Calendar with SimpleDateFormat in Locale.US. getDate is
 * the only parser and throws on bad input. getCalendar and getDateStr catch that error, log it,
 * and return null or an empty string instead.
 */
package com.solmevik.asiaLink.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @dec 日期转换
 */
public class DateUtil {

    private static final String TAG = "DateUtil";

    public static String dateToDateString(Date date, String format) {
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
        // Locale.US keeps digits and month names fixed whatever the device language.
        return new SimpleDateFormat(format, Locale.US).format(date);
    }

    /**
     * 按格式解析日期
     *
     * @throws IllegalArgumentException 日期不符合格式时（null 时为 NullPointerException）
     */
    public static Date getDate(String dateStr, String format) {
        try {
            // The default parser is lenient: out-of-range fields roll over rather than fail, so
            // month 13 becomes January of the following year.
            return new SimpleDateFormat(format, Locale.US).parse(dateStr);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable date: \"" + dateStr + "\" (" + format + ")", e);
        }
    }

    /*按格式解析为 Calendar，无法解析时返回 null（日期选择器随之显示当天）*/
    public static Calendar getCalendar(String dateStr, String format) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(getDate(dateStr, format));
            return calendar;
        } catch (RuntimeException e) {
            TLog.e(TAG, e.getMessage());
        }
        return null;
    }

    /*解析 yyyy-MM-dd 或 yyyy/MM/dd 的日期（如委托的到期日）*/
    public static Calendar getCalendar(String dateStr) {
        if (dateStr == null) {
            return null;
        }
        // A slash anywhere selects yyyy/MM/dd; otherwise yyyy-MM-dd is used. Text in neither form
        // fails to parse and yields null.
        return getCalendar(dateStr, dateStr.contains("/") ? "yyyy/MM/dd" : "yyyy-MM-dd");
    }

    public static String getCurDate() {
        return dateToDateString(new Date(), "yyyy-MM-dd");
    }

    public static String getCurDateTime() {
        return dateToDateString(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /*日期字符串从一种格式转为另一种，无法解析时返回 ""*/
    public static String getDateStr(String dateStr, String fromFormat, String toFormat) {
        try {
            return dateToDateString(getDate(dateStr, fromFormat), toFormat);
        } catch (RuntimeException e) {
            TLog.e(TAG, e.getMessage());
        }
        return "";
    }

    /*相隔 days 天的日期，负数为之前*/
    public static Date getInternalDateByDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar carries over month and year ends, so adding 1 to the 31st of a month lands on
        // the 1st of the next.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
