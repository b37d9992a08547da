/*
 * Wraps the xlog Log class so that every log call passes through the static debug switch.
 * Overloads either take an explicit tag or use the fixed "LOG" tag. The level-based log method
 * routes to those overloads, and flushAppender writes out buffered entries.
 */
package com.ld.lib_base.utils;

import com.ld.lib_sdk.bean.LdCloudLogLevel;
import com.tencent.mars.xlog.Log;

public class LogUtils {
    /**
     * This is public, mutable and starts true; setting it to false silences every method here
     * except flushAppender.
     */
    public static boolean debug = true;
    public static final String TAG = "LOG";

    public static void error(String tag, String log) {
        if (debug) {
            Log.e(tag, log);
        }
    }

    public static void debug(String tag, String log) {
        if (debug) {
            Log.d(tag, log);
        }
    }

    /** Same as debug(tag, log). */
    public static void d(String tag, String log) {
        debug(tag, log);
    }

    public static void info(String tag, String log) {
        if (debug) {
            Log.i(tag, log);
        }
    }

    public static void verbose(String tag, String log) {
        if (debug) {
            Log.v(tag, log);
        }
    }

    public static void warn(String tag, String log) {
        if (debug) {
            Log.w(tag, log);
        }
    }

    public static void error(String log) {
        if (debug) {
            Log.e(TAG, log);
        }
    }

    public static void debug(String log) {
        if (debug) {
            Log.d(TAG, log);
        }
    }

    public static void info(String log) {
        if (debug) {
            Log.i(TAG, log);
        }
    }

    public static void verbose(String log) {
        if (debug) {
            Log.v(TAG, log);
        }
    }

    public static void warn(String log) {
        if (debug) {
            Log.w(TAG, log);
        }
    }

    public static void log(LdCloudLogLevel level, String tag, String log) {
        // Each level is routed through the tagged wrapper, so the debug switch still applies; a
        // null level throws NullPointerException from the switch itself.
        switch (level) {
            case VERBOSE:
                verbose(tag, log);
                break;
            case DEBUG:
                debug(tag, log);
                break;
            case INFO:
                info(tag, log);
                break;
            case WARN:
                warn(tag, log);
                break;
            case ERROR:
                error(tag, log);
                break;
        }
    }

    /**
     * 刷新Appender缓冲区
     *
     * @param isSync 是否同步刷新
     */
    public static void flushAppender(boolean isSync) {
        // This runs regardless of the debug switch, so buffered entries can be written out even
        // when logging is off.
        Log.appenderFlushSync(isSync);
    }
}
