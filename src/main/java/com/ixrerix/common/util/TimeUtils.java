/*
 * Formats millisecond times and Dates as text with a caller-supplied DateFormat. The current time
 * uses a yyyy-MM-dd HH:mm:ss formatter in the default locale.
 */
package com.ixrerix.common.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getNowString() {
        // A new SimpleDateFormat is made for each call, since that class is not thread-safe to
        // share between threads.
        return millis2String(System.currentTimeMillis(), new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }
}
