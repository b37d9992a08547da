package com.ld.lib_common.utils

import android.os.StrictMode
import com.ld.lib_base.constants.AppConstants

/**
 * StrictMode for debug builds: disk/network work on the main thread and leaked objects are logged.
 * Release builds (AppConstants.IS_DEBUG_FLAG false) keep the platform's defaults.
 */
object StrictModeUtils {
    @JvmStatic
    fun init() {
        if (!AppConstants.IS_DEBUG_FLAG) return
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build())
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build())
    }
}
