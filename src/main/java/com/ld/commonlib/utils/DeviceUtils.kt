package com.ld.commonlib.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * App version and device ids for the game library's reports.
 */
object DeviceUtils {
    /** Set by the host when it has an OAID (advertising id); null otherwise. */
    @JvmStatic
    var oaid: String? = null

    /** The OAID, "" when the host has none (request headers take no null). */
    @JvmStatic
    fun getOAID(): String = oaid ?: ""

    @JvmStatic
    fun getVerCode(context: Context?): Long {
        context ?: return 0
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    @JvmStatic
    fun getVerName(context: Context?): String {
        context ?: return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
