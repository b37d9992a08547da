package com.ld.cloud.sdk.base.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object DeviceSettingsUtils {
    /**
     * Opens this app's page in the system settings.
     */
    @JvmStatic
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}
