/*
 * Prefixes "V" to a version name, so "2.1" becomes "V2.1"; a null input or name gives null.
 */
package com.ld.yunphone.utils

import android.content.pm.PackageInfo
import com.blankj.utilcode.util.AppUtils

object UploadAppUtils {
    fun getVersion(info: PackageInfo?): String? {
        return info?.versionName?.run {
            "V$this"
        }
    }

    fun getVersion(appInfo: AppUtils.AppInfo?): String? {
        return appInfo?.versionName?.run {
            "V$this"
        }
    }
}
