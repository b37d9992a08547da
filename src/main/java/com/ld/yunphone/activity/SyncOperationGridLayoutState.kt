/*
 * Holds the grid column count and accepts only 3 to 5, so an unsupported initial value such as 7
 * falls back to 4.
 */
package com.ld.yunphone.activity

class SyncOperationGridLayoutState(
    initialSpanCount: Int = DEFAULT_SPAN_COUNT
) {
    var currentSpanCount: Int = if (isSupported(initialSpanCount)) {
        initialSpanCount
    } else {
        DEFAULT_SPAN_COUNT
    }
        private set

    /**
     * For unsupported counts such as 2 or 6 it returns false and keeps the current value.
     */
    fun select(spanCount: Int): Boolean {
        if (!isSupported(spanCount)) return false
        currentSpanCount = spanCount
        return true
    }

    fun isSelected(spanCount: Int): Boolean = currentSpanCount == spanCount

    companion object {
        private const val SPAN_COUNT_3 = 3
        const val DEFAULT_SPAN_COUNT = 4
        private const val SPAN_COUNT_5 = 5

        fun isSupported(spanCount: Int): Boolean = spanCount in SPAN_COUNT_3..SPAN_COUNT_5
    }
}
