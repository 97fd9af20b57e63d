package com.alledex.ejmproject.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。Dates go to the server as "yyyy-MM-dd", months as "yyyy-MM", and appointment times
 * as "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtil {
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String MONTH_FORMAT = "yyyy-MM";
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * "yyyy-MM-dd"; "" for null.
     */
    public static String defaultDateFormat(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM"; "" for null.
     */
    public static String defaultMonthFormat(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(MONTH_FORMAT, Locale.CHINA).format(date);
    }

    /**
     * Parses "yyyy-MM-dd"; null when the text does not match.
     */
    public static Date parse(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * The first day of the current month, 00:00.
     */
    public static Date getCurMonth() {
        return getFirstDateOfMonth(new Date());
    }

    public static Date getFirstDateOfMonth(Date date) {
        Calendar calendar = startOfDay(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date getLastDateOfMonth(Date date) {
        Calendar calendar = startOfDay(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * Number of days of the month; month counts from 1.
     */
    public static int getDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The date moved by the given number of days (null counts as 0).
     */
    public static Date skip(Date date, Integer days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days == null ? 0 : days);
        return calendar.getTime();
    }

    public static boolean isSameDay(Date date1, Date date2) {
        return defaultDateFormat(date1).equals(defaultDateFormat(date2));
    }

    /**
     * The day at hour:00:00.
     */
    public static Date getTime(Date day, int hour) {
        Calendar calendar = startOfDay(day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        return calendar.getTime();
    }

    /**
     * The day at hour:00:00 as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTimeString(Date day, int hour) {
        return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(getTime(day, hour));
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
