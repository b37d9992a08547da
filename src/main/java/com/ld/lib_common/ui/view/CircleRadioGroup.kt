/*
 * Builds a row of selectable card-type buttons, one per CardTypeOrder, and reports the chosen
 * entry through onCheckedCallback. initRadioGroup clears the group, resolves the list (given or
 * fetched from CardTypeOrderUtils), optionally drops "EVIP", picks a default button from
 * oldCardType and creates each button with a selected or unselected icon. It then installs a
 * change listener that redraws every icon through setCheckRadioGroup and reports the new entry.
 * Set the callback before calling initRadioGroup, or the default selection is reported to nobody.
 */
package com.ld.lib_common.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.ld.lib_common.R
import com.ld.lib_common.bean.CardTypeOrder
import com.ld.lib_common.utils.CardTypeOrderUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class CircleRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RadioGroup(context, attrs) {
    /**
     * Button size in pixels, computed once on first use; both the initial build and every redraw
     * in setCheckRadioGroup apply it.
     */
    private val selectWidth by lazy {
        AutoSizeUtils.dp2px(context, 70f)
    }
    private val selectHeight by lazy {
        AutoSizeUtils.dp2px(context, 32f)
    }
    /**
     * Horizontal text shifts for setYunPayName: the first button moves left by 10.5dp and the last
     * moves right by the same amount.
     */
    private val offsetXOne by lazy {
        -(AutoSizeUtils.dp2px(context, 10.5f).toFloat())
    }
    private val offsetXLast by lazy {
        AutoSizeUtils.dp2px(context, 10.5f).toFloat()
    }
    /**
     * Holds one listener at a time; a later setOnCheckedCallback replaces the earlier one.
     */
    private var checkedCallback: onCheckedCallback? = null//RadioButton点击事件回调

    fun setOnCheckedCallback(listener: onCheckedCallback) {
        this.checkedCallback = listener
    }

    fun initRadioGroup(
        oldCardType: String?,
        filterNotExitCardType: Boolean = false,
        isFromPayFragment: Boolean
    ) {
        // Passes a null list, so the entries always come from CardTypeOrderUtils.
        initRadioGroup(oldCardType, filterNotExitCardType, isFromPayFragment, null)
    }

    fun initRadioGroup(
        oldCardType: String?,
        filterNotExitCardType: Boolean = false,
        isFromPayFragment: Boolean,
        cardTypeList: MutableList<CardTypeOrder>? = null
    ) {
        // Clears earlier buttons so that calling this again rebuilds the row rather than appending
        // to it.
        removeAllViews()
        val cardTypeOrderList =
            cardTypeList ?: CardTypeOrderUtils.getCardTypeOrderList(oldCardType, filterNotExitCardType)
        if (isFromPayFragment) {
            // Walks backwards so removing an element does not shift the next one past the loop. A
            // list passed in by the caller is changed in place.
            var i = cardTypeOrderList.size - 1
            while (i >= 0) {
                if (cardTypeOrderList[i].name == "EVIP") {
                    cardTypeOrderList.remove(cardTypeOrderList[i])
                }
                i--
            }
        }
        val defaultSelectPosition = getDefaultSelectPosition(cardTypeOrderList, oldCardType)
        for (index in 0 until cardTypeOrderList.size) {
            val rb = CommonOffsetRRadioButton(this.context)
            // The id and the tag both equal the list index. setCheckRadioGroup compares each
            // child's position with the checked id, so ids, child order and list order must stay
            // aligned.
            rb.id = index
            val isSelect = index == defaultSelectPosition
            val layoutParams = LayoutParams(selectWidth, selectHeight)
            // When there are fewer than five entries, side margins spread the row to the width of
            // five buttons. With selectWidth 210px and 3 entries, count is 2 and space is 210*2/6
            // = 70, so each button takes 210+140 = 350px and three take 1050 = 5*210. With five or
            // more entries there are no margins.
            val count = 5 - cardTypeOrderList.size
            if (count > 0) {
                val space = selectWidth * count / (cardTypeOrderList.size * 2)
                layoutParams.setMargins(space, 0, space, 0)
            }
            rb.layoutParams = layoutParams
            // Names outside these five cases get no icon.
            when (cardTypeOrderList[index].name) {
                "VIP" -> {
                    rb.helper.setIconNormal(
                        ContextCompat.getDrawable(
                            this.context,
                            if (isSelect)
                                R.mipmap.common_ic_vip_select
                            else
                                R.mipmap.common_ic_vip_unselect
                        )
                    )
                }
                "EVIP" -> {
                    rb.helper.setIconNormal(
                        ContextCompat.getDrawable(
                            this.context,
                            if (isSelect)
                                R.mipmap.common_ic_evip_select
                            else
                                R.mipmap.common_ic_evip_unselect
                        )
                    )
                }
                "GVIP" -> {
                    rb.helper.setIconNormal(
                        ContextCompat.getDrawable(
                            this.context,
                            if (isSelect)
                                R.mipmap.common_ic_gvip_select
                            else
                                R.mipmap.common_ic_gvip_unselect
                        )
                    )
                }
                "KVIP" -> {
                    rb.helper.setIconNormal(
                        ContextCompat.getDrawable(
                            this.context,
                            if (isSelect)
                                R.mipmap.common_ic_kvip_select
                            else
                                R.mipmap.common_ic_kvip_unselect
                        )
                    )
                }
                "XVIP" -> {
                    rb.helper.setIconNormal(
                        ContextCompat.getDrawable(
                            this.context,
                            if (isSelect)
                                R.mipmap.common_ic_xvip_select
                            else
                                R.mipmap.common_ic_xvip_unselect
                        )
                    )
                }
                else -> {}
            }
            rb.gravity = Gravity.CENTER
            // A transparent button drawable hides the default radio dot, leaving only the icon.
            rb.setButtonDrawable(R.color.common_transparent)//去掉点
            // The change listener reads this tag to find the matching list entry.
            rb.tag = index
            if (isSelect) {
                rb.isChecked = true
                // Reports the default entry straight away. On the first build the group has no
                // change listener yet, so checking this button is reported only here.
                checkedCallback?.onChecked(cardTypeOrderList[index], oldCardType)
            } else rb.isChecked = false
            addView(rb)
        }
        // Each build replaces the listener, so it always works with the list and oldCardType from
        // the latest call.
        setOnCheckedChangeListener { group, checkedId ->
            val checkedRadioButton = group.findViewById<RadioButton>(checkedId)
            // Events for a button that cannot be found or is not checked are ignored.
            if (checkedRadioButton != null && checkedRadioButton.isChecked) {
                setCheckRadioGroup(group, checkedId, cardTypeOrderList)
                val position = checkedRadioButton.tag
                // The tag is checked for type and range before it indexes the list.
                if (position is Int && cardTypeOrderList.size > position)
                    checkedCallback?.onChecked(cardTypeOrderList[position], oldCardType)
            }
        }
    }

    /**
     * Sets the button text and its horizontal shift. radioCount is the number of buttons in the
     * row.
     */
    private fun setYunPayName(
        rb: CommonOffsetRRadioButton,
        isSelect: Boolean,
        name: String,
        index: Int,
        radioCount: Int
    ) {
        // An empty name returns early, which keeps substring(0, 1) from failing.
        if (TextUtils.isEmpty(name)) return
        //选中时显示完整名称，未选中只显示首字
        val text = if (isSelect) name else name.substring(0, 1)
        // The shift depends on position. With radioCount 3, index 0 gets offsetXOne, index 2 gets
        // offsetXLast and index 1 gets 0. A lone button is never shifted.
        rb.setOffsetText(
            text, when (radioCount) {
                1 -> 0f
                else -> when (index) {
                    0 -> offsetXOne
                    radioCount - 1 -> offsetXLast
                    else -> 0f
                }
            }
        )
    }

    /**
     * Redraws every child after a selection change: it restores the fixed size and sets the
     * selected icon only on the child whose position equals checkId. Every child must be a
     * CommonOffsetRRadioButton, and the list must have at least as many entries as there are
     * children.
     */
    private fun setCheckRadioGroup(
        group: RadioGroup, checkId: Int, cardTypeOrderList: List<CardTypeOrder>
    ) {
        if (group.childCount <= 0) return
        val checkedButton = group.findViewById<CommonOffsetRRadioButton>(checkId)
        // Returns without redrawing when the id matches no button or that button is unchecked.
        if (checkedButton == null || !checkedButton.isChecked) return
        val count = group.childCount
        if (count <= 0) return
        for (index in 0 until count) {
            val radioButton = group.getChildAt(index) as CommonOffsetRRadioButton
            val isSelect = index == checkId
            val layoutParams = radioButton.layoutParams as LayoutParams
            layoutParams.width = selectWidth
            layoutParams.height = selectHeight
            radioButton.layoutParams = layoutParams
            when (cardTypeOrderList[index].name) {
                "VIP" -> {
                    radioButton.helper.setIconNormal(
                        ContextCompat.getDrawable(
                            this.context,
                            if (isSelect)
                                R.mipmap.common_ic_vip_select
                            else
                                R.mipmap.common_ic_vip_unselect
                        )
                    )
                }
                "EVIP" -> {
                    radioButton.helper.setIconNormal(
                        ContextCompat.getDrawable(
                            this.context,
                            if (isSelect)
                                R.mipmap.common_ic_evip_select
                            else
                                R.mipmap.common_ic_evip_unselect
                        )
                    )
                }
                "GVIP" -> {
                    radioButton.helper.setIconNormal(
                        ContextCompat.getDrawable(
                            this.context,
                            if (isSelect)
                                R.mipmap.common_ic_gvip_select
                            else
                                R.mipmap.common_ic_gvip_unselect
                        )
                    )
                }
                "KVIP" -> {
                    radioButton.helper.setIconNormal(
                        ContextCompat.getDrawable(
                            this.context,
                            if (isSelect)
                                R.mipmap.common_ic_kvip_select
                            else
                                R.mipmap.common_ic_kvip_unselect
                        )
                    )
                }
                "XVIP" -> {
                    radioButton.helper.setIconNormal(
                        ContextCompat.getDrawable(
                            this.context,
                            if (isSelect)
                                R.mipmap.common_ic_xvip_select
                            else
                                R.mipmap.common_ic_xvip_unselect
                        )
                    )
                }
                else -> {}
            }
        }
    }


    /**
     * Returns the index of the first entry whose types contain a cardType whose text equals
     * oldCardType, or 0 when nothing matches. It also returns 0 for an empty list or an empty or
     * null oldCardType. For example, with oldCardType "3" and a cardType of 3 only in the second
     * entry's types, the result is 1.
     */
    private fun getDefaultSelectPosition(cardOrders: List<CardTypeOrder>, oldCardType: String?): Int {
        if (cardOrders.isEmpty() || oldCardType.isNullOrEmpty()) return 0
        for ((index, cardOrder) in cardOrders.withIndex()) {
            // Entries with null types are skipped and cannot become the default.
            val types = cardOrder.types ?: continue
            for (bean in types) {
                if ("${bean.cardType}" == oldCardType) return index
            }
        }
        return 0
    }

    /**
     * Receives the chosen CardTypeOrder together with the oldCardType passed to the build that
     * created the buttons.
     */
    interface onCheckedCallback {
        fun onChecked(cardTypeOrder: CardTypeOrder, oldCardType: String?)
    }
}
