/*
 * A thin gate over android.util.Log: each method logs at its level under IP_ plus the given tag,
 * but only while the static enabled flag is true.
 */
package com.aliyun.ams.ipdetector;

import android.util.Log;

public class Logger2 {
    private static final String TAG_PREFIX = "IP_";
    /**
     * Starts false, so nothing is logged until setEnabled(true) is called; all callers share this
     * one flag.
     */
    private static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(TAG_PREFIX + tag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable e) {
        if (enabled) {
            Log.d(TAG_PREFIX + tag, msg, e);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(TAG_PREFIX + tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable e) {
        if (enabled) {
            Log.e(TAG_PREFIX + tag, msg, e);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(TAG_PREFIX + tag, msg);
        }
    }

    public static void info(String tag, String msg, Throwable e) {
        if (enabled) {
            Log.i(TAG_PREFIX + tag, msg, e);
        }
    }
}
