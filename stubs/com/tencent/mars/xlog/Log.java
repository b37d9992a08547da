// Stand-in for Tencent Mars xlog's Log (com.tencent.mars.xlog), not served here (its native
// library cannot load on this host): every line goes to android.util.Log; no log files are written.
package com.tencent.mars.xlog;

public final class Log {
    /** What the real Log writes through; kept only so setLogImp has somewhere to put it. */
    public interface LogImp {
    }

    private static LogImp sImp;

    private Log() {
    }

    public static void setLogImp(LogImp imp) {
        sImp = imp;
    }

    public static LogImp getImpl() {
        return sImp;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
    }

    public static void appenderFlushSync(boolean isSync) {
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, String.valueOf(msg));
    }
}
