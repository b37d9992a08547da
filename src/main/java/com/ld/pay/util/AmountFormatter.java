/*
 * Converts amounts between fen and yuan strings and formats float yuan for display.
 * formatAmountSpan builds on fenToYuan, which gives a two-decimal string, or an empty string when
 * parsing fails. The other methods work on their own. Parse failures are caught and printed, so
 * the string methods return a value instead of throwing.
 */
package com.ld.pay.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * 金额格式化工具
 */
public class AmountFormatter {
    /*** 适用于TextView */
    public static SpannableString formatAmountSpan(String amount) {
        String yuan = fenToYuan(amount);
        SpannableString spannableString = null;
        try {
            // Whole amounts drop their decimals. For example, "300" becomes "3.00", whose last two
            // characters are "00", and the part before the dot parses to 3, giving "3". The length
            // check keeps both substrings in range.
            if (!yuan.equals("") && yuan.contains(".") && (yuan.length() > 3 && yuan.substring(yuan.length() - 2, yuan.length()).contains("00"))) {
                spannableString = new SpannableString(Integer.parseInt(yuan.substring(0, yuan.length() - 3)) + "");
            } else if (yuan.contains(".")) {
                spannableString = new SpannableString(yuan);
                // Shrinks the two digits after the dot to half size, so "350" gives "3.50" with
                // "50" drawn at 0.5x.
                spannableString.setSpan(new RelativeSizeSpan(0.5f), (yuan.length() - 2), yuan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when parsing failed or no branch matched, so an unparseable amount yields an
        // empty span.
        if (spannableString == null) {
            spannableString = new SpannableString(yuan);
        }

        return spannableString;
    }


    /**
     * 分 转 元
     */
    public static String fenToYuan(String fen) {
        String result = "";
        try {
            // Division by 100f keeps the cents, so "350" becomes "3.50" and "7" becomes "0.07".
            // Non-integer input leaves the empty result.
            result = String.format("%.2f", Integer.valueOf(fen).intValue() / 100f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 元 转 分
     */
    public static String yuanToFen(String yuan) {
        String result = "";
        try {
            // Only whole-number input parses, and the result keeps two decimals. For example, "3"
            // becomes "300.00", while "3.5" returns an empty string.
            result = String.format("%.2f", Integer.valueOf(yuan).intValue() * 100f);  //*100
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 分 转 整数元
     */
    public static String fenToWholeYuan(String fen) {
        String result = "";
        try {
            // Integer division truncates toward zero, so "399" gives "3" and "-399" gives "-3".
            result = String.valueOf(Integer.valueOf(fen).intValue() / 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 分 转 整数元
     */
    public static String fenToWholeYuanText(String fen) {
        String result = "";
        try {
            result = String.valueOf(Integer.valueOf(fen).intValue() / 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 金额 分 转 元 f
     *
     * @param fen 金额单位分
     * @return 金额
     */
    public static String centsFloatToYuan(float fen) {
        // Negative amounts clamp to "0". An input of 350 becomes 3.5 and prints as "3.50".
        float yuan = fen * 0.01f;
        if (yuan < 0) {
            yuan = 0;
        }
        int wholeYuan = (int) yuan;
        if (yuan == wholeYuan) {
            return String.valueOf(wholeYuan);
        }
        return String.format("%.2f", yuan);
    }

    /**
     * 金额 f元格式化
     *
     * @param yuan 金额
     * @return 金额
     */
    public static String formatYuan(float yuan) {
        if (yuan < 0) {
            yuan = 0;
        }
        int wholeYuan = (int) yuan;
        // Exact float equality with the truncated value picks the format: 3.0f gives "3", 3.5f
        // gives "3.50", and -2f clamps to "0".
        if (yuan == wholeYuan) {
            return String.valueOf(wholeYuan);
        }
        return String.format("%.2f", yuan);
    }

    //返回一个字符串
    public static String passthrough(String s) {
        return s;
    }

    /** Amount in yuan as shown on the pay screens: "3" or "3.50"; same rule as formatYuan. */
    public static String format(float yuan) {
        return formatYuan(yuan);
    }
}
