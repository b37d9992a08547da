/*
 * Maps the device manufacturer name to one of three brand codes, or 0 when none of the names
 * matches.
 */
package com.ld.lib_common.utils;

import android.os.Build;

import java.util.Locale;

public class DeviceBrand {
    public static final int HUAWEI = 1;    //华为
    public static final int XIAOMI = 2;    //小米
    public static final int VIVO = 3;   //vivo
    public static final String huaweiNumberKey = "huawei_number";

    public static int getBrand() {
        // 0 is the result for any other maker; the test is a substring match, tried as xiaomi,
        // then huawei, then vivo. Locale.ENGLISH keeps the lowercasing the same under any device
        // locale.
        int brand = 0;
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.toLowerCase(Locale.ENGLISH).contains("xiaomi")) {
            brand = XIAOMI;
        } else if (manufacturer.toLowerCase(Locale.ENGLISH).contains("huawei")) {
            brand = HUAWEI;
        } else if (manufacturer.toLowerCase(Locale.ENGLISH).contains("vivo")) {
            brand = VIVO;
        }
        return brand;
    }
}
