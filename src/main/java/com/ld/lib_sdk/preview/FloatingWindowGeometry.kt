/*
 * Converts between a floating window's outer size and its preview content size by adding or
 * subtracting fixed chrome margins, and leaves the content's height-for-width and width limits to
 * content. Widths are floored at 1 pixel throughout.
 */
package com.ld.lib_sdk.preview

import kotlin.math.max
import kotlin.math.min

internal class FloatingWindowGeometry(
  val content: PreviewGeometry,
  private val horizontalChrome: Int,
  private val verticalChrome: Int,
) {
  fun contentWidth(windowWidth: Int): Int = max(1, windowWidth - horizontalChrome)

  fun windowSize(contentWidth: Int): PixelSize {
    val width = contentWidth.coerceAtLeast(1)
    return PixelSize(
      width = horizontalChrome + width,
      height = content.windowHeight(width) + verticalChrome,
    )
  }

  fun maxContentWidth(outerWidthLimit: Int, windowHeightLimit: Int): Int =
    content.maxWidth(
      maxWidth = max(1, outerWidthLimit - horizontalChrome),
      maxHeight = max(1, windowHeightLimit - verticalChrome),
    )

  /**
   * A maximum below the minimum wins outright: for example, minimum 300 and maximum 200 return 200
   * whatever is requested.
   */
  fun constrainedWidth(requested: Int, minimum: Int, maximum: Int): Int {
    val limit = maximum.coerceAtLeast(1)
    return if (limit >= minimum) requested.coerceIn(minimum, limit) else limit
  }

  fun defaultContentWidth(
    preferred: Int,
    minimum: Int,
    outerWidthLimit: Int,
    windowHeightLimit: Int,
  ): Int = constrainedWidth(preferred, minimum, maxContentWidth(outerWidthLimit, windowHeightLimit))

  /**
   * Scales a height change by the window's width-to-height ratio, so width 200 with window height
   * 400 turns a delta of 50 into 25.
   */
  fun widthDeltaForHeightDelta(contentWidth: Int, heightDelta: Float): Float {
    val current = contentWidth.coerceAtLeast(1)
    return heightDelta * current / content.windowHeight(current).coerceAtLeast(1)
  }

  /**
   * When the frame is larger than the bounds, the upper limit falls to 0 and the frame is pinned
   * to that edge.
   */
  fun clamp(frame: WindowFrame, bounds: PixelSize): WindowFrame =
    frame.copy(
      x = frame.x.clamp(0, max(0, bounds.width - frame.width)),
      y = frame.y.clamp(0, max(0, bounds.height - frame.height)),
    )

  private fun Int.clamp(minimum: Int, maximum: Int): Int = min(maximum, max(minimum, this))
}
