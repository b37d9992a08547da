/*
 * TextView helpers: a stroke-based bold, font weight, and a collapsed text with a colored expand
 * link. setExpandText wraps each paragraph with Paint.breakText up to maxLines. If everything
 * fits, it shows the text as it is. Otherwise it shortens the last line to make room for "..." and
 * the link.
 */
package common.ext

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

fun TextView.setWide(wide: Float = 0.5f) {
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.strokeWidth = wide
    // Reassigning the text makes the view lay out and draw again with the new paint.
    text = text
}

fun TextView.setNormalWide() {
    paint.style = Paint.Style.FILL
    paint.strokeWidth = 0f
    text = text
}

fun TextView.setTextFontWeight(weight: Int) {
    // Typeface.create with a weight needs API 28; older devices keep their typeface.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        typeface = Typeface.create(typeface, weight, false)
    }
}



fun TextView.setExpandText(
    text: String,
    width: Float,
    maxLines: Int,
    expandText: String = "展开",
    @ColorInt color: Int = Color.parseColor("#18C2F0"),
    clickExpand: Boolean = false,
    expand: (() -> Unit)? = null
) {
    val paint = paint
    val lines = ArrayList<String>()
    // Starts at -1 so each paragraph's +1 counts only the breaks between paragraphs. For "ab\ncd"
    // with all of it kept, -1 + 3 + 3 = 5, which equals the length, so the whole text is shown.
    var consumed = -1
    for (b in text.split("\r\n|\n".toRegex())) {
        if (lines.size >= maxLines) break
        var start = 0
        while (start < b.length && lines.size < maxLines) {
            val lineStart = start
            // breakText returns how many characters from start fit in width.
            start += paint.breakText(b, start, b.length, true, width, null)
            lines += b.substring(lineStart, start)
        }
        // An empty paragraph takes a line of its own.
        if (b.isEmpty()) {
            lines += ""
        }
        // start is less than b.length when the line limit cut this paragraph short.
        consumed += start + 1
    }
    // Counts the kept characters plus the line breaks between kept paragraphs; if this reaches the text
    // length, with each \r\n counted as one break, everything fits and no expand link is added.
    val size = consumed
    if (size >= text.replace("\r\n", "\n").length) {
        this.text = text
        return
    }
    val lastLines = lines.last()
    val ellipsizeWidth = paint.measureText("$expandText...")
    // binary search for the longest prefix of the last line that still fits next to the expand text
    var min = 0
    var max = lastLines.length
    var visibleLength = lastLines.length
    // Ends with visibleLength set to the largest length whose width plus that of the ellipsis and
    // expand text still fits.
    while (min <= max) {
        val mid = (min + max) / 2
        val midStr = lastLines.substring(0, mid)
        if (paint.measureText(midStr) + ellipsizeWidth <= width) {
            min = mid + 1
            visibleLength = mid
        } else
            max = mid - 1
    }
    val shownText = StringBuilder()
    for (i in 0 until lines.size - 1) {
        // appendLine adds "\n" after each line, which keeps the computed wraps as explicit breaks.
        shownText.appendLine(lines[i])
    }
    shownText.append(lastLines.substring(0, visibleLength))
    val shownString = shownText.toString()

    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(shownString)
    spannableStringBuilder.append("...")
    val oldLength = spannableStringBuilder.length
    spannableStringBuilder.append(expandText)
    // The color and click spans cover only the expand text, not the "...".
    val finalSpan = oldLength + expandText.length
    spannableStringBuilder.setSpan(ForegroundColorSpan(color), oldLength, finalSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableStringBuilder.setSpan(object : ClickableSpan() {
        override fun onClick(view: View) {
            // With clickExpand the full text replaces the collapsed one; expand runs in either
            // case.
            if (clickExpand) this@setExpandText.text = text
            expand?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }, oldLength, finalSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannableStringBuilder
    // A ClickableSpan gets taps only when a LinkMovementMethod is set.
    movementMethod = LinkMovementMethod.getInstance()
}
