package com.ld.commonlib.utils

import android.content.Context
import android.content.res.Resources

/**
 * Sizes in dp to pixels for the store's views.
 */
object UIUtil {
    /** Without a context the system's density is used. */
    @JvmStatic
    fun dip2px(context: Context?, dp: Int): Int = dip2pxForFloat(context, dp.toFloat()).toInt()

    @JvmStatic
    fun dip2pxForFloat(context: Context?, dp: Number): Float =
        dp.toFloat() * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f

    /** The system status bar's height in pixels (0 when the system names none). */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
