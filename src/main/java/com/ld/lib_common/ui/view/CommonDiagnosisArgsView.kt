/*
 * A diagnosis row with a title at the start and a result at the end, where the result is either a
 * spinning icon or colored text. The left title is read from XML when the view is built, and the
 * three child views are added in onFinishInflate. That means they are attached only when the view
 * is inflated from a layout. onFinishInflate then replays the stored titles, color and status
 * through setContent, which is also the public way to update the row.
 */
package com.ld.lib_common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ld.lib_common.R

class CommonDiagnosisArgsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Picked in setRightTextColor; NORMAL and GRAY map to the same color resource.
     */
    enum class RightDiagnosisTextColor {
        NORMAL,
        GREEN, //绿色
        YELLOW, //黄色
        RED, //红色
        GRAY, //灰色
    }
    /**
     * LOADING spins the icon and hides the right text; CONTENT stops the icon and shows the text.
     */
    enum class RightDiagnosisStatus {
        LOADING, //显示诊断中
        CONTENT, //显示右边文字
    }

    /**
     * Kept so onFinishInflate can apply them. rightTitle is only set through setContent, so it
     * stays null until then.
     */
    private var leftTitle: String? = null
    private var rightTitle: String? = null

    private val tvLeftText: TextView by lazy { TextView(context) }
    private val tvRightText: TextView by lazy { TextView(context) }
    private val rotateImageView: CommonRotateImageView by lazy {
        CommonRotateImageView(
            context
        )
    }
    /**
     * These defaults mean a freshly inflated row shows the spinner with no right text.
     */
    private var rightDiagnosisTextColor: RightDiagnosisTextColor = RightDiagnosisTextColor.NORMAL
    private var rightDiagnosisStatus: RightDiagnosisStatus = RightDiagnosisStatus.LOADING

    init {
        initAttrs(context, attrs)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
        setContent(leftTitle, rightTitle,rightDiagnosisTextColor,rightDiagnosisStatus)
    }

    /**
     * The right text and the icon both sit at the end of the frame. setStatus hides the text while
     * loading, so the two do not both show at once. The icon has no vertical gravity, so it sits
     * at the top edge.
     */
    private fun initView() {
        val layoutParamsLeft = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParamsLeft.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        tvLeftText.layoutParams = layoutParamsLeft
        tvLeftText.setTextColor(ContextCompat.getColor(context, R.color.common_text_color_normal))
        addView(tvLeftText)

        val layoutParamsRight = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParamsRight.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        tvRightText.layoutParams = layoutParamsRight
        // Only a starting color; setContent overwrites it through setRightTextColor.
        tvRightText.setTextColor(ContextCompat.getColor(context, R.color.common_999999))
        addView(tvRightText)

        val layoutParamsRightIcon = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParamsRightIcon.gravity = Gravity.END
        // The value is passed straight to CommonRotateImageView, and its unit is set there.
        rotateImageView.setDuration(2400)
        rotateImageView.layoutParams = layoutParamsRightIcon
        rotateImageView.setAttachStart(false)
        rotateImageView.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_circle_rotation
            )
        )
        addView(rotateImageView)

    }

    /**
     * Only the left title comes from attributes; the right side has no XML attribute.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CommonDiagnosisArgsView)
        leftTitle =
            array.getString(R.styleable.CommonDiagnosisArgsView_common_diagnosis_args_left_title)
        array.recycle()
    }

    /**
     * The enum has two values, so these two branches cover every status.
     */
    private fun setStatus(rightDiagnosisStatus:RightDiagnosisStatus) {
        this.rightDiagnosisStatus = rightDiagnosisStatus
        if (rightDiagnosisStatus==RightDiagnosisStatus.LOADING){
            rotateImageView.startAnim()
            tvRightText.visibility= GONE
        }else if (this.rightDiagnosisStatus==RightDiagnosisStatus.CONTENT){
            rotateImageView.stopAnim()
            tvRightText.visibility= VISIBLE
        }
    }

    /**
     * Sets the texts first, then the color, then the status. When status is LOADING, the new right
     * text is set but stays hidden.
     */
    fun setContent(leftTitle: String?, rightTitle: String?, ridTextColor: RightDiagnosisTextColor,status: RightDiagnosisStatus) {
        this.leftTitle=leftTitle
        tvLeftText.text=leftTitle
        this.rightTitle=rightTitle
        tvRightText.text=rightTitle
        setRightTextColor(ridTextColor)
        setStatus(status)
    }

    private fun setRightTextColor(color: RightDiagnosisTextColor) {
        when(color){
            RightDiagnosisTextColor.GRAY -> tvRightText.setTextColor(ContextCompat.getColor(context, R.color.common_999999))
            RightDiagnosisTextColor.RED -> tvRightText.setTextColor(ContextCompat.getColor(context, R.color.common_FF0000))
            RightDiagnosisTextColor.YELLOW -> tvRightText.setTextColor(ContextCompat.getColor(context, R.color.common_FC8415))
            RightDiagnosisTextColor.GREEN -> tvRightText.setTextColor(ContextCompat.getColor(context, R.color.common_00BE85))
            RightDiagnosisTextColor.NORMAL -> tvRightText.setTextColor(ContextCompat.getColor(context, R.color.common_999999))
        }
    }
}
