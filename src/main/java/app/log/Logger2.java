package app.log;

import android.util.Log;

/**
 * The app's plain log: log(...) always goes to logcat, d(...) only while debug is on.
 */
public final class Logger2 {
    private static final String TAG = "XDLog";

    /** Set by AnalyticsReporter.setDebug: debug lines are printed only while this is on. */
    public static boolean debug = false;

    private Logger2() {
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg == null ? "" : msg);
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg == null ? "" : msg);
        }
    }
}
