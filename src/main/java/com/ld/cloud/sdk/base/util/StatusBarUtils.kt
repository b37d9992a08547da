package com.ld.cloud.sdk.base.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Status bar colour and icon mode of the drive's screens.
 */
object StatusBarUtils {
    /**
     * Draws under a status bar of the given colour; view (when given) gets the bar's height as
     * top padding.
     */
    @JvmStatic
    fun setStatusBar(activity: Activity, color: Int, view: View?) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        view?.let {
            val decor = window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
            it.setPadding(it.paddingLeft, it.paddingTop + height, it.paddingRight, it.paddingBottom)
        }
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, alpha: Int) {
        activity.window.statusBarColor = color
    }

    /**
     * Dark icons on a light bar (API 23+).
     */
    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
