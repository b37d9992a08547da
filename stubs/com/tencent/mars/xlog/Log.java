// Stand-in for Tencent Mars xlog's Log (com.tencent.mars.xlog), not served here (its native
// library cannot load on this host): every line goes to android.util.Log and, once appenderOpen
// named a log folder, as plain text to the day's file <logDir>/<namePrefix>_<yyyyMMdd>.xlog there
// (the real xlog's file name; its compressed format is not reproduced).
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Log {
    /** What the real Log writes through; kept only so setLogImp has somewhere to put it. */
    public interface LogImp {
    }

    private static LogImp sImp;
    private static String sLogDir;
    private static String sPrefix;

    private Log() {
    }

    public static void setLogImp(LogImp imp) {
        sImp = imp;
    }

    public static LogImp getImpl() {
        return sImp;
    }

    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        sLogDir = logDir;
        sPrefix = namePrefix;
    }

    public static void appenderFlushSync(boolean isSync) {
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
        write("E", tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
        write("W", tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
        write("I", tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
        write("D", tag, msg);
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, String.valueOf(msg));
        write("V", tag, msg);
    }

    private static synchronized void write(String level, String tag, String msg) {
        if (sLogDir == null) {
            return;
        }
        Date now = new Date();
        File dir = new File(sLogDir);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        File file = new File(dir, (sPrefix == null ? "" : sPrefix + "_") + day + ".xlog");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter out = new FileWriter(file, true)) {
            out.write("[" + level + "][" + time + "][" + tag + "] " + msg + "\n");
        } catch (IOException e) {
            android.util.Log.w("xlog", "cannot write " + file + ": " + e.getMessage());
        }
    }
}
