/*
 * Clips drawing to a rounded rectangle of the view's current size whenever the radius is above
 * zero. setCornerRadiusPx stores the radius and redraws.
 */
package com.ld.yunphone.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image of a cloud phone's screen on a device card: a plain image view whose content is
 * clipped to rounded corners (setCornerRadiusPx).
 */
class ScreenImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var cornerRadiusPx = 0f
    private val clip = Path()
    private val bounds = RectF()

    fun setCornerRadiusPx(radius: Int) {
        setCornerRadiusPx(radius.toFloat())
    }

    fun setCornerRadiusPx(radius: Float) {
        if (cornerRadiusPx == radius) return
        // Negative radii become 0, which draws without clipping.
        cornerRadiusPx = radius.coerceAtLeast(0f)
        invalidate()
    }

    fun getCornerRadiusPx(): Float = cornerRadiusPx

    override fun onDraw(canvas: Canvas) {
        if (cornerRadiusPx <= 0f) {
            super.onDraw(canvas)
            return
        }
        // Rebuilt on every draw from the current size, so a resize needs no extra call.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(bounds, cornerRadiusPx, cornerRadiusPx, Path.Direction.CW)
        // Save and restore keep the clip from reaching any drawing done after this onDraw.
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
