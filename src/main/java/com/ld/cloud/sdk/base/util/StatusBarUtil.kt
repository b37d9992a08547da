package com.ld.cloud.sdk.base.util

import android.app.Activity
import android.view.View

/**
 * Older name of StatusBarUtils used by the delete screen.
 */
object StatusBarUtil {
    @JvmStatic
    fun setStatusBar(activity: Activity, color: Int, view: View?) = StatusBarUtils.setStatusBar(activity, color, view)

    /**
     * Colours the bar; alpha is kept for callers and not applied.
     */
    @JvmStatic
    fun setStatusBar(activity: Activity, color: Int, alpha: Int) = StatusBarUtils.setStatusBarColor(activity, color, alpha)

    @JvmStatic
    fun setLightMode(activity: Activity) = StatusBarUtils.setLightStatusBar(activity)
}
