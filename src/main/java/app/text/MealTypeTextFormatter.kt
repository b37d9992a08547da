/*
 * Formats a meal type name for display. Names containing any non-letter or non-ASCII character are
 * returned unchanged. Names made only of ASCII letters are uppercased and sized with absolute
 * pixel spans, where 16sp and 12sp are converted using the display metrics.
 */
package app.text

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue

object MealTypeTextFormatter {

    fun isChineseStyle(typeName: String?): Boolean {
        val text = typeName.orEmpty()
        // Any single non-letter or non-ASCII character is enough: "VIP" gives false, while "VIP1"
        // or "A B" give true; an empty name gives false.
        return text.any { !it.isLetter() || it.code >= 128 }
    }

    fun format(context: Context, typeName: String?, selected: Boolean = false): CharSequence {
        val text = typeName.orEmpty()
        if (text.isEmpty()) return ""
        if (isChineseStyle(text)) return text

        // Only ASCII letters reach this point, so uppercasing keeps the length and the span
        // indices below stay valid.
        val upperText = text.uppercase()
        val spannable = SpannableString(upperText)
        val normalSizePx = spToPx(context, 16f)
        val smallSizePx = spToPx(context, 12f)

        // 首字母始终用大字体
        spannable.setSpan(
            AbsoluteSizeSpan(normalSizePx),
            0,
            if (selected) upperText.length else 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 未选中时，其余字母使用小字体
        if (!selected && upperText.length > 1) {
            spannable.setSpan(
                AbsoluteSizeSpan(smallSizePx),
                1,
                upperText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    /**
     * The conversion truncates, so 12sp at a scale of 2.625 gives 31.5, stored as 31 px.
     */
    private fun spToPx(context: Context, sp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        ).toInt()
    }
}
