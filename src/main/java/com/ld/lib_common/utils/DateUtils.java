package com.ld.lib_common.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and durations as the pages show them. Durations are minutes (the device API's remainTime
 * unit).
 */
public final class DateUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern, Locale.US).format(new Date(millis));
    }

    public static String formatDate(Date date, String pattern) {
        return format(date == null ? System.currentTimeMillis() : date.getTime(), pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** Minutes as "N天N小时", "N小时N分钟" or "N分钟". */
    public static String formatDuration(long minutes, Context context) {
        return RemainTimeFormatter.format(minutes, context);
    }

    /** Remaining rent minutes as text; 0 or less is "0分钟". */
    public static String formatRemainTime(long minutes, Context context) {
        return RemainTimeFormatter.format(minutes, context);
    }
}
