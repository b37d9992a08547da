/*
 * Draws a coupon ticket as a custom View: a colored left panel holding a symbol and a price, and a
 * right panel holding up to three lines of text. Two half-circle notches are cut into the top and
 * bottom edges where the panels meet. The constructor reads optional XML attributes into the
 * public properties before it sets up the paints. onSizeChanged records the view bounds, and
 * onDraw then paints the background shapes, the text, the optional check image and the optional
 * arrow in that order, so later layers cover earlier ones. The properties are plain vars whose
 * setters do not call invalidate, so a caller that changes one must request a redraw itself.
 */
package com.ld.lib_common.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.ld.lib_common.R

import me.jessyan.autosize.utils.AutoSizeUtils

class CommonCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Width of the left panel in pixels. It is also the x position of both notch centers and the
     * left edge of the right panel. The default is 80dp, and the left-width attribute replaces it
     * when given.
     */
    private var leftWidth: Float = AutoSizeUtils.dp2px(context, 80f).toFloat()
    private val mLeftBgPaint = Paint()
    var leftBackGroundColor: Int = ContextCompat.getColor(context, R.color.common_60E5EE)

    private val mRightBgPaint = Paint()
    var rightBackGroundColor: Int = ContextCompat.getColor(context, R.color.common_white)

    private val mRightStrokePaint = Paint()
    var strokeColor: Int = ContextCompat.getColor(context, R.color.common_14000000)
    /**
     * Radius in pixels for the outer corners of both panels. When attributes are read and this one
     * is absent, it becomes 10 pixels.
     */
    var cornerRadius: Float = 10f
    var isShowStroke: Boolean = true
    /**
     * Serves both as the stroke width and as the inset of the right panel's top, right and bottom
     * edges. A view inflated without the stroke-width attribute gets 1 pixel, while a view built
     * with no AttributeSet keeps this 10.
     */
    var strokeWidth: Float = 10f

    private val mTextPaint = Paint()
    var symbolText: String = "¥"
    var symbolTextSize: Int = AutoSizeUtils.sp2px(context, 16f)
    var symbolTextColor: Int = ContextCompat.getColor(context, R.color.common_white)

    /**
     * 价格
     */
    var priceText: String = "50"
    var priceTextColor: Int = ContextCompat.getColor(context, R.color.common_14000000)
    var priceTextSize: Int = AutoSizeUtils.sp2px(context, 21f)

    /**
     *价格的方向
     * 默认为 leftBottom
     */
    var leftTextOrientation = leftBottom

    /**
     * 右侧上边文字的颜色、字体大小
     */
    var rightTopTextColor = ContextCompat.getColor(context, R.color.common_14C3EA)
    var rightTopTextSize = AutoSizeUtils.sp2px(context, 12f)

    /**
     * 右侧中间的文字的颜色、字体大小
     */
    var rightCenterTextColor = ContextCompat.getColor(context, R.color.common_999999)
    var rightCenterTextSize = AutoSizeUtils.sp2px(context, 12f)

    /**
     * 右侧下面文字的颜色、字体大小
     */
    var rightBottomTextColor = ContextCompat.getColor(context, R.color.common_999999)
    var rightBottomTextSize = AutoSizeUtils.sp2px(context, 10f)

    /**
     * Bounds set in onSizeChanged. Until the first size change it stays an empty Rect, so
     * drawByPathOp builds zero-size shapes before then.
     */
    var mRect = Rect()
    var rightTopText = "3元满减券"
    var rightCenterText = "满38元使用"
    var rightBottomText = "有效期至：2022-11-28"

    /**
     *右侧中间与上下文字的间距
     */
    var rightCenterBetweenGap = AutoSizeUtils.dp2px(context, 6f)
    var isShowCheckImage = false
    var isChecked = false
    private val checkedSize = AutoSizeUtils.dp2px(context, 16f)
    /**
     * Shared by both checkbox decodes in drawIsShowChecked. Placement of the check uses
     * checkedSize, not the size of the decoded bitmap.
     */
    val options =
        BitmapFactory.Options().apply { outWidth = checkedSize; outHeight = checkedSize }
    private val checkedRightMargin = AutoSizeUtils.dp2px(context, 14f).toFloat()

    private val rightArrowSize = AutoSizeUtils.dp2px(context, 24f)
    private val rightArrowOptions =
        BitmapFactory.Options().apply {
            outWidth = rightArrowSize
            outHeight = rightArrowSize
        }
    /**
     * Decoded once at construction and may be null; when it is null the arrow is simply not drawn.
     */
    private val rightArrowBitmap: Bitmap? =
        BitmapFactory.decodeResource(
            context.resources, R.mipmap.common_right_arrow,
            rightArrowOptions
        )

    private val rightArrowMargin = AutoSizeUtils.dp2px(context, 10f).toFloat()

    //是否显示右侧的箭头
    var isShowRightArrow = false

    /**
     * Attributes are read before the paints are set up, so the paints start with the attribute
     * values. The left fill, right fill and stroke colors are re-read
     * on every draw.
     */
    init {
        initAttrs(attrs, defStyleAttr)
        mLeftBgPaint.apply {
            color = leftBackGroundColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        mRightBgPaint.apply {
            color = rightBackGroundColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        mRightStrokePaint.apply {
            color = strokeColor
            style = Paint.Style.STROKE
            isAntiAlias = true
            // The receiver qualifier is needed because inside apply the bare name would resolve to
            // the Paint's own strokeWidth.
            strokeWidth = this@CommonCouponView.strokeWidth
        }
        mTextPaint.apply {
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
        }
    }

    /**
     * Runs only when an AttributeSet is supplied; otherwise every property keeps its field
     * initializer. Each lookup falls back to a default when the attribute is absent. Values read
     * with getDimensionPixelOffset are truncated to whole pixels, and values read with
     * getDimensionPixelSize are rounded.
     */
    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.also {
            val typedArray =
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.CommonCouponView,
                    defStyleAttr,
                    0
                )
            //左侧内容的宽度
            leftWidth =
                typedArray.getDimensionPixelOffset(
                    R.styleable.CommonCouponView_common_coupon_left_width, leftWidth.toInt()
                ).toFloat()
            /*左侧背景色*/
            leftBackGroundColor = typedArray.getColor(
                R.styleable.CommonCouponView_common_coupon_left_background_color,
                ContextCompat.getColor(context, R.color.common_60E5EE)
            )
            /*右侧背景色*/
            rightBackGroundColor = typedArray.getColor(
                R.styleable.CommonCouponView_common_coupon_right_background_color,
                ContextCompat.getColor(context, R.color.common_white)
            )
            /*边框圆角*/
            cornerRadius =
                typedArray.getDimensionPixelOffset(
                    R.styleable.CommonCouponView_common_coupon_corner_radius, 10
                )
                    .toFloat()
            /*是否显示边框*/
            isShowStroke =
                typedArray.getBoolean(R.styleable.CommonCouponView_common_coupon_is_show_stroke, true)
            /*边框宽度*/
            strokeWidth =
                typedArray.getDimensionPixelOffset(
                    R.styleable.CommonCouponView_common_coupon_stroke_width, 1
                )
                    .toFloat()
            /*边框颜色*/
            strokeColor = typedArray.getColor(
                R.styleable.CommonCouponView_common_coupon_stroke_color,
                ContextCompat.getColor(context, R.color.common_14000000)
            )
            /**
             * 价格前面的符号文字的大小和颜色
             */
            symbolText =
                typedArray.getString(R.styleable.CommonCouponView_common_coupon_symbol_text)
                    ?: symbolText
            symbolTextSize = typedArray.getDimensionPixelSize(
                R.styleable.CommonCouponView_common_coupon_symbol_text_size,
                symbolTextSize
            )
            symbolTextColor = typedArray.getColor(
                R.styleable.CommonCouponView_common_coupon_symbol_text_color, ContextCompat.getColor(
                    context, R.color.common_white
                )
            )
            /**
             * 价格和颜色与大小
             */
            priceTextColor = typedArray.getColor(
                R.styleable.CommonCouponView_common_coupon_price_text_color,
                ContextCompat.getColor(context, R.color.common_white)
            )
            priceTextSize = typedArray.getDimensionPixelSize(
                R.styleable.CommonCouponView_common_coupon_price_text_size,
                priceTextSize
            )
            rightTopTextColor = typedArray.getColor(
                R.styleable.CommonCouponView_common_coupon_right_top_text_color,
                rightTopTextColor
            )
            isShowCheckImage = typedArray.getBoolean(
                R.styleable.CommonCouponView_common_coupon_is_show_checked,
                false
            )
            isShowRightArrow = typedArray.getBoolean(
                R.styleable.CommonCouponView_common_coupon_is_show_right_arrow,
                false
            )
            rightCenterTextSize = typedArray.getDimensionPixelSize(
                R.styleable.CommonCouponView_common_coupon_right_center_text_size,
                rightCenterTextSize
            )

            // Returns the TypedArray to the framework, so it must not be read after this call.
            typedArray.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Covers the full view; drawByPathOp measures the background shapes against these bounds.
        mRect = Rect(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawByPathOp(canvas)
        drawContent(canvas)
        // The check image and the arrow come after the text, so they sit on top of it wherever
        // they overlap.
        drawIsShowChecked(canvas)
        drawIsShowRightArrow(canvas)
    }

    //画/右侧箭头
    private fun drawIsShowRightArrow(canvas: Canvas?) {
        if (isShowRightArrow) {
            // The arrow's right edge sits rightArrowMargin from the view's right edge, and it is
            // centered vertically using rightArrowSize as its height.
            rightArrowBitmap?.let { bitmap ->
                canvas?.drawBitmap(
                    bitmap,
                    width - rightArrowSize - rightArrowMargin,
                    (height - rightArrowSize) / 2f,
                    null
                )
            }
        }
    }

    //画右侧的选择钩
    private fun drawIsShowChecked(canvas: Canvas?) {
        // isChecked only chooses between the checked and unchecked drawable. The result is drawn
        // only when isShowCheckImage is set and decoding returned a bitmap.
        val checkedBitmap = if (isChecked) BitmapFactory.decodeResource(
            context.resources,
            R.drawable.common_ic_round_checkbox_check,
            options
        ) else BitmapFactory.decodeResource(
            context.resources,
            R.drawable.common_ic_round_checkbox_uncheck,
            options
        )
        // The check's right edge sits checkedRightMargin from the view edge, and it is centered
        // vertically on checkedSize.
        if (isShowCheckImage && checkedBitmap != null) {
            canvas?.drawBitmap(
                checkedBitmap,
                width - checkedSize - checkedRightMargin,
                (height - checkedSize) / 2f,
                null
            )
        }
    }

    /**
     * All text shares the single mTextPaint, so its size and color are reset before each piece.
     * The right column is anchored on the center line's baseline, with the top and bottom lines
     * stacked above and below it.
     */
    private fun drawContent(canvas: Canvas?) {
        mTextPaint.textSize = symbolTextSize.toFloat()
        mTextPaint.color = symbolTextColor

        val fontMetricsInt = mTextPaint.fontMetricsInt
        // Integer baseline that centers the text vertically. The sum ascent + descent is negative,
        // so its absolute half pushes the baseline below the middle. Example: height 100, ascent
        // -40, descent 10 gives a baseline at 50 + 15 = 65.
        val centerY = this.height / 2 + Math.abs(fontMetricsInt.ascent + fontMetricsInt.descent) / 2
        // The symbol starts at 13% of the left panel width; for leftWidth 160 that is x = 20.8.
        val x = leftWidth * 0.13f
        // The symbol's width places the price: the price starts 1.2 symbol widths after x.
        val textLength = mTextPaint.measureText(symbolText)
        canvas?.drawText(
            symbolText, x,
            centerY.toFloat(),
            mTextPaint
        )
        mTextPaint.textSize = priceTextSize.toFloat()
        mTextPaint.color = priceTextColor
        // leftVertical centers the price on its own font metrics. leftBottom reuses the symbol's
        // baseline, so their bottoms line up. Any other value draws no price at all.
        if (leftTextOrientation == leftVertical) {
            val priceFontMetricsInt = mTextPaint.fontMetricsInt
            //实现文字垂直居中，计算公式为：(view的高度 + 文字的高度)/2这个公式也有需要对文字基线位置的理解
            val top =
                this.height / 2 + Math.abs(priceFontMetricsInt.ascent + priceFontMetricsInt.descent) / 2
            //画价格
            canvas?.drawText(priceText, x + textLength * 1.2f, top.toFloat(), mTextPaint)
        } else if (leftTextOrientation == leftBottom) {
            //价格
            canvas?.drawText(priceText, x + textLength * 1.2f, centerY.toFloat(), mTextPaint)
        }

        // The right column starts 6% into the right panel. Example: width 600 and leftWidth 160
        // give left = 160 + 26.4 = 186.4. drawTextWidth then removes the same 26.4 margin on the
        // right side, giving 387.2.
        val left = leftWidth + (width - leftWidth) * 0.06f
        //这个文字的长度为白色区域的长度 且要和右边的边距一致
        val drawTextWidth = width - left - (left - leftWidth)

        mTextPaint.textSize = rightCenterTextSize.toFloat()
        mTextPaint.color = rightCenterTextColor
        val rightCenterFontMetricsInt = mTextPaint.fontMetricsInt
        //右侧中间的底部位置
        val rightCenterBottom = this.height / 2f + Math.abs(
            rightCenterFontMetricsInt.ascent + rightCenterFontMetricsInt.descent
        ) / 2f

        drawText(canvas, rightCenterText, drawTextWidth, left, rightCenterBottom, mTextPaint)
        // Full height of the center line's font, captured before the paint switches to other
        // sizes; the top line is placed using this value.
        val rightCenterTextHeight =
            rightCenterFontMetricsInt.descent - rightCenterFontMetricsInt.ascent

        //右侧下面的文字
        mTextPaint.textSize = rightBottomTextSize.toFloat()
        mTextPaint.color = rightBottomTextColor
        val rightDetailMetricsInt = mTextPaint.fontMetricsInt
        //下面的文字距离中间的位置为，上面的实际高度+中间间距+下面文字的实际高度为一个点
        val textBottom =
            rightDetailMetricsInt.descent - rightDetailMetricsInt.ascent + rightCenterBottom + rightCenterBetweenGap
        // The bottom line's baseline is the center baseline, plus the gap, plus the bottom font's
        // full ascent-to-descent height. Example: 60 + 12 + 27 = 99.
        drawText(canvas, rightBottomText, drawTextWidth, left, textBottom, mTextPaint)

        mTextPaint.textSize = rightTopTextSize.toFloat()
        mTextPaint.color = rightTopTextColor
        //下面的文字的底部减去上面文字的实际高度为底部，绘制的位置减上面文字的实际高度
        val topBottom = rightCenterBottom - rightCenterTextHeight - rightCenterBetweenGap
        // The top line's baseline sits the center font's height plus the gap above the center
        // baseline, so it does not depend on rightTopTextSize. Example: 60 - 33 - 12 = 15.
        drawText(canvas, rightTopText, drawTextWidth, left, topBottom, mTextPaint)
    }

    /**
     * Draws text at the given left edge and baseline, replacing its end with an ellipsis when it
     * measures wider than width. The width parameter shadows View.width inside this method.
     */
    private fun drawText(
        canvas: Canvas?,
        text: String,
        width: Float,
        left: Float,
        bottom: Float,
        paint: Paint
    ) {
        //计算一下文字是否一行能够显示得下
        var drawText = text
        val measureTextWidth: Float = paint.measureText(drawText)
        if (width < measureTextWidth) {
            drawText = TextUtils.ellipsize(
                drawText,
                TextPaint(paint), width, TextUtils.TruncateAt.END
            ).toString()
        }
        canvas?.drawText(drawText, left, bottom, paint)
    }

    /**
     * Builds both panel outlines as paths, subtracts the notches with Path.op, then fills them.
     * The right panel also gets an outline when isShowStroke is set. The colors and stroke width
     * are reapplied from the properties on every call.
     */
    private fun drawByPathOp(canvas: Canvas?) {
        val rectHeight = mRect.height()
        val rectWidth = mRect.width()
        val cornerRadius: Float = this.cornerRadius
        //画左侧背景区域
        val height = rectHeight.toFloat()
        val width = rectWidth.toFloat()
        // The notch radius is circleRadius / 2, one tenth of the height. For height 100, each
        // notch is a radius-10 circle centered on the seam at the top and bottom edges, so half of
        // it is cut from each panel.
        val circleRadius = height / 5f
        val leftRectPath = Path()
        val leftRectF = RectF(0f, 0f, leftWidth, height)
        // The radii pairs run top-left, top-right, bottom-right, bottom-left, so only the left
        // panel's outer corners are rounded.
        val leftRadii = floatArrayOf(
            cornerRadius,
            cornerRadius,
            0f,
            0f,
            0f,
            0f,
            cornerRadius,
            cornerRadius
        )
        leftRectPath.addRoundRect(leftRectF, leftRadii, Path.Direction.CCW)
        val topCirclePath = Path()
        topCirclePath.addCircle(leftWidth, 0f, circleRadius / 2, Path.Direction.CCW)
        // DIFFERENCE removes the circle's area from the panel path, leaving the half-circle cut on
        // the top edge.
        leftRectPath.op(topCirclePath, Path.Op.DIFFERENCE)
        val bottomCirclePath = Path()
        bottomCirclePath.addCircle(leftWidth, height, circleRadius / 2, Path.Direction.CCW)
        leftRectPath.op(bottomCirclePath, Path.Op.DIFFERENCE)
        mLeftBgPaint.color = leftBackGroundColor
        canvas?.drawPath(leftRectPath, mLeftBgPaint)

        // Zero when the stroke is hidden, so the right panel then reaches the view edges.
        val strokeWidth = if (isShowStroke) strokeWidth else 0f
        //画右侧区域
        val rightRectPath = Path()
        // Inset on the top, right and bottom by the stroke width so the stroke, which is centered
        // on the path, stays inside the view. The left edge starts at the seam with no inset.
        val rightRectF = RectF(leftWidth, 0f + strokeWidth, width - strokeWidth, height - strokeWidth)
        // Only the top-left pair is zero, so the top-right, bottom-right and bottom-left corners
        // of the right panel are rounded.
        val rightRadii = floatArrayOf(
            0f,
            0f,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
        rightRectPath.addRoundRect(rightRectF, rightRadii, Path.Direction.CCW)
        //操作圆形区域
        val topRightCirclePath = Path()
        // Uses the same centers and radius as the left panel's notches, so both panels are cut
        // along matching arcs.
        topRightCirclePath.addCircle(leftWidth, 0f, circleRadius / 2, Path.Direction.CCW)
        rightRectPath.op(topRightCirclePath, Path.Op.DIFFERENCE)
        val bottomRightCirclePath = Path()
        bottomRightCirclePath.addCircle(leftWidth, height, circleRadius / 2, Path.Direction.CCW)
        rightRectPath.op(bottomRightCirclePath, Path.Op.DIFFERENCE)
        rightRectPath.close()

        mRightBgPaint.color = rightBackGroundColor
        canvas?.drawPath(rightRectPath, mRightBgPaint)
        if (isShowStroke) {
            mRightStrokePaint.color = strokeColor
            // Reassigned on every draw, so a change to strokeWidth takes effect at the next
            // redraw.
            mRightStrokePaint.strokeWidth = this.strokeWidth
            canvas?.drawPath(rightRectPath, mRightStrokePaint)
        }
    }

    /**
     * The values leftTextOrientation is compared against in drawContent. Only these two values
     * draw the price.
     */
    companion object {
        //左侧下面的排版效果
        val leftBottom: Int = 0

        //左侧是竖直在中间排列的
        val leftVertical = 1
    }
}
