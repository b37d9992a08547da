/*
 * Stand-in for the compatibility-report SDK (compat.CompatSdk, not served): keeps the settings
 * the app gives it; with the check enabled, init() logs the package, SDK version and the device it
 * runs on through the app's logger. It reports to no server.
 */
package compat;

import android.os.Build;

public final class CompatSdk {

    /** Where the SDK writes its lines. */
    public interface Logger {
        void log(String tag, String msg);
    }

    private static final CompatSdk INSTANCE = new CompatSdk();

    private boolean check;
    private String packageName;
    private String sdkVersion;
    private Logger logger;

    private CompatSdk() {
    }

    public static CompatSdk getInstance() {
        return INSTANCE;
    }

    public CompatSdk enableCompatibilityCheck(boolean enable) {
        this.check = enable;
        return this;
    }

    public CompatSdk setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public CompatSdk setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public CompatSdk setLogger(Logger logger) {
        this.logger = logger;
        return this;
    }

    public void init() {
        if (check && logger != null) {
            logger.log("CompatSdk", packageName + " " + sdkVersion + " on " + Build.MANUFACTURER + " " + Build.MODEL
                    + " (API " + Build.VERSION.SDK_INT + ")");
        }
    }
}
