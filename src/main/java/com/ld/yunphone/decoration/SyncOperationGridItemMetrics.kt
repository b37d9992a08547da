package com.ld.yunphone.decoration

/**
 * One card of a device grid: its left/right offsets and its width and height, in pixels.
 */
data class SyncOperationGridItemMetrics(
    val left: Int,
    val right: Int,
    val width: Int,
    val height: Int
)
