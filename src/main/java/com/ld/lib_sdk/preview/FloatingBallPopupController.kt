/*
 * Shows the collapsed preview as a ball-sized popup at an x that edgeAttachedX gives for the edge
 * and a y kept on screen. It then follows touches on the content: a vertical drag past the slop
 * moves the popup, and a press released without dragging calls onExpandRequested. x and y hold the
 * popup's current place and are shared by show, the touch listener and currentBallFrame. show must
 * run before any drag moves the popup, and dismiss removes the listener before hiding it.
 */
package com.ld.lib_sdk.preview

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import kotlin.math.abs

/**
 * The ball a collapsed preview turns into: a small popup half outside a screen edge. It can be
 * dragged up and down; a tap asks for the preview back.
 */
internal class FloatingBallPopupController(
    private val anchor: View,
    private val content: View,
    private val popup: PopupWindow,
    private val boundsProvider: () -> PixelSize,
    private val ballSize: Int,
    private val attachedAlpha: Float,
    private val dragSlopProvider: () -> Int,
    private val onExpandRequested: () -> Unit,
) {
    private var x = 0
    private var y = 0

    @SuppressLint("ClickableViewAccessibility")
    fun show(edge: HorizontalEdge, releaseRawY: Float) {
        val bounds = boundsProvider()
        x = edgeAttachedX(edge, bounds, ballSize, ballSize / 2)
        // The ball is centred on the release height and kept on screen: with height 2000, ball 100
        // and release at 1990, 1940 is clamped to 1900.
        y = (releaseRawY.toInt() - ballSize / 2).coerceIn(0, (bounds.height - ballSize).coerceAtLeast(0))
        content.alpha = attachedAlpha
        var downRawY = 0f
        var startY = 0
        var dragging = false
        content.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawY = event.rawY
                    startY = y
                    dragging = false
                    // Full opacity while pressed; UP or CANCEL puts the attached alpha back.
                    content.alpha = 1f
                }
                MotionEvent.ACTION_MOVE -> {
                    val dy = event.rawY - downRawY
                    // Small jitters still count as a tap. Once past the slop the gesture stays a
                    // drag until it ends, so its release never expands.
                    if (!dragging && abs(dy) > dragSlopProvider()) dragging = true
                    if (dragging) {
                        y = (startY + dy.toInt()).coerceIn(0, (boundsProvider().height - ballSize).coerceAtLeast(0))
                        // Only y changes, because the ball stays attached to its edge; -1 keeps
                        // the popup's width and height.
                        if (popup.isShowing) popup.update(x, y, -1, -1)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    content.alpha = attachedAlpha
                    if (!dragging) onExpandRequested()
                }
                MotionEvent.ACTION_CANCEL -> content.alpha = attachedAlpha
            }
            true
        }
        popup.showAtLocation(anchor, Gravity.TOP or Gravity.START, x, y)
    }

    fun currentBallFrame(): WindowFrame? = if (popup.isShowing) WindowFrame(x, y, ballSize, ballSize) else null

    fun dismiss() {
        content.setOnTouchListener(null)
        if (popup.isShowing) popup.dismiss()
    }
}
