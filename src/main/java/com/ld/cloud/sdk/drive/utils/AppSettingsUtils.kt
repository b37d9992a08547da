/*
 * Passes the context straight to DeviceSettingsUtils.openAppSettings and returns its result.
 */
package com.ld.cloud.sdk.drive.utils

import android.content.Context
import com.ld.cloud.sdk.base.util.DeviceSettingsUtils

object AppSettingsUtils {
    @JvmStatic
    fun openAppSettings(context: Context) = DeviceSettingsUtils.openAppSettings(context)
}
