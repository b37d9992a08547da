// Stand-in for vivo push's process helper (com.vivo.push.util), not served here.
package com.vivo.push.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class ProcessUtil {
    private ProcessUtil() {
    }

    /** Whether this process is the app's main one (its name is the package name). */
    public static boolean isMainProcess(Context context, String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return packageName != null && packageName.equals(Application.getProcessName());
        }
        return true;
    }
}
