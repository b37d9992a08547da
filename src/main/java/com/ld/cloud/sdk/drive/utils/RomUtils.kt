/*
 * Answers from the device-maker check in DeviceUtils.isCustomRom.
 */
package com.ld.cloud.sdk.drive.utils

object RomUtils {
    @JvmStatic
    fun isSupportStatusBarColor(): Boolean = DeviceUtils.isCustomRom()
}
