/*
 * Keeps one frame for the preview dialog and writes it into the window's attributes through
 * applyFrame, which also hands the matching content width to the content. Screen changes, drags
 * and resizes rebuild the frame through the geometry's width limits and clamp. fullscreen and
 * collapsed gate every gesture: while either is set, drags and resizes return false. Collapsing
 * hides the decor view and calls showFloatingBall. expandFromFloatingBall restores the frame, and
 * collapseFullscreen reapplies it. The frame survives onDestroy, which only drops the window, so a
 * later onWindowReady reuses it.
 */
package com.ld.lib_sdk.preview

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import kotlin.math.abs

/**
 * Places the floating preview's dialog window: a frame (x, y, size) kept inside the screen,
 * dragged by its handle, resized from its side handles (the height follows the content's aspect),
 * collapsed into a floating ball when dragged past a side or asked to, and stretched over the
 * whole screen in fullscreen.
 */
internal class FloatingWindowController(
    private val content: FloatingPreviewContent,
    private val widthProvider: (Int) -> Int,
    private val boundsProvider: () -> PixelSize,
    private val edgeMargin: Int,
    private val bottomSafeInsetProvider: () -> Int,
    private val minFullscreenEdge: Int,
    private val fullscreenFrameInsets: Int,
    private val fullscreenVerticalInsets: Int,
    private val touchSlopProvider: () -> Int,
    private val showFloatingBall: (HorizontalEdge, Float) -> Unit,
    private val onExpandedFrameChanged: () -> Unit,
    private val handleHeightProvider: () -> Int,
    private val onResizeStarted: () -> Unit,
    private val onResizeSettledWhileScaling: () -> Unit,
    private val onResizingEnded: () -> Unit,
    private val onDragEnded: () -> Unit,
    private val onResizeEnded: () -> Unit,
    private val fullscreenEdgeEnabled: () -> Boolean,
    private val windowProvider: () -> Window?,
    private val frameOriginOffsetYProvider: () -> Int,
    private val measureOriginOffsetYProvider: () -> Int?,
    private val commitOriginOffsetYProvider: (Int) -> Unit,
    private val invalidateWindowStateCache: () -> Unit,
    private val fullscreenBoundsProvider: () -> PixelSize,
) {
    private var window: Window? = null
    private var frame: WindowFrame? = null
    /**
     * The last content width chosen; the window size is derived from it through the geometry.
     */
    private var contentWidth = 0
    /**
     * The rotation whose default width contentWidth was last scaled from.
     */
    private var rotation = 0
    private var fullscreen = false
    private var collapsed = false

    // gesture state
    private var downRawX = 0f
    private var downRawY = 0f
    private var startFrame: WindowFrame? = null
    private var moving = false

    /**
     * Built fresh on each call, so it always reflects the content's current geometry.
     */
    private fun geometry() = FloatingWindowGeometry(content.geometry(), fullscreenFrameInsets, fullscreenVerticalInsets)

    /**
     * Half the fullscreen minimum edge, at least 1: 300 gives 150, and 1 gives 0 raised to 1.
     */
    private fun minimumWidth() = (minFullscreenEdge / 2).coerceAtLeast(1)

    /**
     * The screen minus the bottom safe inset: 1080×2400 with an inset of 120 gives 1080×2280.
     */
    private fun availableBounds(): PixelSize {
        val bounds = boundsProvider()
        return PixelSize(bounds.width, bounds.height - bottomSafeInsetProvider())
    }

    fun onWindowReady(window: Window) {
        this.window = window
        window.setGravity(Gravity.TOP or Gravity.START)
        // Only the first window gets a default frame; a recreated window keeps the existing frame
        // and size.
        if (frame == null) {
            val bounds = availableBounds()
            val geometry = geometry()
            contentWidth = geometry.defaultContentWidth(
                preferred = widthProvider(rotation),
                minimum = minimumWidth(),
                outerWidthLimit = bounds.width - 2 * edgeMargin,
                windowHeightLimit = bounds.height - 2 * edgeMargin,
            )
            val size = geometry.windowSize(contentWidth)
            // A new window starts against the right edge, a quarter down the screen.
            frame = WindowFrame(bounds.width - size.width - edgeMargin, bounds.height / 4, size.width, size.height)
        }
        applyFrame()
    }

    fun isFullscreenState(): Boolean = fullscreen

    fun isCollapsedState(): Boolean = collapsed

    fun isWindowGenerationAlive(): Boolean = window != null

    fun currentExpandedFrame(): WindowFrame? = if (collapsed) null else frame

    fun onDestroy() {
        window = null
    }

    fun onScreenGeometryChanged(availableWidth: Int, availableHeight: Int, rotation: Int) {
        // Read before rotation is updated, so the old default is used when mapping the width to
        // the new default.
        val previousDefault = widthProvider(this.rotation)
        this.rotation = rotation
        content.updateScreen(availableWidth, availableHeight, rotation)
        if (contentWidth > 0) {
            contentWidth = mapContentWidthBetweenDefaults(contentWidth, previousDefault, widthProvider(rotation))
        }
        // Called before resizing, so no cached window state from the old screen is used for the
        // new frame.
        invalidateWindowStateCache()
        resizeKeepingPlace()
    }

    fun onVirtualKeyMeasured() {
        resizeKeepingPlace()
    }

    private fun resizeKeepingPlace() {
        val current = frame ?: return
        val bounds = availableBounds()
        val geometry = geometry()
        val max = geometry.maxContentWidth(bounds.width - 2 * edgeMargin, bounds.height - 2 * edgeMargin)
        // The width is raised to at least 1 and then fitted between minimumWidth and the largest
        // width that fits inside the margins.
        contentWidth = geometry.constrainedWidth(contentWidth.coerceAtLeast(1), minimumWidth(), max)
        val size = geometry.windowSize(contentWidth)
        frame = geometry.clamp(current.copy(width = size.width, height = size.height), bounds)
        // In fullscreen the frame is still updated for later, but the window keeps covering the
        // screen.
        if (!fullscreen) applyFrame()
    }

    /** The window origin is known now: keep the frame inside the screen again. */
    fun reclampAfterOriginResolved() {
        // A negative measurement is not committed.
        measureOriginOffsetYProvider()?.let { if (it >= 0) commitOriginOffsetYProvider(it) }
        val current = frame ?: return
        if (fullscreen || collapsed) return
        frame = geometry().clamp(current, availableBounds())
        applyFrame()
    }

    fun onDrag(event: MotionEvent): Boolean {
        if (fullscreen || collapsed) return false
        val current = frame ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                startFrame = current
                moving = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves without a DOWN seen by this controller are consumed and ignored.
                val start = startFrame ?: return true
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // Either axis past the slop starts the move; a press that never passes it leaves
                // the frame unchanged.
                if (!moving && (abs(dx) > touchSlopProvider() || abs(dy) > touchSlopProvider())) moving = true
                if (moving) {
                    val bounds = availableBounds()
                    // Sideways the frame may leave the screen (that collapses it on release).
                    val y = (start.y + dy.toInt()).coerceIn(0, (bounds.height - start.height).coerceAtLeast(0))
                    frame = start.copy(x = start.x + dx.toInt(), y = y)
                    applyFrame()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasMoving = moving
                moving = false
                startFrame = null
                if (!wasMoving) return true
                val bounds = availableBounds()
                // Passes a third of the frame's width to horizontalCollapseEdge as the threshold
                // for the frame's position.
                val edge = horizontalCollapseEdge(current, bounds, current.width / 3)
                // Only a real UP collapses; CANCEL, or no edge, clamps the frame back inside the
                // screen.
                if (edge != null && event.actionMasked == MotionEvent.ACTION_UP) {
                    collapse(edge, event.rawY)
                } else {
                    frame = geometry().clamp(current, bounds)
                    applyFrame()
                }
                onDragEnded()
            }
        }
        return true
    }

    fun onResize(event: MotionEvent, fromLeft: Boolean): Boolean {
        if (fullscreen || collapsed) return false
        val current = frame ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                startFrame = current
                onResizeStarted()
            }
            MotionEvent.ACTION_MOVE -> {
                val start = startFrame ?: return true
                val dx = (event.rawX - downRawX).toInt()
                val bounds = availableBounds()
                val geometry = geometry()
                // Works from the frame at DOWN, so each move is measured against the start width
                // and does not add up from earlier moves.
                val startContent = geometry.contentWidth(start.width)
                // Dragging the left handle left (dx negative) widens it: a start of 600 and dx of
                // -50 request 650.
                val requested = if (fromLeft) startContent - dx else startContent + dx
                val max = geometry.maxContentWidth(bounds.width - 2 * edgeMargin, bounds.height - 2 * edgeMargin)
                contentWidth = geometry.constrainedWidth(requested, minimumWidth(), max)
                val size = geometry.windowSize(contentWidth)
                // The opposite side stays where it was.
                val x = if (fromLeft) start.right - size.width else start.x
                frame = geometry.clamp(WindowFrame(x, start.y, size.width, size.height), bounds)
                applyFrame()
                onResizeSettledWhileScaling()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                startFrame = null
                // Both end callbacks run, in this order, for UP and for CANCEL.
                onResizingEnded()
                onResizeEnded()
            }
        }
        return true
    }

    /** Collapses to a ball on the side the frame is nearer; false before the window exists. */
    fun collapseToSideBar(): Boolean {
        val current = frame ?: return false
        if (window == null || collapsed) return false
        val side = judgeScreenSide(current.x, current.width, availableBounds().width)
        // A CENTER result is settled by the frame's middle: width 1080, x 300 and width 400 put
        // the middle at 500, which is less than 540, so LEFT.
        val edge = if (side == ScreenSide.LEFT) HorizontalEdge.LEFT else if (side == ScreenSide.RIGHT) HorizontalEdge.RIGHT
        else if (current.x + current.width / 2 < availableBounds().width / 2) HorizontalEdge.LEFT else HorizontalEdge.RIGHT
        // Collapsing clears the fullscreen flag, so expanding later returns to the floating frame.
        fullscreen = false
        collapse(edge, (current.y + current.height / 2).toFloat())
        return true
    }

    private fun collapse(edge: HorizontalEdge, releaseRawY: Float) {
        collapsed = true
        // INVISIBLE hides the window but keeps its attributes, so expanding only has to show it
        // again.
        setWindowShown(false)
        showFloatingBall(edge, releaseRawY)
    }

    /** Back from the ball: the frame returns at the ball's height (when given), inside the screen. */
    fun expandFromFloatingBall(ballFrame: WindowFrame? = null) {
        if (!collapsed) return
        collapsed = false
        val current = frame ?: return
        val bounds = availableBounds()
        // Centres the frame on the ball: a ball at y 800 that is 100 tall and a frame 600 tall
        // give 850 − 300 = 550, and clamp then keeps it on screen.
        val y = ballFrame?.let { it.y + it.height / 2 - current.height / 2 } ?: current.y
        // A ball on the left half brings the frame back against the left margin; otherwise, or
        // with no ball, against the right margin.
        val x = if (ballFrame != null && ballFrame.x < bounds.width / 2) edgeMargin else bounds.width - current.width - edgeMargin
        frame = geometry().clamp(current.copy(x = x, y = y), bounds)
        setWindowShown(true)
        applyFrame()
        onExpandedFrameChanged()
    }

    fun expandFullscreen(): Boolean {
        if (collapsed || fullscreen || window == null) return false
        fullscreen = true
        val bounds = fullscreenBoundsProvider()
        // Uses the fullscreen bounds, not availableBounds, so the bottom inset is covered too; the
        // saved frame stays untouched for collapseFullscreen.
        applyWindow(0, 0, bounds.width, bounds.height)
        content.applyFullscreenWidth((bounds.width - fullscreenFrameInsets).coerceAtLeast(1))
        return true
    }

    fun collapseFullscreen(): Boolean {
        if (!fullscreen) return false
        fullscreen = false
        applyFrame()
        return true
    }

    /** In fullscreen, moves the window up by the measured origin offset so it covers the screen. */
    fun relayoutFullscreenWindow(offset: Int) {
        if (!fullscreen) return
        val bounds = fullscreenBoundsProvider()
        // With offset 60, the window starts at −60 and is 60 taller, so its bottom stays at the
        // bounds' height.
        applyWindow(0, -offset, bounds.width, bounds.height + offset)
    }

    private fun applyFrame() {
        val current = frame ?: return
        applyWindow(current.x, current.y, current.width, current.height)
        // The content gets the width derived from the frame, so the picture and the window sizes
        // stay in step.
        content.applyWidth(geometry().contentWidth(current.width))
    }

    private fun applyWindow(x: Int, y: Int, width: Int, height: Int) {
        // Before onWindowReady or after onDestroy, nothing is applied.
        val w = window ?: return
        val attrs = w.attributes
        attrs.gravity = Gravity.TOP or Gravity.START
        attrs.x = x
        attrs.y = y
        attrs.width = width
        attrs.height = height
        // Assigning the attributes back to the window is what moves and resizes it.
        w.attributes = attrs
    }

    private fun setWindowShown(shown: Boolean) {
        window?.decorView?.visibility = if (shown) View.VISIBLE else View.INVISIBLE
    }
}
