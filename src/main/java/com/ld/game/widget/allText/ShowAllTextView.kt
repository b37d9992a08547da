/*
 * Shows a text and, once it has been laid out, cuts it to a line limit, ending it with a clickable
 * "...全部" suffix. setMyText sets the full text and posts cut, because the layout and line count
 * only exist after a layout pass. The setters only store flags that cut and the span read later.
 */
package com.ld.game.widget.allText

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text shown in at most [setMaxShowLines] lines; a longer one is cut and ends with "...全部",
 * which (when clickable) calls the listener of [setOnAllSpanClickListener].
 */
class ShowAllTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var maxShowLines = Int.MAX_VALUE
    private var canClick = false
    private var allColor = Color.parseColor("#00AAEF")
    private var onAllSpanClick: ((View) -> Unit)? = null

    fun setCanCLick(canClick: Boolean) {
        this.canClick = canClick
    }

    fun setMaxShowLines(lines: Int) {
        maxShowLines = lines
    }

    fun setColor(color: Int) {
        // A colour of 0 is ignored, so the default blue stays.
        if (color != 0) allColor = color
    }

    fun setOnAllSpanClickListener(listener: (View) -> Unit) {
        onAllSpanClick = listener
    }

    /** Shows text, cut to the line limit once laid out. */
    fun setMyText(text: CharSequence) {
        setText(text)
        // Posting defers cut until after layout; called directly, layout could still be null and
        // cut would return without cutting.
        post { cut(text) }
    }

    private fun cut(text: CharSequence) {
        val layout = layout ?: return
        if (layout.lineCount <= maxShowLines) return
        val end = layout.getLineEnd(maxShowLines - 1)
        val suffix = "...全部"
        // Clamped at 0 so a very short first block still gives a valid subSequence.
        val keep = (end - suffix.length).coerceAtLeast(0)
        val shown = SpannableStringBuilder(text.subSequence(0, keep)).append(suffix)
        shown.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (canClick) onAllSpanClick?.invoke(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = allColor
                ds.isUnderlineText = false
            }
        }, shown.length - 2, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan receives taps only when the text view has a link movement method.
        movementMethod = LinkMovementMethod.getInstance()
        setText(shown)
    }
}
