// Stand-in for vivo push's internal logger (com.vivo.push.util), not served here: android.util.Log
// under the caller's tag, or "VivoPush" when none is given.
package com.vivo.push.util;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "VivoPush";

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    /** An error reported by code. */
    public static void e(int code, String msg) {
        Log.e(TAG, code + ": " + msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
