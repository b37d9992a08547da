package com.ld.cloud.sdk.base

import android.annotation.SuppressLint
import android.content.Context

/**
 * Holds the application context the drive reads its strings and preferences from. Screens may be
 * built before anyone calls init (CloudDiskActivity reads titles at construction), so an unset
 * context falls back to the process's current Application.
 */
@SuppressLint("StaticFieldLeak")
object DriveSdk {
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    val context: Context
        get() {
            appContext?.let { return it }
            val app = currentApplication()
                ?: throw IllegalStateException("DriveSdk.init(context) was not called")
            appContext = app
            return app
        }

    private fun currentApplication(): Context? = runCatching {
        Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Context?
    }.getOrNull()
}
