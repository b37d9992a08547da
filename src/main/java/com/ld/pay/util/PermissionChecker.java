package com.ld.pay.util;

import android.content.Context;

/**
 * LDPayActivity's gate before WeChat pay: true when the WeChat app can be seen (installed and
 * the installed-apps permission granted).
 */
public class PermissionChecker {

    public static boolean isGranted(Context context) {
        return PayAppUtils.isPayAppInstalled(context);
    }
}
