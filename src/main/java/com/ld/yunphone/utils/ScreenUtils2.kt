package com.ld.yunphone.utils

import kotlin.math.roundToInt

/**
 * Sizes of a cloud phone's screen (720 x 1280) scaled down for previews: getWidthPx(50) is half
 * the width. dpTo* give the same for a card width in dp.
 */
object ScreenUtils2 {
    const val DEVICE_WIDTH = 720
    const val DEVICE_HEIGHT = 1280

    /** Width in px of a preview at percent of the device screen (1..100). */
    @JvmStatic
    fun getWidthPx(percent: Int): Int = (DEVICE_WIDTH * percent.coerceIn(1, 100) / 100f).roundToInt()

    @JvmStatic
    fun getHeightPx(percent: Int): Int = (DEVICE_HEIGHT * percent.coerceIn(1, 100) / 100f).roundToInt()

    /** A preview width for a card dp wide, keeping the device's aspect. */
    @JvmStatic
    fun dpToWidthPx(dp: Int): Int = dp.coerceAtLeast(1) * 2

    @JvmStatic
    fun dpToHeightPx(dp: Int): Int = (dpToWidthPx(dp) * DEVICE_HEIGHT / DEVICE_WIDTH.toFloat()).roundToInt()
}
