/*
 * Per-package push record, keyed by a non-empty package name that is set once in the constructor.
 * The push and package versions start at -1 and the enable flag at false until they are set. The
 * token is stored but left out of toString, which prints every other field.
 */
package app.push.notification;

import android.text.TextUtils;

public final class PushPackageInfo {
    private String packageName;
    private long pushVersion = -1;
    private int packageVersion = -1;
    private boolean inBlackList = false;
    private boolean pushEnable = false;
    private String pushToken;

    public PushPackageInfo(String pkgName) {
        // TextUtils.isEmpty rejects both null and the empty string. The rejection is raised as
        // IllegalAccessError, which is an Error and not an Exception, so handlers that catch
        // Exception will not intercept it.
        if (TextUtils.isEmpty(pkgName)) {
            throw new IllegalAccessError("PushPackageInfo need a non-null pkgName.");
        }
        this.packageName = pkgName;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final long getPushVersion() {
        return pushVersion;
    }

    public final void setPushVersion(long value) {
        pushVersion = value;
    }

    public final boolean isInBlackList() {
        return inBlackList;
    }

    public final boolean isPushEnable() {
        return pushEnable;
    }

    public final void setPushEnable(boolean value) {
        pushEnable = value;
    }

    public final void setPackageVersion(int value) {
        packageVersion = value;
    }

    public final void setPushToken(String value) {
        pushToken = value;
    }

    @Override
    public final String toString() {
        return "PushPackageInfo{mPackageName=" + packageName +
                ", mPushVersion=" + pushVersion +
                ", mPackageVersion=" + packageVersion +
                ", mInBlackList=" + inBlackList +
                ", mPushEnable=" + pushEnable +
                '}';
    }
}
