package com.ld.cloud.sdk.base.util

import android.content.Context
import android.content.res.Configuration

object ScreenUtil {
    /**
     * Tablets and other large screens (the large/xlarge size classes).
     */
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean {
        val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
