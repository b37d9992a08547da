package com.ld.yunphone.decoration

import kotlin.math.roundToInt

/**
 * Geometry of a device grid of spanCount columns: itemSpacing between columns, lineSpacing between
 * rows, horizontalMargin at the left and right edges, verticalMargin above and below. Cards share
 * the width equally and are 16:9 portrait. A data class, so equal settings compare equal.
 */
data class SyncOperationGridLayoutMetrics(
    val spanCount: Int,
    val itemSpacing: Int,
    val lineSpacing: Int,
    val horizontalMargin: Int,
    val verticalMargin: Int
) {
    /** Space below each row. */
    val spacing: Int
        get() = lineSpacing

    private val columns: Int
        get() = spanCount.coerceAtLeast(1)

    /** Width of one card inside contentWidth. */
    fun itemWidth(contentWidth: Int): Int {
        val free = contentWidth - 2 * horizontalMargin - (columns - 1) * itemSpacing
        return (free / columns).coerceAtLeast(0)
    }

    /**
     * Left and right offsets of the card at position, so that every card gets the same width,
     * the edges get horizontalMargin and neighbours itemSpacing.
     */
    fun getOffsets(contentWidth: Int, position: Int): SyncOperationGridItemMetrics {
        val column = position % columns
        val perItem = (2 * horizontalMargin + (columns - 1) * itemSpacing).toFloat() / columns
        val left = (horizontalMargin + column * (itemSpacing - perItem)).roundToInt()
        val right = (perItem - left).roundToInt()
        return SyncOperationGridItemMetrics(left, right, itemWidth(contentWidth), itemHeight(contentWidth))
    }

    /** Size (and offsets) of the card at position in a grid contentWidth wide. */
    fun getItemMetrics(contentWidth: Int, position: Int): SyncOperationGridItemMetrics =
        getOffsets(contentWidth, position)

    private fun itemHeight(contentWidth: Int): Int = (itemWidth(contentWidth) * 16f / 9f).roundToInt()
}

/** The name the sync-select page uses for the same geometry. */
typealias SyncOperationGridMetrics = SyncOperationGridLayoutMetrics
