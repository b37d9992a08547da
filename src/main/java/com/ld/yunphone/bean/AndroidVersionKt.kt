/*
 * Maps each known AndroidVersion value to its display label; any other value logs an error and
 * returns an empty string.
 */
package com.ld.yunphone.bean

import android.util.Log

/**
 * 安卓版本
 */
fun getAndroidVersionName(version: AndroidVersion): String {
    // This stays empty unless a branch below matches.
    var versionName = ""
    when (version) {
        AndroidVersion.ANDROID_7_1 -> versionName = "Android 7.1"
        AndroidVersion.ANDROID_8_1 -> versionName = "Android 8.1"
        AndroidVersion.ANDROID_9 -> versionName = "Android 9"
        AndroidVersion.ANDROID_10 -> versionName = "Android 10"
        else -> Log.e("AndroidVersion", "未知安卓版本，请补充")
    }
    return versionName
}
