package com.ld.lib_sdk.preview

import kotlin.math.max

/**
 * Distance (in pixels) within which a frame is considered to be resting against a screen edge.
 */
private const val EDGE_SNAP_PX = 1

/**
 * Classifies which screen edge, if any, a frame with the given x position and width rests
 * against.
 */
internal fun judgeScreenSide(frameX: Int, frameW: Int, screenW: Int): ScreenSide =
  when {
    // LEFT is tested first, so a frame spanning the whole screen counts as LEFT.
    frameX <= EDGE_SNAP_PX -> ScreenSide.LEFT
    frameX + frameW >= screenW - EDGE_SNAP_PX -> ScreenSide.RIGHT
    else -> ScreenSide.CENTER
  }

/**
 * Determines whether the frame overflows the bounds horizontally by at least
 * [minimumHiddenWidth], and if so which edge. Prefers the side with the greater overflow.
 */
internal fun horizontalCollapseEdge(
  frame: WindowFrame,
  bounds: PixelSize,
  minimumHiddenWidth: Int,
): HorizontalEdge? {
  val leftOverflow = max(0, -frame.x)
  val rightOverflow = max(0, frame.right - bounds.width)
  val overflow = max(leftOverflow, rightOverflow)
  // A limit of zero or less still needs 1 pixel of overflow, so a frame fully inside never
  // collapses.
  if (overflow < minimumHiddenWidth.coerceAtLeast(1)) return null
  // Ties choose LEFT.
  return if (leftOverflow >= rightOverflow) HorizontalEdge.LEFT else HorizontalEdge.RIGHT
}

/**
 * Returns the x position at which a ball of [ballWidth] keeps [visibleWidth] pixels on screen
 * at the given edge.
 */
internal fun edgeAttachedX(
  edge: HorizontalEdge,
  bounds: PixelSize,
  ballWidth: Int,
  visibleWidth: Int,
): Int {
  val hiddenWidth = ballWidth.coerceAtLeast(1)
  val visible = visibleWidth.coerceIn(1, hiddenWidth)
  return when (edge) {
    // Ball width 60, visible 20: LEFT gives x = -40; RIGHT on a 1080 wide screen gives 1060.
    HorizontalEdge.LEFT -> -(hiddenWidth - visible)
    HorizontalEdge.RIGHT -> bounds.width - visible
  }
}

/**
 * Scales a content width from the previous default width to the new one, rounding to the
 * nearest integer and capping the result at [Int.MAX_VALUE].
 */
internal fun mapContentWidthBetweenDefaults(
  contentWidth: Int,
  previousDefaultWidth: Int,
  newDefaultWidth: Int,
): Int {
  val previous = contentWidth.coerceAtLeast(1)
  val previousDefault = previousDefaultWidth.coerceAtLeast(1)
  // Long math avoids overflow, and adding half the divisor rounds to nearest, halves up: 301 * 500
  // / 400 = 376.25 gives 376.
  val mapped = (previous.toLong() * newDefaultWidth.coerceAtLeast(1) + previousDefault / 2) / previousDefault
  return mapped.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
}
