package com.ld.lib_sdk.preview

/** A size in pixels. */
internal data class PixelSize(val width: Int, val height: Int)

/** A window's place and size in pixels. */
internal data class WindowFrame(val x: Int, val y: Int, val width: Int, val height: Int) {
    val right: Int get() = x + width
    val bottom: Int get() = y + height
}

/** Which screen edge a floating frame hugs. */
internal enum class ScreenSide { LEFT, RIGHT, CENTER }

/** The edge a collapsed window's floating ball sits on. */
internal enum class HorizontalEdge { LEFT, RIGHT }

/**
 * The preview's content shape: the device screen's aspect (turned when landscape) above a bar of
 * virtual keys whose height scales with the width (baselineWidth = the width the key bar was laid
 * out at, virtualKeyBaseHeight = its height there; 0 = no key bar).
 */
internal data class PreviewGeometry(
    val screenWidth: Int,
    val screenHeight: Int,
    val isLandscape: Boolean,
    val baselineWidth: Int,
    val virtualKeyBaseHeight: Int,
) {
    private val aspectWidth: Int get() = if (isLandscape) maxOf(screenWidth, screenHeight) else minOf(screenWidth, screenHeight)
    private val aspectHeight: Int get() = if (isLandscape) minOf(screenWidth, screenHeight) else maxOf(screenWidth, screenHeight)

    fun videoHeight(width: Int): Int =
        (width.toLong() * aspectHeight.coerceAtLeast(1) / aspectWidth.coerceAtLeast(1)).toInt()

    fun virtualKeyHeight(width: Int): Int =
        if (virtualKeyBaseHeight <= 0 || baselineWidth <= 0) 0
        else (width.toLong() * virtualKeyBaseHeight / baselineWidth).toInt()

    fun windowHeight(width: Int): Int = videoHeight(width) + virtualKeyHeight(width)

    /** The widest content whose width and window height both fit. */
    fun maxWidth(maxWidth: Int, maxHeight: Int): Int {
        val perWidth = windowHeight(1000).coerceAtLeast(1)
        val byHeight = (maxHeight.toLong() * 1000 / perWidth).toInt()
        return minOf(maxWidth, byHeight).coerceAtLeast(1)
    }
}
