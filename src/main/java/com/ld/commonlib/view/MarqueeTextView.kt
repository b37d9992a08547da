/*
 * Keeps single-line text scrolling as a marquee while its lifecycle owner is resumed. When
 * attached to a window it registers on the view tree's lifecycle. ON_RESUME applies the marquee
 * settings and ON_PAUSE swaps them for end ellipsizing. The selected and focus overrides make
 * TextView treat the view as always selected and focused, which its marquee needs in order to run.
 */
package com.ld.commonlib.view

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    // Always report selected so the marquee keeps scrolling
    override fun isSelected(): Boolean = true

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // Passes focused as true whatever the real value, so losing focus does not halt the
        // marquee.
        super.onFocusChanged(true, direction, previouslyFocusedRect)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // A loss of window focus never reaches super, so the marquee is not paused by it.
        if (hasWindowFocus) {
            super.onWindowFocusChanged(true)
        }
    }

    fun marqueeStart() {
        isFocusable = true
        isFocusableInTouchMode = true
        setSingleLine()
        isHorizontalFadingEdgeEnabled = false
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A repeat limit of -1 makes the marquee repeat forever.
        marqueeRepeatLimit = -1
    }

    private fun marqueeStop() {
        isFocusable = false
        isFocusableInTouchMode = false
        setSingleLine()
        isHorizontalFadingEdgeEnabled = false
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the lifecycle is already resumed, the registry brings the new observer up to date
        // with ON_RESUME at once, so the marquee starts on attach.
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
