// Stand-in for vivo push's checks of the system push service (com.vivo.push.util), not served
// here. The vivo push service app (com.vivo.pushservice) is looked up with the package manager;
// on this host it is absent, so the version is 0 and push counts as unsupported.
package com.vivo.push.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PushServiceUtil {
    public static final String SERVICE_PACKAGE = "com.vivo.pushservice";

    private PushServiceUtil() {
    }

    @SuppressWarnings("deprecation")
    public static long getPushServiceVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isPushServiceEnabled(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(SERVICE_PACKAGE, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Throws when there is no context to run with. */
    public static void checkSetup(Context context) throws VivoPushException {
        if (context == null) {
            throw new VivoPushException(101, "context is null");
        }
    }
}
