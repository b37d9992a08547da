package com.ld.cloud.sdk.base.util

object TimeUtils {
    /**
     * Whole units (unitMs long, a day by default) from start to end, both in ms; negative when
     * end is earlier.
     */
    @JvmStatic
    @JvmOverloads
    fun getDayDiff(start: Long, end: Long, unitMs: Long = 24L * 60 * 60 * 1000): Long = (end - start) / unitMs
}
