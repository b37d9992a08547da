package com.ld.lib_common.utils

import android.content.res.Configuration
import android.content.res.Resources

/**
 * 屏幕方向与模拟器判断
 */
object DisplayHelper {

    /**
     * An emulator (as BaseApplication found at start) or a model name that names one. Emulators
     * keep their native density instead of the 360dp design scaling.
     */
    @JvmStatic
    fun isEmulator(isEmulator: Boolean, model: String?): Boolean {
        if (isEmulator) return true
        val name = model?.lowercase() ?: return false
        return name.contains("emulator") || name.contains("sdk_gphone") || name.contains("android sdk built for")
    }

    @JvmStatic
    fun isLandscape(): Boolean =
        Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
