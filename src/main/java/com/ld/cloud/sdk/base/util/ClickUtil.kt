package com.ld.cloud.sdk.base.util

import android.os.SystemClock

/**
 * Tells a second tap within 500 ms from a real one.
 */
class ClickUtil private constructor() {
    private var lastClick = 0L

    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = lastClick != 0L && now - lastClick < 500
        lastClick = now
        return fast
    }

    companion object {
        private val instance = ClickUtil()

        @JvmStatic
        fun getInstance(): ClickUtil = instance
    }
}
