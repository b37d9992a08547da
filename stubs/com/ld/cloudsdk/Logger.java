// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the engine's log, written to logcat under the tag "LdCloud".
package com.ld.cloudsdk;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void info(String tag, String msg) {
        Log.i("LdCloud", tag + ": " + msg);
    }

    public static void error(String tag, String msg) {
        Log.e("LdCloud", tag + ": " + msg);
    }
}
