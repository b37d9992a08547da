/*
 * Binds a list of auto-renew plan rows, each showing a duration label, a price converted from
 * hundredths, an optional per-day price and an optional corner tag. Selection lives in each bean's
 * isCheck flag. selectPosition and clearSelect rewrite the flags and refresh the list, convert
 * restyles each row from its flag, and getSelectItem reads the flag back. Selected rows get a
 * 1.5dp theme border with bold theme text; unselected rows get the constructor's borderWidth with
 * grey, plain styling.
 */
package com.ld.yunphone.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.yunphone.R
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView

import constants.DurationLabels

import java.text.DecimalFormat

/**
 * borderWidth is passed unconverted to setBorderWidthNormal for unselected rows, while the
 * selected border goes through dp2px.
 */
class AutoRenewMealsAdapter(
    list: MutableList<YunPhonePriceBean>? = null,
    private val borderWidth: Int
) :
    BaseQuickAdapter<YunPhonePriceBean, BaseViewHolder>(
        R.layout.item_auto_renew_meal,
        list
    ) {

    override fun convert(holder: BaseViewHolder, item: YunPhonePriceBean) {
        holder.setText(R.id.tv_auto_renew_meal, DurationLabels.durationNames[item.duration])
        // price is stored in hundredths; whole amounts are shown without decimals
        val priceFloat = item.price / 100f
        // For example, 3000 gives "30" and 2990 gives "29.9"; the remainder test keeps whole
        // amounts from showing a trailing ".0".
        val price: String = if (item.price % 100f == 0.0f) priceFloat.toInt().toString() else priceFloat.toString()
        holder.setText(R.id.tv_price, price)
        // per-day price for plans of a day or more, split across the extra devices if any
        if (item.duration >= 24){
            if (item.extraNum<=0){
                holder.setText(
                    R.id.tv_price_per_day,
                    "¥${formatPrice((priceFloat / (item.duration / 24)).toDouble())}/天"
                )
            }else{
                holder.setText(
                    R.id.tv_price_per_day,
                    "¥${formatPrice((priceFloat / (item.duration / 24) / (item.extraNum + 1)).toDouble())}/台/天"
                )
            }
            holder.setGone(R.id.tv_price_per_day, false)
        }else{
            holder.setGone(R.id.tv_price_per_day, true)
        }

        val tagView: RTextView = holder.getView(com.ld.yunphone.R.id.tv_tag)
        // Rows are recycled, so the tag is hidden explicitly when there is no marker. Otherwise it
        // could keep showing a previous row's text.
        if (item.cornerMarker.isNullOrEmpty()) {
            tagView.visibility = View.GONE
        } else {
            tagView.visibility = View.VISIBLE
            tagView.text = item.cornerMarker
        }

        val autoRenew: RLinearLayout = holder.getView(R.id.ll_auto_renew)
        val tvMeal: TextView = holder.getView(R.id.tv_auto_renew_meal)
        val unitRmb: TextView = holder.getView(R.id.tv_unit_rmb)
        val tvPrice: TextView = holder.getView(R.id.tv_price)

        // Both branches set the same border, background, colour and typeface properties, so a
        // recycled row never keeps another row's selected look.
        if (item.isCheck) {
            val helper = autoRenew.getHelper()
            helper.setBorderWidthNormal(SizeUtils.dp2px(1.5f))
            helper.setBorderColorNormal(ContextCompat.getColor(context, R.color.common_theme))
            helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_bg_select))

            tvMeal.setTextColor(ContextCompat.getColor(context, R.color.common_theme))
            unitRmb.setTextColor(ContextCompat.getColor(context, R.color.common_theme))
            tvPrice.setTextColor(ContextCompat.getColor(context, R.color.common_theme))

            tvMeal.typeface = Typeface.DEFAULT_BOLD
            unitRmb.typeface = Typeface.DEFAULT_BOLD
            tvPrice.typeface = Typeface.DEFAULT_BOLD
        } else {
            val helper = autoRenew.getHelper()
            helper.setBorderWidthNormal(borderWidth)
            helper.setBorderColorNormal(
                ContextCompat.getColor(
                    context,
                    R.color.common_E6E6E6
                )
            )
            helper.setBackgroundColorNormal(
                ContextCompat.getColor(
                    context,
                    R.color.common_white
                )
            )
            tvMeal.setTextColor(ContextCompat.getColor(context, R.color.common_333333))
            unitRmb.setTextColor(ContextCompat.getColor(context, R.color.common_333333))
            tvPrice.setTextColor(ContextCompat.getColor(context, R.color.common_333333))
            tvMeal.typeface = Typeface.DEFAULT
            unitRmb.typeface = Typeface.DEFAULT
            tvPrice.typeface = Typeface.DEFAULT
        }
    }

    /**
     * Rounds to at most two decimals and drops trailing zeros, so 4.2857 becomes "4.29" and 5.0
     * becomes "5".
     */
    private fun formatPrice(value: Double): String {
        val df = DecimalFormat("0.##")
        return df.format(value)
    }

    /**
     * Marks only the row at position as checked, then refreshes so that convert restyles every
     * row. A position at or past the end leaves the flags untouched, and a negative one matches no
     * index and so unchecks all rows.
     */
    fun selectPosition(position: Int) {
        if (data.size > position) {
            data.forEachIndexed { index, productPriceBean ->
                productPriceBean.isCheck = index == position
            }
            setList(data)
        }
    }

    /**
     * Returns the first bean whose isCheck is set, or null if none is set or the list is empty.
     */
    fun getSelectItem(): YunPhonePriceBean? {
        for (productPriceBean in data) {
            if (productPriceBean.isCheck) {
                return productPriceBean
            }
        }
        return null
    }

    /**
     * Unchecks every row and refreshes the list; after this, getSelectItem returns null.
     */
    fun clearSelect() {
        for (productPriceBean in data) {
            productPriceBean.isCheck = false
        }
        setList(data)
    }
}
