/*
 * Routes SDK log lines by level: v, d, i, w and e all call log. log reads the host logger from the
 * LDCloudSDK instance on every call, so setting or clearing the logger takes effect from the next
 * line.
 */
package com.ld.lib_sdk.log

import android.util.Log
import com.ld.lib_sdk.LDCloudSDK
import com.ld.lib_sdk.bean.LdCloudLogLevel

/**
 * SDK 内部日志：交给宿主设置的 LdCloudLogger，没有设置时写 logcat
 */
object LdCLoudLog {

    @JvmStatic
    fun v(tag: String, message: String) = log(LdCloudLogLevel.VERBOSE, tag, message)

    @JvmStatic
    fun d(tag: String, message: String) = log(LdCloudLogLevel.DEBUG, tag, message)

    @JvmStatic
    fun i(tag: String, message: String) = log(LdCloudLogLevel.INFO, tag, message)

    @JvmStatic
    fun w(tag: String, message: String) = log(LdCloudLogLevel.WARN, tag, message)

    @JvmStatic
    fun e(tag: String, message: String) = log(LdCloudLogLevel.ERROR, tag, message)

    private fun log(level: LdCloudLogLevel, tag: String, message: String) {
        val logger = LDCloudSDK.getInstance().ldCloudLogger
        if (logger != null) {
            // A logger that throws must not break the SDK call that logged.
            runCatching { logger.onLog(level, tag, message) }
            // With a logger set, nothing is written to logcat, even when onLog throws; the
            // exception is dropped.
            return
        }
        when (level) {
            LdCloudLogLevel.VERBOSE -> Log.v(tag, message)
            LdCloudLogLevel.DEBUG -> Log.d(tag, message)
            LdCloudLogLevel.INFO -> Log.i(tag, message)
            LdCloudLogLevel.WARN -> Log.w(tag, message)
            LdCloudLogLevel.ERROR -> Log.e(tag, message)
        }
    }
}
