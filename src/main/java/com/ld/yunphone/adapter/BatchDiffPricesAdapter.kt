/*
 * Binds a list of tiered batch prices, with each row showing a per-device price and the
 * device-count range it covers. Selection is held in each bean's isPopCheck flag, which is
 * separate from the isCheck flag read by the other adapters here. selectPosition sets the flag on
 * one row and refreshes, convert styles each row from it, and getSelectPosition reads the index
 * back.
 */
package com.ld.yunphone.adapter

import android.graphics.Typeface
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.yunphone.R
import com.ruffian.library.widget.RRelativeLayout

class BatchDiffPricesAdapter :
    BaseQuickAdapter<YunPhonePriceBean, BaseViewHolder>(
        R.layout.item_batch_diff_prices
    ) {

    override fun convert(holder: BaseViewHolder, item: YunPhonePriceBean) {
        holder.setText(R.id.tv_unit_price,"￥${item.price / 100}/台")
        // a max of 0 means the tier has no upper bound
        if (item.maxNum == 0){
            holder.setText(R.id.tv_amount,"≥ ${item.minNum}")
        }else{
            // Example: minNum 10 and maxNum 50 show "10 ≤ 台 < 50", with the upper bound excluded;
            // minNum 50 with maxNum 0 shows "≥ 50".
            holder.setText(R.id.tv_amount,"${item.minNum} ≤ 台 < ${item.maxNum}")
        }
        // Each style is set for both states through a conditional, so a recycled row always loses
        // a previous selection's look.
        val tvAmount: TextView = holder.getView(R.id.tv_amount)
        tvAmount.setTextColor(
            ContextCompat.getColor(
                tvAmount.context,
                if (item.isPopCheck) R.color.common_theme else R.color.common_333333
            )
        )
        tvAmount.typeface = if (item.isPopCheck) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        val tvUnitPrice: TextView = holder.getView(R.id.tv_unit_price)
        tvUnitPrice.setTextColor(
            ContextCompat.getColor(
                tvUnitPrice.context,
                if (item.isPopCheck) R.color.common_theme else R.color.common_333333
            )
        )
        tvUnitPrice.typeface = if (item.isPopCheck) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        val rlItem:RRelativeLayout = holder.getView(R.id.rl_item)
        val helper = rlItem.getHelper()
        // Border width is converted from dp in both states, 1.5dp when selected and 1dp otherwise.
        // Unlike the other adapters, no constructor width is used here.
        helper.setBorderWidthNormal(
            SizeUtils.dp2px(
                if (item.isPopCheck) 1.5f else 1f
            )
        )
        helper.setBorderColorNormal(
            ContextCompat.getColor(
                context,
                if (item.isPopCheck) R.color.common_theme else R.color.common_1A000000
            )
        )
        helper.setBackgroundColorNormal(
            ContextCompat.getColor(
                context,
                if (item.isPopCheck) R.color.common_bg_select else R.color.common_white
            )
        )
    }

    /**
     * Checks only the row at position and refreshes. Positions at or past the end are ignored, and
     * a negative one leaves every row unchecked.
     */
    fun selectPosition(position: Int) {
        if (data.size > position) {
            data.forEachIndexed { index, productPriceBean ->
                productPriceBean.isPopCheck = index == position
            }
            setList(data)
        }
    }

    /**
     * Returns the index of the first flagged row, or 0 when no row is flagged, which is the same
     * value as the first row being selected.
     */
    fun getSelectPosition(): Int {
        data.forEachIndexed { index, productPriceBean ->
            if (productPriceBean.isPopCheck) return index
        }
        return 0
    }
}
