package com.ld.commonlib.utils

import android.util.Log

/**
 * The game library's log;.
 */
object LogUtils {
    private const val TAG = "GameLib"

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }

    /** A long message under its own tag, in pieces the system log accepts (4000 chars). */
    @JvmStatic
    fun iLong(tag: String, msg: String?) {
        (msg ?: "null").chunked(4000).forEach { Log.i(tag, it) }
    }
}
