/*
 * Clips its own drawing so that only part of its area shows, with the revealed edge shaped as a
 * half-ellipse on Android O and later and straight on earlier versions. crop sets the share and
 * side and redraws; setPercent and clearState change state without redrawing. The FrameLayout
 * keeps one child at a time.
 */
package com.ld.game.widget.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Larger shows more: 0 hides the whole width and 1 shows all of it on either side.
     */
    private var mCropPercent = 1f
    private var percent = 0.25f     // arc width relative to view width
    /**
     * True keeps the right-hand part visible, false the left-hand part.
     */
    private var mFromLeft = false
    /**
     * Reused and reset on every draw, so onDraw does not allocate.
     */
    private val path = Path()
    private val arcRect = RectF()

    init {
        // ViewGroups skip onDraw by default; enabling drawing lets the clip in onDraw apply.
        setWillNotDraw(false)
    }

    fun crop(cropPercent: Float, fromLeft: Boolean) {
        mCropPercent = cropPercent
        mFromLeft = fromLeft
        invalidate()
    }


    fun setPercent(percent: Float) {
        this.percent = percent
    }

    override fun onDraw(canvas: Canvas) {
        // Width 1000, percent 0.25, mCropPercent 0.4: the region up to x=500 plus a half-ellipse
        // reaching 750 is cut out, leaving 750–1000 visible. mCropPercent 1 shows everything.
        if (mFromLeft) {
            // clipOutPath needs API 26, so older versions clip to a straight-edged rectangle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                path.reset()
                val width = measuredWidth.toFloat()
                val height = measuredHeight.toFloat()
                // The travel is the width plus one arc width, so at share 0 the bulge sits right
                // of the view and at share 1 it ends at x=0.
                val widthArc = width * percent
                //实际距离
                val widthPx = width + widthArc
                val cutWidth = widthPx * mCropPercent
                val startX = -cutWidth
                val edgeX = width - cutWidth
                path.moveTo(startX, 0f)
                path.lineTo(edgeX, 0f)
                path.lineTo(edgeX, height)
                path.lineTo(startX, height)
                path.close()
                //指定arc矩阵
                arcRect.set(edgeX - widthArc, 0f, edgeX + widthArc, height)
                //画弧
                path.arcTo(arcRect, -90f, 180f, true)
                canvas.clipOutPath(path)
            } else {
                // Keeps the right mCropPercent share: width 1000, mCropPercent 0.4 shows 600–1000.
                canvas.clipRect(
                    measuredWidth.toFloat() - measuredWidth * (mCropPercent),
                    0f,
                    measuredWidth.toFloat(),
                    measuredHeight.toFloat()
                )
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                path.reset()
                // Width 1000, percent 0.25, mCropPercent 0.8: x is -250, the straight edge is at 550
                // and the arc reaches 800.
                val shownWidth = measuredWidth * (mCropPercent)
                val widthArc = measuredWidth * percent
                val widthPx = measuredWidth.toFloat() + widthArc
                val x = -widthPx * (1 - mCropPercent)
                val y = 0f
                path.moveTo(x, y)
                val x1 = (x + shownWidth)
                val y1 = 0f
                path.lineTo(x1, y1)
                val x2 = (x + shownWidth)
                val y2 = measuredHeight.toFloat()
                path.lineTo(x2, y2)
                val x3 = x
                val y3 = measuredHeight.toFloat()
                path.lineTo(x3, y3)
                path.close()
                //指定arc矩阵
                arcRect.set(x2 - widthArc, y1, x2 + widthArc, y2)
                path.arcTo(arcRect, -90f, 180f, true)
                // Unlike the other side, this keeps the inside of the path.
                canvas.clipPath(path)
            } else {
                canvas.clipRect(0f, 0f, measuredWidth * (mCropPercent), measuredHeight.toFloat())
            }
        }
        super.onDraw(canvas)
    }

    /**
     * Takes effect on the next draw, since it does not invalidate.
     */
    fun clearState() {
        mCropPercent = 1f
    }

    /**
     * Removes any current child first; only this one-argument overload does so.
     */
    override fun addView(child: View) {
        removeAllViews()
        super.addView(child)
    }
}
