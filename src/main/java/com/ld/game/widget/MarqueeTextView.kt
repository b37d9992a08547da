/*
 * Shows a text view's single line as a scrolling marquee while its view-tree lifecycle owner is
 * resumed, and switches to end-ellipsized text when the owner is paused. It reports itself as
 * selected and passes focus as true, so the marquee keeps running without real focus. Attaching to
 * a window subscribes the view to the lifecycle, and detaching unsubscribes it.
 */
package com.ld.game.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    override fun isSelected(): Boolean {
        return true
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(true, direction, previouslyFocusedRect)
    }

    /**
     * Loss of window focus is not passed on, so another window taking focus does not stop the
     * marquee.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(true)
        }
    }

    fun marqueeStart() {
        this.setFocusable(true)
        this.setFocusableInTouchMode(true)
        this.setSingleLine()
        this.setHorizontalFadingEdgeEnabled(true)
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE)
        // A limit of -1 repeats the marquee without end.
        this.setMarqueeRepeatLimit(-1)
    }

    fun marqueeStop() {
        this.setFocusable(false)
        this.setFocusableInTouchMode(false)
        this.setSingleLine()
        this.setHorizontalFadingEdgeEnabled(false)
        this.setEllipsize(TextUtils.TruncateAt.END)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the view tree has no lifecycle owner, no observer is added and the marquee never
        // starts on its own.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        marqueeStart()
    }

    override fun onPause(owner: LifecycleOwner) {
        marqueeStop()
    }
}
