/*
 * Static helpers for a one-second click throttle, date formatting and parsing, Chinese
 * relative-time labels and compact download counts. lastClickTime links successive isFastClick
 * calls, and getLongTime lazily creates and reuses simpleDateFormat. getTime(String) formats
 * through getLongTime, so empty or unparseable input shows today's date.
 */
package com.ld.game.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GameUtils {

    public static String gameId = "";
    private static long lastClickTime;
    private final static int MIN_CLICK_DELAY_TIME = 1000;


    public static SimpleDateFormat simpleDateFormat;


    /**
     * Returns true only when at least 1000 ms have passed since the previous call. Every call
     * stores its own time, so taps 600 ms apart keep returning false.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    public static String getTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }


    public static String getTime(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(getLongTime(time)));
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss text to epoch milliseconds. Null or empty text, or a parse
     * failure, yields the current time.
     */
    public static long getLongTime(String time) {
        long timeMillis = System.currentTimeMillis();
        if (!StringUtils.isEmpty(time)) {

            if (simpleDateFormat == null)
                simpleDateFormat  = new SimpleDateFormat();

            simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = simpleDateFormat.parse(time);
                timeMillis = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return timeMillis;
    }

    public static final long oneMinutes = 1000 * 60;
    public static final long oneHour = oneMinutes * 60;
    public static final long oneDay = oneHour * 24;

    /**
     * Picks a label from elapsed milliseconds. 90 minutes (5,400,000) is below oneDay and gives
     * 1小时前. One to six whole days give 昨天 or N天前, seven days or more returns null, and a negative
     * diff gives 刚刚.
     */
    public static String getTime(long diff) {
        if (diff < oneMinutes) {
            return "刚刚";
        } else if (diff < oneHour) {
            return getMinutes(diff) + "分钟前";
        } else if (diff < oneDay) {
            return getHour(diff) + "小时前";
        } else if (diff < oneDay * 7) {
            int days = (int) (diff / oneDay);
            if (days == 1) return "昨天";
            else return days + "天前";
        }
        return null;
    }


    public static String getMinutes(long time) {
        // Keeps the minutes within the hour: 65 minutes (3,900,000 ms) leaves 300,000 after the
        // hour remainder, which gives 5.
        long minutes = time % oneDay;
        long temp = minutes % oneHour;
        minutes = temp / oneMinutes;
        String t = String.valueOf(minutes);
        return t.startsWith("0") ? t.substring(1) : t;

    }


    public static String getHour(long time) {
        long minutes = time % oneDay;
        String t = String.valueOf(minutes / oneHour);
        return t.startsWith("0") ? t.substring(1) : t;

    }


    /**
     * Counts below 1000 are shown as they are. 1500 formats to 1.5 and returns 1.5k, while 2000
     * formats to 2.0, matches .0 and returns 2k. Counts above 100000 return 10w+.
     */
    public static String changeText(int downloadCount) {
        if (downloadCount < 1000) {
            return downloadCount + "";
        }
        if (downloadCount < 10000) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            String t = decimalFormat.format(downloadCount / 1000F);
            if (t.contains(".0"))
                return downloadCount / 1000 + "k";
            else
                return t + "k";
        }
        if (downloadCount <= 100000) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            String t = decimalFormat.format(downloadCount / 10000F);
            if (t.contains(".0")) {
                return downloadCount / 10000 + "w";
            } else {
                return t + "w";
            }
        } else {
            return "10w+";
        }
    }
}
