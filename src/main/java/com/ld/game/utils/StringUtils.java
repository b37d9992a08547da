package com.ld.game.utils;

import java.util.Locale;

/**
 * Texts of the store's lists: counts ("1.2万"), sizes ("12.5MB"), emptiness.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    /** The text with its line breaks as HTML breaks (for Html.fromHtml); null gives "". */
    public static String countStr(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("\r\n", "<br>").replace("\n", "<br>");
    }

    /** A count: below 10000 as is, else in 万 with one decimal ("1.2万"). */
    public static String getDataSize(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.US, "%.1f万", count / 10000f);
    }

    /** A size in bytes in B / KB / MB / GB with two decimals ("12.35MB"). */
    public static String sizeConvert(long bytes) {
        return size(bytes, "%.2f");
    }

    /** A size in bytes with one decimal ("12.3MB"). */
    public static String getDataSizeOne(long bytes) {
        return size(bytes, "%.1f");
    }

    private static String size(long bytes, String format) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, format, value) + units[unit];
    }
}
