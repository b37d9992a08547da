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
    fun dip2pxForFloat(context: Context?, dp: Float): Float =
        dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f
}
