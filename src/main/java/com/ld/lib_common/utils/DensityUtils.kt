package com.ld.lib_common.utils

import android.content.Context
import android.content.res.Resources

/**
 * dp 与 px 换算（按系统显示密度）
 */
object DensityUtils {
    @JvmStatic
    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** Whole pixels of [dp] at the context's density (the coupon tabs' padding). */
    @JvmStatic
    fun dp2px(context: Context, dp: Double): Int = (dp * context.resources.displayMetrics.density + 0.5).toInt()
}
