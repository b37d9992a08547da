package com.ld.commonlib.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The game library's rounded button text: its [delegate] draws the rounded, stroked background.
 */
class RoundTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    val delegate = RoundViewDelegate(this)
}

/**
 * Draws a view's background: rounded (half its height) with a stroke of [setStrokeWidth] dp in
 * the text's colour.
 */
class RoundViewDelegate(private val view: View) {
    private val background = GradientDrawable()

    init {
        view.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            background.cornerRadius = (bottom - top) / 2f
        }
    }

    fun setStrokeWidth(strokeWidthDp: Float) {
        val px = (strokeWidthDp * view.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        val color = (view as? android.widget.TextView)?.currentTextColor ?: Color.GRAY
        background.setStroke(px, color)
        background.cornerRadius = view.height / 2f
        view.background = background
    }

    /** Fills the background with [color] (PermissionTipsDialog's theme colour). */
    fun setBackgroundColor(color: Int) {
        background.setColor(color)
        view.background = background
    }
}
