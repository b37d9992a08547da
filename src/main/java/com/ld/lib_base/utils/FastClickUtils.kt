package com.ld.lib_base.utils

import android.os.SystemClock

/**
 * 防重复点击：间隔内的第二次点击算作重复
 */
class FastClickUtils private constructor() {
    private var lastClickTime = 0L

    /** True when the last accepted click was less than intervalMs ago; otherwise this click is accepted. */
    @JvmOverloads
    fun isFastClick(intervalMs: Long = DEFAULT_INTERVAL_MS): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A clock earlier than the last click (a restarted clock) starts over instead of blocking.
        if (lastClickTime != 0L && now - lastClickTime in 0 until intervalMs) return true
        lastClickTime = now
        return false
    }

    companion object {
        const val DEFAULT_INTERVAL_MS = 800L
        private val INSTANCE = FastClickUtils()

        @JvmStatic
        fun getInstance(): FastClickUtils = INSTANCE
    }
}
