package com.ld.cloud.sdk.drive.utils

import android.content.Context
import com.ld.cloud.sdk.drive.R

/**
 * Maps the cloud phone's install/push codes to text: -2 timed out, -3 no space, -4 incompatible,
 * anything else the generic failure with the code.
 */
object DriveErrorUtils {
    @JvmStatic
    fun getErrorMessage(context: Context?, code: String?): String {
        if (context == null) return code ?: ""
        return when (code?.trim()) {
            "-2" -> context.getString(R.string.drive_install_time_out)
            "-3" -> context.getString(R.string.drive_install_no_space)
            "-4" -> context.getString(R.string.drive_install_incompatible)
            else -> context.getString(R.string.drive_install_failed) + if (code.isNullOrEmpty()) "" else ":$code"
        }
    }
}
