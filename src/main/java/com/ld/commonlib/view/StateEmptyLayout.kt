/*
 * Builds a centered empty-state view: a single wrapped TextView that shows the given message with
 * an image above it. Sizes are dp converted to pixels through the app's display density.
 */
package com.ld.commonlib.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ld.gamemodel.R
import appcontext.AppContextHolder

class StateEmptyLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    empty: String
) : FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?, empty: String) :
            this(context, attrs, 0, empty)

    constructor(context: Context, empty: String) : this(context, null, 0, empty)

    init {
        val textView = TextView(context)
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_doll_empty_view)
        // setCompoundDrawables draws at the bounds set here, so they must be fixed first. dp
        // becomes px as dp × density + 0.5, truncated; at density 3 this gives 420 × 276. A
        // missing drawable leaves only the text.
        drawable?.setBounds(
            0, 0,
            (140f * AppContextHolder.get().resources.displayMetrics.density + 0.5f).toInt(),
            (92f * AppContextHolder.get().resources.displayMetrics.density + 0.5f).toInt()
        )
        textView.setCompoundDrawables(null, drawable, null, null)
        textView.text = empty

        textView.textSize = 12f
        textView.setTextColor(ContextCompat.getColor(context, R.color.C_80292A2E))
        textView.gravity = Gravity.CENTER
        // A 16 dp gap between the image and the text, which is 48 px at density 3.
        textView.compoundDrawablePadding =
            (16f * AppContextHolder.get().resources.displayMetrics.density + 0.5f).toInt()
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        addView(textView, params)
    }
}
