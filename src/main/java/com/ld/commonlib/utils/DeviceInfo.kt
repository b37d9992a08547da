package com.ld.commonlib.utils

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings

/**
 * Device facts for the game library's reports.
 */
object DeviceInfo {
    @JvmStatic
    fun getBrand(): String = Build.BRAND ?: ""

    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String {
        val context = LibApplicationUtils.sApplication ?: return ""
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** Apps can't read the IMEI on current Android; the Android id stands in. */
    @JvmStatic
    fun getImeiCode(): String = getAndroidId()

    @JvmStatic
    fun getImeiCode(context: android.content.Context?): String = getAndroidId()
}
