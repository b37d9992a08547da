/*
 * Binds each quantity tier of the order popup's price list: the unit price converted from cents,
 * the quantity range, an optional corner marker, and colours that mark the checked tier. The
 * isPopCheck flags in the list are the selection itself. setCheckedPosition rewrites them and
 * redraws every row, so only one tier looks checked.
 */
package com.ld.purchase.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ruffian.library.widget.RConstraintLayout
import com.shop.purchase.R

/**
 * Quantity tiers of a plan in the order popup ("≥ 10" / "1 ≤ 台 < 10") with their unit price;
 * the tier in force is the item whose isPopCheck is set.
 */
class BatchDiffPricesAdapter :
    BaseQuickAdapter<YunPhonePriceBean, BaseViewHolder>(R.layout.purchase_item_batch_diff_prices) {

    override fun convert(holder: BaseViewHolder, item: YunPhonePriceBean) {
        // actualPrice is in cents; 2500 shows as ￥25/台.
        holder.setText(R.id.tv_unit_price, "￥${formatPrice(item.actualPrice)}/台")
        // A maxNum of 0 means no upper bound and picks the ≥ form.
        holder.setText(
            R.id.tv_amount,
            if (item.maxNum == 0) "≥ ${item.minNum}" else "${item.minNum} ≤ 台 < ${item.maxNum}"
        )
        holder.setText(R.id.tv_corner_maker, item.cornerMarker.orEmpty())
        // The marker is gone when its text is null or empty, so no blank badge shows.
        holder.setGone(R.id.tv_corner_maker, item.cornerMarker.isNullOrEmpty())
        // The checked tier gets the theme colour and bold text on both texts; the others get dark
        // grey and normal weight.
        val color = ContextCompat.getColor(context, if (item.isPopCheck) R.color.common_theme else R.color.common_333333)
        val style = if (item.isPopCheck) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.getView<TextView>(R.id.tv_amount).apply { setTextColor(color); typeface = style }
        holder.getView<TextView>(R.id.tv_unit_price).apply { setTextColor(color); typeface = style }
        val card = holder.getView<RConstraintLayout>(R.id.cl_item)
        // Border and background follow isPopCheck too. Every branch sets a value, so a recycled
        // row never keeps the previous item's look.
        card.helper.setBorderColorNormal(
            ContextCompat.getColor(context, if (item.isPopCheck) R.color.common_theme else R.color.common_1A000000)
        )
        card.helper.setBackgroundColorNormal(
            ContextCompat.getColor(context, if (item.isPopCheck) R.color.common_bg_select else R.color.common_white)
        )
    }

    /** Flags only the tier at position (past the end: no change) and redraws. */
    fun setCheckedPosition(position: Int) {
        if (position >= data.size) return
        // A negative position passes the check and clears every flag, since no index matches it.
        data.forEachIndexed { index, bean -> bean.isPopCheck = index == position }
        notifyDataSetChanged()
    }

    /** Cents to yuan: 1990 gives "19.9", 2000 gives "20". */
    private fun formatPrice(cents: Float): String {
        val yuan = cents / 100f
        // Whole yuan print without decimals; otherwise at most two decimals are kept, e.g. 1999
        // gives 19.99.
        return if (yuan == yuan.toInt().toFloat()) yuan.toInt().toString() else java.text.DecimalFormat("0.##").format(yuan)
    }
}
