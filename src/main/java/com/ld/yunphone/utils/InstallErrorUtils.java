/*
 * Maps an install result code string to a Chinese message for the user.
 */
package com.ld.yunphone.utils;

import android.text.TextUtils;

public class InstallErrorUtils {

    public static String getInstallErrorMessage(String result) {
        // Null or empty input gives the generic failure text, codes "1" to "7" have fixed texts,
        // and any other code is appended to the generic text, e.g. "9" adds ":9".
        if (TextUtils.isEmpty(result)) {
            return "安装失败";
        }
        switch (result) {
            case "1":
                return "应用安装失败";
            case "2":
                return "应用受限，不能安装";
            case "3":
                return "应用安装异常中断";
            case "4":
                return "APK文件异常";
            case "5":
                return "应用覆盖安装失败";
            case "6":
                return "云手机存储空间不足";
            case "7":
                return "此应用不兼容本系统安卓版本";
            default:
                return "安装失败:" + result;
        }
    }
}
