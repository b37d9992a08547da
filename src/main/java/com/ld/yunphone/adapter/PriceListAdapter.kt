/*
 * Binds the main price list rows: plan name, a ¥ symbol, a price converted from hundredths, an
 * optional per-day average and an optional corner tag. Selection is held in each bean's isCheck
 * flag. selectPosition and clearSelect rewrite the flag and refresh the list, convert restyles
 * every row from it, and getSelectItem returns the flagged bean. The formatting and selection
 * rules match the auto-renew adapter, but styling uses a conditional per view instead of two
 * branches, and unselected rows get a fainter border colour.
 */
package com.ld.yunphone.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.yunphone.R
import com.ruffian.library.widget.RRelativeLayout
import com.ruffian.library.widget.RTextView

import java.text.DecimalFormat

/**
 * borderWidth is passed unconverted to setBorderWidthNormal for unselected rows, whereas the
 * selected width is converted from dp.
 */
class PriceListAdapter(
    list: MutableList<YunPhonePriceBean>? = null,
    private val priceSymbolSize: Int,
    private val borderWidth: Int
) :
    BaseQuickAdapter<YunPhonePriceBean, BaseViewHolder>(
        R.layout.yun_phone_price_list_adapter,
        list
    ) {

    override fun convert(holder: BaseViewHolder, item: YunPhonePriceBean) {
        holder.setText(R.id.tv_type, item.name)
        holder.setText(R.id.tv_price_symbol, "¥")
        // price is stored in hundredths; whole amounts are shown without decimals
        val priceFloat = item.price / 100f
        // For example, 3000 becomes "30" and 2990 becomes "29.9"; whole amounts drop the ".0".
        var price: String = if (item.price % 100f == 0.0f) priceFloat.toInt().toString() else priceFloat.toString()

        val spannableString = SpannableString(price)
        spannableString.setSpan(AbsoluteSizeSpan(priceSymbolSize), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.tv_price, price)

        // per-day price for plans of a day or more, split across the extra devices if any
        if (item.duration >= 24){
            // Here item.duration is at least 24, so item.duration / 24 is at least 1 and never a
            // zero divisor. Example: 9000 over 720 gives 90 / 30, shown as "¥3/天"; with extraNum 2
            // the value is split three ways into "¥1/台/天".
            if (item.extraNum<=0){
                holder.setText(
                    R.id.tv_average,
                    "¥${formatPrice((priceFloat / (item.duration / 24)).toDouble())}/天"
                )
            }else{
                holder.setText(
                    R.id.tv_average,
                    "¥${formatPrice((priceFloat / (item.duration / 24) / (item.extraNum + 1)).toDouble())}/台/天"
                )
            }
            // Visibility is set in both outcomes, so a recycled row does not keep an average left
            // from an earlier plan.
            holder.setGone(R.id.tv_average, false)
        }else{
            holder.setGone(R.id.tv_average, true)
        }

        val tagView: RTextView = holder.getView(R.id.tag)
        // The tag is hidden when cornerMarker is null or empty and shown with its text otherwise,
        // which resets recycled rows either way.
        if (item.cornerMarker.isNullOrEmpty()) {
            tagView.visibility = View.GONE
        } else {
            tagView.visibility = View.VISIBLE
            tagView.text = item.cornerMarker
        }

        // The name, symbol and price text all follow one rule: theme colour and bold when checked,
        // otherwise the common_333333 colour and default weight.
        val tvType: TextView = holder.getView(R.id.tv_type)
        tvType.setTextColor(
            ContextCompat.getColor(
                tvType.context,
                if (item.isCheck) R.color.common_theme else R.color.common_333333
            )
        )
        tvType.typeface = if (item.isCheck) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        val tvSymbol: TextView = holder.getView(R.id.tv_price_symbol)
        tvSymbol.setTextColor(
            ContextCompat.getColor(
                tvSymbol.context,
                if (item.isCheck) R.color.common_theme else R.color.common_333333
            ))
        tvSymbol.typeface = if (item.isCheck) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        val tvPrice: TextView = holder.getView(R.id.tv_price)
        tvPrice.setTextColor(
            ContextCompat.getColor(
                tvPrice.context,
                if (item.isCheck) R.color.common_theme else R.color.common_333333
            )
        )

        tvPrice.typeface = if (item.isCheck) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        val flItem:RRelativeLayout = holder.getView(R.id.fl_item)
        val helper = flItem.getHelper()
        // Selected rows take SizeUtils.dp2px(1.5f). All others use the borderWidth passed to the
        // constructor.
        helper.setBorderWidthNormal(
            if (item.isCheck) SizeUtils.dp2px(
                1.5f
            ) else borderWidth
        )
        // Unselected rows get the common_1A000000 border here, whereas the auto-renew adapter uses
        // common_E6E6E6.
        helper.setBorderColorNormal(
            ContextCompat.getColor(
                context,
                if (item.isCheck) R.color.common_theme else R.color.common_1A000000
            )
        )
        helper.setBackgroundColorNormal(
            ContextCompat.getColor(
                context,
                if (item.isCheck) R.color.common_bg_select else R.color.common_white
            )
        )
    }
    /**
     * Rounds to at most two decimals and drops trailing zeros; for example, 1.5 stays "1.5" and
     * 3.0 becomes "3".
     */
    private fun formatPrice(value: Double): String {
        val df = DecimalFormat("0.##")
        return df.format(value)
    }

    /**
     * Only the row at position stays checked. A position at or past the end changes nothing, and a
     * negative one unchecks every row. The list is then refreshed so convert reapplies the styles.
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
     * Scans in order and returns the first checked bean, or null when no bean is checked or the
     * list is empty.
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
     * Unchecks every row and refreshes, after which getSelectItem returns null.
     */
    fun clearSelect() {
        for (productPriceBean in data) {
            productPriceBean.isCheck = false
        }
        setList(data)
    }
}
