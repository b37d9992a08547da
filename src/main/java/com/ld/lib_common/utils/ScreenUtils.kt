/*
 * Returns the screen width in pixels, from the context's resources or the system's when context is
 * null, and whether the system configuration is landscape.
 */
package com.ld.lib_common.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

/**
 * 屏幕宽度与横竖屏
 */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    @JvmStatic
    fun isLandscape(): Boolean =
        Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
