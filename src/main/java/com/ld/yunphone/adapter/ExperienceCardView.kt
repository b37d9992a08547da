/*
 * Shows the experience card image stretched to fill the view, then paints two horizontally centred
 * bold text lines over it: the duration and, below it, the description. Callers should set both
 * strings through setExperienceCard, which redraws the view. onDraw reuses one Paint for both
 * lines and switches its size before each measurement.
 */
package com.ld.yunphone.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.ld.lib_common.utils.DisplayUtils
import com.ld.yunphone.R

import me.jessyan.autosize.utils.AutoSizeUtils

import kotlin.math.abs

class ExperienceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Shared by both text lines, so each line must set textSize and typeface before measureText,
     * or it measures with the other line's settings.
     */
    private val mPaint = Paint()

    // Compact displays get smaller text
    private val durationTextSize =
        AutoSizeUtils.sp2px(this.context, if (DisplayUtils.isCompactScreen()) 19f else 24f)
    private val descriptionTextSize = AutoSizeUtils.sp2px(this.context, if (DisplayUtils.isCompactScreen()) 15f else 20f)

    /**
     * 时间
     */
    var duration = "1小时"

    /**
     * 描述
     */
    var description = "VIP体验卡"

    init {
        // With FIT_XY the artwork always spans the view bounds, so text placed at fractions of
        // width and height stays aligned with the image.
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.mipmap.yun_phone_experience_card)
        mPaint.also {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
        }
    }

    /**
     * Assigning duration or description directly does not trigger a redraw; this method calls
     * invalidate after setting both.
     */
    fun setExperienceCard(duration: String, description: String) {
        this.duration = duration
        this.description = description
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mPaint.textSize = durationTextSize.toFloat()
        mPaint.color = ContextCompat.getColor(this.context, R.color.common_81250A)
        mPaint.typeface = Typeface.DEFAULT_BOLD
        val durationWidth = mPaint.measureText(duration)
        // The baseline puts the text's vertical centre on the line at 27% of the height. ascent is
        // negative, so half of |ascent+descent| shifts the baseline down, e.g. height 200, ascent
        // -22, descent 6 gives 8 + 54 = 62.
        val durationHeight: Float =
            abs(mPaint.ascent() + mPaint.descent()) / 2 + this.height * 0.27f
        // (width - textWidth) / 2 centres the text; text wider than the view gets a negative x and
        // is clipped on both sides.
        canvas?.drawText(duration, (this.width - durationWidth) / 2, durationHeight, mPaint)

        // The colour is not reset here, so the description reuses the duration's colour.
        mPaint.textSize = descriptionTextSize.toFloat()
        mPaint.typeface = Typeface.DEFAULT_BOLD
        val descriptionWidth = mPaint.measureText(description)
        val font = mPaint.fontMetrics
        // The description sits one line below the duration: 1.3 times its own font height (bottom
        // - top), e.g. a height of 30 puts its baseline 39 px lower.
        val descriptionHeight: Float = durationHeight + (font.bottom - font.top) * 1.3f
        canvas?.drawText(
            description,
            (this.width - descriptionWidth) / 2,
            descriptionHeight,
            mPaint
        )
    }
}
