package com.ld.lib_common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands a downloaded APK to the system installer and opens installed apps. Added by the mine part
 * (UpdateDialogFragment, DownloadProgressButton2 call it). getInstallStatus reports the last step
 * asked for a package ("installing" after install/installApk, "" when none).
 */
public class ApkInstaller {
    public static final String STATUS_INSTALLING = "installing";

    private static final ApkInstaller INSTANCE = new ApkInstaller();
    private final Map<String, String> statuses = new HashMap<>();

    public static ApkInstaller getInstance() {
        return INSTANCE;
    }

    /** Starts the system installer for the APK at path; false when the file is missing or no installer answers. */
    public boolean install(Context context, String packageName, String path) {
        if (context == null || path == null) return false;
        File apk = new File(path);
        if (!apk.isFile()) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From Android 7 a file:// URI leaving the app throws; the app's FileProvider hands a content:// one.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
        if (packageName != null) statuses.put(packageName, STATUS_INSTALLING);
        return true;
    }

    public boolean installApk(Context context, String packageName, String path) {
        return install(context, packageName, path);
    }

    /** Launches the installed app; false when it is not installed. */
    public boolean openApp(Context context, String packageName) {
        if (context == null || packageName == null) return false;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return false;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public String getInstallStatus(String packageName) {
        String status = statuses.get(packageName);
        return status == null ? "" : status;
    }
}
