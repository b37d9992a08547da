/*
 * Binds each price plan into a list row with its name, optional tag and subtitle, a struck-through
 * original price, the current price and, when duration is at least 24, a per-day price. Prices are
 * stored in hundredths. They are shown as whole numbers when they divide evenly by 100, and
 * otherwise with up to two decimals. Selection is held in each bean's isCheck flag: selectPosition
 * and clearSelect write it, convert paints it and getSelectItem reads it.
 */
package com.ld.purchase.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.bean.YunPhonePriceBean
import com.shop.purchase.R
import com.ruffian.library.widget.RConstraintLayout

import java.text.DecimalFormat

import me.jessyan.autosize.utils.AutoSizeUtils

class PriceListAdapter(list: MutableList<YunPhonePriceBean>? = null) :
    BaseQuickAdapter<YunPhonePriceBean, BaseViewHolder>(R.layout.purchase_price_list_adapter, list) {

    override fun convert(holder: BaseViewHolder, item: YunPhonePriceBean) {
        holder.setText(R.id.tv_title, item.name)

        // Null or empty tag and subtitle are removed from layout. Both branches set visibility, so
        // a reused row keeps no earlier item's state.
        if (TextUtils.isEmpty(item.tag)) {
            holder.setGone(R.id.tv_tag, true)
        } else {
            holder.setGone(R.id.tv_tag, false)
            holder.setText(R.id.tv_tag, item.tag)
        }

        if (TextUtils.isEmpty(item.subtitle)) {
            holder.setGone(R.id.tv_subtitle, true)
        } else {
            holder.setGone(R.id.tv_subtitle, false)
            holder.setText(R.id.tv_subtitle, item.subtitle)
        }

        // A zero original price hides the view but keeps its space, and the text below is still
        // set.
        holder.setVisible(R.id.tv_original_price, item.originalPrice != 0f)
        // 原价
        val originalPrice = if (item.originalPrice % 100f == 0f) {
            "¥" + (item.originalPrice / 100f).toInt()
        } else {
            "¥" + formatPrice((item.originalPrice / 100f).toDouble())
        }
        // Example: 9900 divides evenly by 100 and shows as ¥99, while 9950 shows as ¥99.5. The
        // strikethrough covers the whole string.
        val originalPriceSpan = SpannableString(originalPrice)
        originalPriceSpan.setSpan(
            StrikethroughSpan(),
            0,
            originalPriceSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tv_original_price, originalPriceSpan)

        // 现价
        holder.setText(R.id.tv_price_symbol, context.getString(R.string.purchase_rmb))
        // 如果最低价格不为0，则显示最低价格，否则显示价格
        val showPrice = if (item.minPrice != 0f) {
            item.minPrice
        } else {
            item.price
        }
        val price = if (showPrice % 100f == 0f) {
            (showPrice / 100f).toInt().toString()
        } else {
            formatPrice((showPrice / 100f).toDouble())
        }
        val priceSpan = SpannableString(price)
        priceSpan.setSpan(
            AbsoluteSizeSpan(AutoSizeUtils.dp2px(context, 14f)),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tv_price, price)
        holder.setGone(R.id.tv_price_start, !item.hasBatchPrice)

        val duration = item.duration
        // 是否显示单位价格
        if (duration >= 24) {
            // The day count is duration / 24. With more than one default device, the per-day price
            // is split again by device count. Example: 2500 over 48 gives 25 / 2 = 12.5, shown as
            // ¥12.5/天, or as ¥6.25/台/天 with 2 devices.
            val defaultActualDeviceNum = item.defaultActualDeviceNum
            // 天数
            val averageDeviceNum = duration / 24
            // 单位价格
            if (defaultActualDeviceNum <= 1) {
                // 保留小数点后两位，如果小数点后两位都是0，那就只保留整数部分
                val averagePrice = formatPrice((showPrice / 100 / averageDeviceNum).toDouble())
                holder.setText(R.id.tv_average, "¥$averagePrice/天")
            } else {
                // 保留小数点后两位，如果小数点后两位都是0，那就只保留整数部分
                val averagePrice =
                    formatPrice((showPrice / 100 / averageDeviceNum / defaultActualDeviceNum).toDouble())
                holder.setText(R.id.tv_average, "¥$averagePrice/台/天")
            }

            holder.setGone(R.id.tv_average, false)
        } else {
            holder.setGone(R.id.tv_average, true)
        }

        // Both branches set a background, so a recycled row keeps no earlier selection look.
        val helper = holder.getView<RConstraintLayout>(R.id.cl_item).helper
        if (item.isCheck) {
            helper.setBackgroundDrawableNormal(
                ContextCompat.getDrawable(context, R.drawable.purchase_layer_gradient_border))
        } else {
            helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_white))
        }
    }

    /**
     * Keeps up to two decimals and drops trailing zeros, so 12.50 prints as 12.5.
     */
    private fun formatPrice(price: Double): String {
        val df = DecimalFormat("0.##")
        return df.format(price)
    }

    /**
     * Checks only the item at position and unchecks every other one. A position at or beyond the
     * list size changes nothing, and a negative one clears all.
     */
    fun selectPosition(position: Int) {
        if (data.size > position) {
            data.forEachIndexed { index, yunPhonePriceBean ->
                yunPhonePriceBean.isCheck = index == position
            }
            setList(data)
        }
    }

    /**
     * Returns the first checked item, or null when none is checked.
     */
    fun getSelectItem(): YunPhonePriceBean? {
        for (item in data) {
            if (item.isCheck) {
                return item
            }
        }
        return null
    }

    /**
     * Clears every flag and resubmits the list so the rows redraw unselected.
     */
    fun clearSelect() {
        for (item in data) {
            item.isCheck = false
        }
        setList(data)
    }
}
