/*
 * Draws a circular progress ring: a full oval in the background color, then a round-capped arc in
 * the progress color that starts at 12 o'clock and sweeps clockwise. setProgress clamps the value
 * and invalidates, so onDraw runs again with the new sweep.
 */
package com.ld.commonlib.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class CircleProgressView(
    context: Context, attrs: AttributeSet
) : View(context, attrs) {

    // 自定义属性
    private var progressColor = Color.parseColor("#18C2F0") // 进度颜色
    private var bgColor = Color.parseColor("#66FFFFFF") // 背景颜色
    /**
     * Both paints copy this width when they are created, so reassigning the field later does not
     * restyle them.
     */
    private var strokeWidth = getDp(4f) // 画笔宽度（默认4dp）

    // 画笔
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        color = bgColor
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        color = progressColor
        strokeCap = Paint.Cap.ROUND // 圆角端点
    }

    // 当前进度（0-100）
    private var progress = 0

    /**
     * dp 转 px
     */
    private fun getDp(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 计算所有尺寸基准（用View尺寸，适配布局大小）
        val padding = strokeWidth / 2 // 圆环边距（避免画笔切割）
        val rect = RectF(
            padding,
            padding,
            width - padding,  // 用View宽度适配
            height - padding  // 用View高度适配
        )

        // 1. 画背景圆
        canvas.drawOval(rect, bgPaint)

        // 2. 画进度圆弧（顺时针，起点12点钟方向）
        val sweepAngle = 360 * progress / 100f
        // The 100f divisor forces float math. For example, progress 25 gives 360*25/100f = 90
        // degrees, a quarter ring from the top to 3 o'clock.
        canvas.drawArc(
            rect,
            -90f, // 起点12点钟方向
            sweepAngle, // 进程角度
            false,
            progressPaint
        )
    }

    /**
     * 设置进度（0-100）
     */
    fun setProgress(value: Int) {
        // Out-of-range input is clamped, so 150 becomes 100 and -5 becomes 0.
        progress = value.coerceIn(0, 100)
        invalidate() // 重画
    }
}
