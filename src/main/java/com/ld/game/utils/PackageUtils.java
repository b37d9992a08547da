package com.ld.game.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ld.lib_common.utils.ApkInstaller;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The apps installed on this phone, as the store compares them with its games: a cache of the
 * user-installed packages and their version codes, refreshed by updatePackageInfo.
 */
public final class PackageUtils {
    private static final Map<String, Long> installed = new LinkedHashMap<>();
    private static boolean loaded;

    private PackageUtils() {
    }

    /**
     * Re-reads the installed packages; with a package name only that one is re-read (action is the
     * package event that caused it, unused here).
     */
    public static synchronized void updatePackageInfo(String packageName, String action) {
        PackageManager pm = ApplicationUtils.getApplication().getPackageManager();
        if (!TextUtils.isEmpty(packageName)) {
            try {
                installed.put(packageName, pm.getPackageInfo(packageName, 0).getLongVersionCode());
            } catch (PackageManager.NameNotFoundException e) {
                installed.remove(packageName);
            }
            return;
        }
        installed.clear();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            installed.put(info.packageName, info.getLongVersionCode());
        }
        loaded = true;
    }

    private static synchronized Map<String, Long> packages() {
        if (!loaded) {
            updatePackageInfo("", "");
        }
        return installed;
    }

    /** Whether other apps can be seen (the list holds more than this app). */
    public static boolean haveAppListPermission() {
        String self = ApplicationUtils.getApplication().getPackageName();
        for (String name : packages().keySet()) {
            if (!name.equals(self)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInstallApp(String packageName) {
        return !TextUtils.isEmpty(packageName) && packages().containsKey(packageName.trim());
    }

    /** Installed, with a version below versionCode. */
    public static boolean isUpdate(String packageName, int versionCode) {
        if (!isInstallApp(packageName)) {
            return false;
        }
        Long current = packages().get(packageName.trim());
        return current != null && current < versionCode;
    }

    /** Opens the installed app. */
    public static boolean start(Context context, String packageName) {
        return ApkInstaller.getInstance().openApp(context, packageName);
    }

    /** Hands a downloaded package to the system installer. */
    public static boolean manualInstall(Context context, String filePath) {
        return ApkInstaller.getInstance().installApk(context, null, filePath);
    }

    /** The installed packages, comma-separated. */
    public static String getPackageNameList() {
        return TextUtils.join(",", packages().keySet());
    }
}
