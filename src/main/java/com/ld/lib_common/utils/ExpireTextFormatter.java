/*
 * Shows a remaining time, given in minutes, as a localized countdown label in a TextView built
 * with StyledText. It also measures a string's display width, where every character above 127
 * counts twice. showRemaining shows days and hours for more than six days, hours and minutes for
 * under a day, and days and hours in between; a time of zero or less shows an expired message in a
 * warning color instead.
 */
package com.ld.lib_common.utils;

import android.content.Context;
import android.widget.TextView;

import com.ld.lib_common.R;

/**
 * 添加时间显示  统一调用
 */
public class ExpireTextFormatter {

    public static void showRemaining(Context context, TextView mTime, long time) {
        String tip = context.getString(com.ld.lib_common.R.string.common_device_time_end) + " ";
        String currencyDay = context.getString(R.string.common_day) + " ";
        String currencyHour = context.getString(R.string.common_hour) + " ";
        String currencyMinute = context.getString(R.string.common_minute) + " ";
        String expire = context.getString(R.string.common_device_has_expired);
        if (time > 0) {
            // Whole days and the leftover hours, e.g. 3000 → day 2 (2880 minutes), hour (3000 −
            // 2880) / 60 = 2.
            int day = (int) (time / (24 * 60));
            int hour = (int) ((time - day * 24 * 60) / 60);
            // Past six days minutes are dropped and the default text color is kept, e.g. 11520 →
            // day 8, hour 0 → "8 day".
            if (day > 6) {
                if (hour == 0) {
                    StyledText.create(context, tip)
                            .append(day + currencyDay)
                            .into(mTime);
                } else {
                    StyledText.create(context, tip)
                            .append(day + currencyDay + hour + currencyHour)
                            .into(mTime);
                }
            } else {
                if (day == 0) {
                    // Under a day the leftover minutes follow from the hours, e.g. 135 → hour 2,
                    // minute 15.
                    int minute = (int) (time - hour * 60);
                    String str = hour + currencyHour + minute + currencyMinute;
                    if (hour == 0) {
                        str = minute + currencyMinute;
                    }
                    // This check runs after the hour check, so 120 → "2 hour". Because time > 0
                    // and under 1440 here, hour and minute are never both 0.
                    if (minute == 0) {
                        str = hour + currencyHour;
                    }
                    // The color is set after append, so it covers only the value and not the tip
                    // prefix.
                    StyledText.create(context, tip)
                            .append(str)
                            .setForegroundColor(context.getResources().getColor(com.ld.lib_common.R.color.white))
                            .into(mTime);
                } else {
                    String str = day + currencyDay + hour + currencyHour;
                    if (day == 0) {
                        str = hour + currencyHour;
                    }
                    if (hour == 0) {
                        str = day + currencyDay;
                    }
                    StyledText.create(context, tip)
                            .append(str)
                            .setForegroundColor(context.getResources().getColor(com.ld.lib_common.R.color.white))
                            .into(mTime);
                }
            }
        } else {
            // No tip prefix here; the whole label is the expired text in the common_FF7E7E color.
            StyledText.create(context, expire)
                    .setForegroundColor(context.getResources().getColor(com.ld.lib_common.R.color.common_FF7E7E))
                    .into(mTime);
        }
    }

    public static int countWeightedLength(String str) {
        // Guards null and empty input, since countWideChars would throw on null.
        if (str == null || str.equals("")) {
            return 0;
        }
        // Each character counts 1 and each wide one counts 1 more, e.g. "ab中" → 3 + 1 = 4.
        return str.length() + countWideChars(str);
    }

    /**
     * 统计字符串中宽字符个数
     * 一般宽字符指汉字/日文/韩文等非英文字符
     */
    public static int countWideChars(String str) {
        int count = 0;
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // byte is signed, so chars 128–255 also change when cast back, e.g. 0xE9 → byte −23 →
            // char 0xFFE9. Only 0–127 survive unchanged.
            if ((char) (byte) chars[i] != chars[i]) {  //非 ascii 字符转为 byte 时会被截断
                count = count + 1;
            }
        }
        return count;
    }
}
