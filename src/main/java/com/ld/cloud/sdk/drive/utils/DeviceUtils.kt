package com.ld.cloud.sdk.drive.utils

import android.os.Build

object DeviceUtils {
    /**
     * MIUI, Flyme and EMUI let apps colour the status bar before API 23.
     */
    @JvmStatic
    fun isCustomRom(): Boolean {
        val brand = (Build.MANUFACTURER ?: "").lowercase()
        return brand.contains("xiaomi") || brand.contains("meizu") || brand.contains("huawei")
    }
}
