package com.ld.architecture.utils

import android.content.Context
import com.ld.lib_base.application.BaseApplication

/**
 * The application context for code that has no Context at hand; it is the running
 * [BaseApplication].
 */
object AppContext {

    @get:JvmName("contextValue")
    val context: Context
        get() = BaseApplication.getInstance()

    @JvmStatic
    fun getContext(): Context = BaseApplication.getInstance()

    @JvmStatic
    fun get(): Context = BaseApplication.getInstance()
}
