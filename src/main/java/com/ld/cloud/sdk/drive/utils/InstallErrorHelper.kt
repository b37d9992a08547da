package com.ld.cloud.sdk.drive.utils

import android.content.Context

object InstallErrorHelper {
    /**
     * Text for an install result code sent back by the cloud phone.
     */
    @JvmStatic
    fun getMessage(context: Context?, code: String?): String = DriveErrorUtils.getErrorMessage(context, code)
}
