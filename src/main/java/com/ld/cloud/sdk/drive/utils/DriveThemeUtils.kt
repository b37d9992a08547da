package com.ld.cloud.sdk.drive.utils

import android.graphics.Color
import com.ld.cloud.sdk.base.base.LDDriveType
import com.ld.cloud.sdk.base.net.LDApi

/**
 * Tab indicator colours per product: XD blue, the LD apps yellow.
 */
object DriveThemeUtils {
    @JvmStatic
    fun getIndicatorColors(): Array<Int> = when (LDApi.getInstance().ldDriveType) {
        LDDriveType.LD_XD_CLOUD -> arrayOf(Color.parseColor("#3C7CFF"))
        else -> arrayOf(Color.parseColor("#FFCC00"))
    }
}
