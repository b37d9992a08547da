/*
 * Hides parts of a phone number or any character range behind asterisks. Input that does not fit
 * the expected shape is returned unchanged.
 */
package com.ld.lib_common.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.ld.lib_base.utils.ToastUtils2;

public class PhoneNumberUtils {
    public static String maskPhone(String phone) {
        if (StringUtils.isEmpty(phone))
            return "";
        // Only 11-character numbers are masked; any other length is returned as is.
        if (phone.length() != 11) {
            return phone;
        }
        StringBuilder result = new StringBuilder();
        result.append(phone.subSequence(0, 3));
        // With 11 characters the loop runs 4 times: "13812345678" → "138****5678".
        for (int i = 0; i < phone.length() - 7; i++) {
            result.append("*");
        }
        result.append(phone.substring(phone.length() - 4));
        return result.toString();
    }

    public static String maskRange(String str, int start, int end) {
        try {
            // When any bound check fails, str is returned unchanged, null included. For example,
            // ("abcdef", 1, 3) → "a**def".
            if (!TextUtils.isEmpty(str) && start >= 0 && end >= start && str.length()>=end) {
                StringBuilder result = new StringBuilder();
                for (int i = start; i < end; i++) {
                    result.append("*");
                }
                str = str.substring(0, start) + result.toString() + str.substring(end);
            }
        }catch (Exception e){
            // Any exception's message is shown as a toast, and the original str is returned.
            ToastUtils2.showShort(e.getMessage());
        }
        return str;
    }
}
