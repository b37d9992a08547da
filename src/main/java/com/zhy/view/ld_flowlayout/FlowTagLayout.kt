/*
 * Builds rounded TextView tags inside a FlowLayout from a comma-separated highlight string plus a
 * plain tag list, using LdFlowLayout XML attributes read once in init. Each setData call drops all
 * earlier tags, puts the highlighted entries first, builds one styled view per entry up to the
 * count limit, and records the views in textList. Highlighted entries get the "one" text colour
 * and background, and the others get the ordinary pair. getChildView exposes those recorded views.
 */
package com.zhy.view.ld_flowlayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.ld.gamemodel.R
import com.zhy.view.flowlayout.FlowLayout

class FlowTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    private var mTextSize = 16f
    private var mTextColor = Color.WHITE
    private var mTextOneColor = Color.WHITE
    private var mPaddingHorizontal = 0
    private var mItemHeight = 0
    private var mMaxCount = 0
    /**
     * Caps how many pieces of the highlight string are used, separately from mMaxCount, which caps
     * all tags together.
     */
    private var mMarketingCount = 0
    private var mLeftMargin = 0
    private var mCornerRadius = 0f
    private var mItemBg = 0
    /**
     * Falls back to mItemBg in init, so highlighted tags share the ordinary background unless
     * flow_one_bg_color is set.
     */
    private var mItemOneBg = 0
    // 保存已添加的标签 view
    private var textList: ArrayList<TextView>? = null

    /**
     * @param word 以逗号分隔的突出显示标签，排在 tagList 之前
     */
    fun setData(word: String?, tagList: List<String?>?) {
        val dataList: MutableList<String?> = ArrayList()
        val dataOne: MutableList<String> = ArrayList()
        if (tagList != null) {
            dataList.addAll(tagList)
        }

        try {
            if (!TextUtils.isEmpty(word)) {
                // Pieces are not trimmed, so "a, b" yields "a" and " b", and "a,,b" yields an
                // empty tag.
                val tagOne = word?.split(",")
                if (tagOne != null) {
                    // With mMarketingCount = 2, "a,b,c" keeps a and b; a negative count makes take
                    // throw, the catch below swallows it and no highlighted tags are added.
                    dataOne.addAll(tagOne.take(mMarketingCount))
                }
            }
            if (dataOne.isNotEmpty()) {
                // Inserting at index 0 puts highlights first: word "a,b" with tagList ["c"] gives
                // [a, b, c].
                dataList.addAll(0, dataOne)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Matching is by value, so word "hot" with tagList ["hot", "new"] gives [hot, hot, new],
        // and both "hot" tags get highlight styling.
        val dataOneSet = dataOne.toSet()

        // Views and textList are cleared together so getChildView only returns the views of this
        // call.
        removeAllViews()
        textList?.clear()
        for ((index, dataItem) in dataList.withIndex()) {
            // Indices 0 through mMaxCount - 1 are kept, so mMaxCount = 3 shows up to three tags. The
            // default Int.MAX_VALUE never stops the loop.
            if (index >= mMaxCount) {
                break
            }

            val view = TextView(context)

            view.setPadding(mPaddingHorizontal, 0, mPaddingHorizontal, 0)
            val marginLayoutParams = MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                mItemHeight
            )
            // Only gaps between tags get mLeftMargin, so the first tag sits flush with the
            // layout's left edge.
            if (index == 0) {
                marginLayoutParams.leftMargin = 0
            } else {
                marginLayoutParams.leftMargin = mLeftMargin
            }
            view.layoutParams = marginLayoutParams
            val drawable = GradientDrawable()
            drawable.cornerRadius = mCornerRadius
            if (dataOne.size > 0 && dataOneSet.contains(dataItem)) {
                view.setTextColor(mTextOneColor)
                drawable.setColor(mItemOneBg)
            } else {
                view.setTextColor(mTextColor)
                drawable.setColor(mItemBg)
            }

            view.background = drawable
            // TextView treats this float as sp, so the default 16 means 16sp.
            view.textSize = mTextSize
            view.gravity = Gravity.CENTER
            view.text = dataItem
            textList?.add(view)
            addView(view)
        }
    }

    /**
     * Returns the live list, not a copy, or null instead of an empty list when no tag was added.
     */
    fun getChildView(): ArrayList<TextView>? {
        if (textList != null && textList!!.size > 0) {
            return textList
        }
        return null
    }


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LdFlowLayout)
        mPaddingHorizontal = typedArray.getDimensionPixelSize(
            R.styleable.LdFlowLayout_flow_padding_horizontal,
            0
        )
        mItemHeight =
            typedArray.getDimensionPixelSize(R.styleable.LdFlowLayout_flow_item_height, 0)
        mMaxCount = typedArray.getInt(R.styleable.LdFlowLayout_flow_max_count, Int.MAX_VALUE)
        mMarketingCount = typedArray.getInt(
            R.styleable.LdFlowLayout_flow_marketing_max_count,
            Int.MAX_VALUE
        )
        mTextSize = typedArray.getFloat(R.styleable.LdFlowLayout_flow_text_size, 16f)
        mTextColor = typedArray.getColor(R.styleable.LdFlowLayout_flow_text_color, Color.WHITE)
        mLeftMargin = typedArray.getDimensionPixelSize(R.styleable.LdFlowLayout_flow_left_margin, 0)
        mCornerRadius =
            typedArray.getDimension(R.styleable.LdFlowLayout_flow_corner_radius, 0f)
        mTextOneColor =
            typedArray.getColor(R.styleable.LdFlowLayout_flow_one_text_color, Color.TRANSPARENT)
        mItemBg = typedArray.getColor(R.styleable.LdFlowLayout_flow_bg_color, Color.TRANSPARENT)
        // Must follow the mItemBg read because that value is its default.
        mItemOneBg = typedArray.getColor(R.styleable.LdFlowLayout_flow_one_bg_color, mItemBg)
        // Recycled only after every attribute has been read.
        typedArray.recycle()

        textList = ArrayList()
    }
}
