package com.ld.pay.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * WeChat pay (type 1) needs the WeChat app on the phone; without the installed-apps permission
 * it cannot be seen, and the pay screens then ask the user to check both.
 */
public class PayAppUtils {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isPayAppInstalled(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
