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
}
