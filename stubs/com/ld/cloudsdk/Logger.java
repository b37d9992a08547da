// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the engine's log, written to logcat under the tag "LdCloud" and, once ClientAPI.init named a log
// folder, as plain text to the day's file <logDir>/cloudsdk_<yyyy-MM-dd>.log there (the folder the
// main screen uploads as the engine's log). Lines below the level given to init are left out.
package com.ld.cloudsdk;

import android.util.Log;

import com.ld.cloudsdk.entity.SdkLogLevel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Logger {
    private Logger() {
    }

    public static void info(String tag, String msg) {
        Log.i("LdCloud", tag + ": " + msg);
        write(SdkLogLevel.kInfo, tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e("LdCloud", tag + ": " + msg);
        write(SdkLogLevel.kError, tag, msg);
    }

    private static synchronized void write(SdkLogLevel level, String tag, String msg) {
        String logDir = ClientAPI.getLogDir();
        if (logDir == null || level.value < ClientAPI.getLogLevel().value) {
            return;
        }
        Date now = new Date();
        File dir = new File(logDir);
        File file = new File(dir, "cloudsdk_" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter out = new FileWriter(file, true)) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
            out.write(time + " " + level.name().substring(1).charAt(0) + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w("LdCloud", "cannot write " + file + ": " + e.getMessage());
        }
    }
}
