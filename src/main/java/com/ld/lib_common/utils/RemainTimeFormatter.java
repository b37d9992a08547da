package com.ld.lib_common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Remaining rent time: parseRemain turns an end time "yyyy-MM-dd HH:mm:ss" into minutes left
 * (0 or less when passed), format writes minutes as "N天N小时" / "N小时N分钟" / "N分钟".
 */
public final class RemainTimeFormatter {

    private RemainTimeFormatter() {
    }

    /** Minutes from now to endTime; 0 when empty or unreadable. */
    public static long parseRemain(String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return 0;
        }
        try {
            long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(endTime.trim()).getTime();
            return (end - System.currentTimeMillis()) / 60000L;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String format(long minutes, Context context) {
        if (minutes <= 0) {
            return "0分钟";
        }
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        long mins = minutes % 60;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        if (hours > 0) {
            return hours + "小时" + mins + "分钟";
        }
        return mins + "分钟";
    }

    public static String format(String endTime, Context context) {
        return format(parseRemain(endTime), context);
    }
}
