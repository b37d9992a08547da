/*
 * Turns the touch events of a TextView into press and click callbacks on IPressedSpan spans. DOWN
 * records the span under the finger, presses it and selects its text; MOVE drops it once the
 * finger leaves that span; UP unpresses and clicks it if it is still held. The span is kept in one
 * field between calls, so the events of one gesture must reach the same helper in order.
 */
package com.ld.game.widget.allText

import android.text.Selection
import android.text.Spannable
import android.util.Log
import android.view.MotionEvent
import android.widget.TextView

class SpanClickHelper {

    private var mPressedSpan: IPressedSpan? = null

    fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mPressedSpan =  getPressedSpan(textView, spannable, event)
                mPressedSpan?.let {
                    it.setPressed(true)
                    Selection.setSelection(
                        spannable, spannable.getSpanStart(mPressedSpan), spannable.getSpanEnd(
                            mPressedSpan
                        )
                    )
                }
                return mPressedSpan != null
            }

            MotionEvent.ACTION_MOVE -> {
                val touchSpan: IPressedSpan? = getPressedSpan(textView, spannable, event)
                // Leaving the span, for plain text or for another span, cancels the press; moving
                // back does not restore it, because only DOWN sets the field.
                if (mPressedSpan != null && touchSpan != mPressedSpan) {
                    mPressedSpan!!.setPressed(false)
                    mPressedSpan = null
                    Selection.removeSelection(spannable)
                }
                return mPressedSpan != null
            }

            MotionEvent.ACTION_UP -> {
                var ret = false
                if (mPressedSpan != null) {
                    mPressedSpan!!.setPressed(false)
                    mPressedSpan!!.onClick(textView)
                    ret = true
                }
                mPressedSpan = null
                Selection.removeSelection(spannable)
                return ret
            }

            else -> {
                // Other actions, such as CANCEL, unpress the span and clear the selection but
                // leave the field set until the next DOWN or UP.
                if (mPressedSpan != null) {
                    mPressedSpan!!.setPressed(false)
                }
                Selection.removeSelection(spannable)
            }
        }
        return false
    }

    private fun getPressedSpan(textView: TextView, spannable: Spannable, event: MotionEvent): IPressedSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()
        // Shifts the touch coordinates into layout space by removing padding and adding scroll.
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop
        x += textView.scrollX
        y += textView.scrollY
        val layout = textView.layout
        val line = layout.getLineForVertical(y)

        return try {
            var off = layout.getOffsetForHorizontal(line, x.toFloat())

            // getOffsetForHorizontal snaps to the nearest offset even beside the text, so touches
            // outside the line's extent use -1 instead.
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                off = -1
            }

            val spans = spannable.getSpans(off, off, IPressedSpan::class.java)
            // When spans overlap, the first one returned wins.
            if (spans.isNotEmpty()) spans[0] else null
        } catch (e: IndexOutOfBoundsException) {
            Log.d("$this", "getPressedSpan", e)
            null
        }
    }

}
