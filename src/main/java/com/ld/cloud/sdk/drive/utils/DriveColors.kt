/*
 * Reads the indicator colours from DriveThemeUtils anew on each access.
 */
package com.ld.cloud.sdk.drive.utils

object DriveColors {
    @JvmStatic
    val indicatorColors: Array<Int>
        get() = DriveThemeUtils.getIndicatorColors()
}
