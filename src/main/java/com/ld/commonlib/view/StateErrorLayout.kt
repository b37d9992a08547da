/*
 * Builds an error-state view: a vertical, centered LinearLayout with two children. The first is a
 * "加载失败" (load failed) message with an image above it. The second is a 100 × 30 dp "重新加载" (reload)
 * TextView styled as a button, placed 24 dp below. Sizes are dp converted to pixels as dp ×
 * density + 0.5, truncated.
 */
package com.ld.commonlib.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ld.gamemodel.R
import appcontext.AppContextHolder

/**
 * Description :状态管理界面：错误
 */
class StateErrorLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val textView = TextView(context)
        textView.text = "加载失败"
        textView.textSize = 12f
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_doll_empty_view)
        // Bounds are required because setCompoundDrawables draws the drawable at its set bounds;
        // 140 × 92 dp becomes 420 × 276 px at density 3.
        drawable?.setBounds(
            0, 0, (140f * AppContextHolder.get().resources.displayMetrics.density + 0.5f).toInt(),
            (92f * AppContextHolder.get().resources.displayMetrics.density + 0.5f).toInt()
        )
        textView.setCompoundDrawables(null, drawable, null, null)
        textView.gravity = Gravity.CENTER
        textView.compoundDrawablePadding =
            (16f * AppContextHolder.get().resources.displayMetrics.density + 0.5f).toInt()
        textView.setTextColor(ContextCompat.getColor(context, R.color.C999999))
        // Added first so the message sits above the reload view in the vertical stack.
        addView(textView)

        val textViewAgain = TextView(context)
        textViewAgain.apply {
            text = "重新加载"
            textSize = 12f
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bg_loading_error)
            setTextColor(ContextCompat.getColor(context, R.color.C_292A2E))
        }
        // Fixed size with a 24 dp top margin separating it from the message; at density 2 that is
        // 200 × 60 px with a 48 px margin.
        val params = LayoutParams(
            (100f * AppContextHolder.get().resources.displayMetrics.density + 0.5f).toInt(),
            (30f * AppContextHolder.get().resources.displayMetrics.density + 0.5f).toInt()
        ).apply {
            topMargin =
                (24f * AppContextHolder.get().resources.displayMetrics.density + 0.5f).toInt()
        }
        addView(textViewAgain, params)
    }
}
