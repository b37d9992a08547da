/*
 * Binds auto-renew plan rows from YunPhonePriceBean prices, which are stored in cents and shown in
 * yuan. Each row shows a struck-through original price and, for durations of 24 or more, a per-day
 * (and per-device) price. Selection lives in each bean's isCheck flag: selectPosition and
 * clearSelect rewrite the flags and pass the same list back through setList, which rebinds the
 * rows and rescans for corner markers. convert reads that shared marker flag and restyles the
 * bottom strip's size, margins, corners and colours for checked versus unchecked rows.
 */
package com.ld.purchase.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_base.constants.AppConstants
import com.ld.lib_common.bean.YunPhonePriceBean
import com.shop.purchase.R
import com.ruffian.library.widget.RConstraintLayout
import com.ruffian.library.widget.RFrameLayout
import com.ruffian.library.widget.RTextView
import me.jessyan.autosize.utils.AutoSizeUtils
import java.text.DecimalFormat

/**
 * desc   :自动续费适配器
 */
class AutoRenewMealsAdapter(list: MutableList<YunPhonePriceBean>? = null) :
    BaseQuickAdapter<YunPhonePriceBean, BaseViewHolder>(R.layout.purchase_item_auto_renew_meal, list) {

    //是否需要显示角标
    private var isCornerMakerInvisible = false


    override fun convert(holder: BaseViewHolder, item: YunPhonePriceBean) {
        //角标可能是空
        holder.setText(R.id.tv_corner_maker, item.cornerMarker)
        // When any row in the list has a marker, rows without one hide it as INVISIBLE so the
        // space stays and row heights match; when no row has one, setGone collapses it instead.
        if (isCornerMakerInvisible)
            holder.setVisible(R.id.tv_corner_maker, !item.cornerMarker.isNullOrEmpty())
        else
            holder.setGone(R.id.tv_corner_maker, item.cornerMarker.isNullOrEmpty())
        // The plan name comes from a map keyed by duration; a duration missing from the map yields
        // null, which the TextView shows as empty text.
        var tvMonth =  AppConstants.CONTINUOUS_BUY_NAME_MAP[item.duration]
        holder.setText(R.id.tv_auto_renew_meal, tvMonth)
        // Prices are in cents: 2990 gives 29.9, shown as "29.9" by formatPrice, while 3000 divides
        // evenly and is shown as the integer "30" with no decimals.
        val unitActualPrice = item.actualPrice  /100
        holder.setText(
            R.id.tv_price,
            if (item.actualPrice % 100 == 0f) unitActualPrice.toInt().toString() else formatPrice(
                unitActualPrice.toDouble()
            )
        )

        // An original price of zero hides the struck-through label, though its text is still built
        // and set below.
        holder.setGone(R.id.tv_original_price, item.originalPrice == 0f)
        val unitOriginalPrice = item.originalPrice / 100
        val originalPriceStr = if (item.originalPrice % 100 == 0f) {
            "¥${unitOriginalPrice.toInt()}"
        } else {
            "¥${formatPrice(unitOriginalPrice.toDouble())}"
        }


        // The StrikethroughSpan covers the whole string, including the currency sign.
        val spannable = SpannableString(originalPriceStr)
        spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.tv_original_price, spannable)
        val duration = item.duration
        // The per-day price divides the yuan price by duration/24 and, for more than one device,
        // by the device count. For 2990 cents over duration 720, 29.9/30 is shown as "¥1/天"; with
        // 2 devices, about 0.498 is shown as "¥0.5/台/天".
        if (duration>=24) {
            val deviceNum = item.defaultActualDeviceNum
            val dayItem = duration / 24
            val price =  if (deviceNum  <=1) {
                "¥" + formatPrice((unitActualPrice / dayItem).toDouble())
            } else {
                "¥" + formatPrice((unitActualPrice / dayItem / deviceNum).toDouble()
                )
            }
            holder.setText(R.id.tv_price_per_day, if (deviceNum  <=1) "$price/天" else "$price/台/天")
            holder.setVisible(R.id.tv_price_per_day, true)
            holder.setVisible(R.id.fl_bottom, true)
        } else {
            // Shorter durations hide both the per-day text and its strip as INVISIBLE, so the row
            // keeps its height.
            holder.setVisible(R.id.tv_price_per_day, false)
            holder.setVisible(R.id.fl_bottom, false)
        }
        // These views expose helper objects for state styling; the ?. calls skip styling when
        // helper is null.
        var mClAutoRenew: RConstraintLayout =  holder.getView(R.id.cl_auto_renew)
        var mFlBottom: RFrameLayout =  holder.getView(R.id.fl_bottom)
        var mTvPricePerDay: RTextView =  holder.getView(R.id.tv_price_per_day)
        //设置边框选中状态
        if (item.isCheck) {
            mClAutoRenew.helper?.setBackgroundDrawableNormal(
                ContextCompat.getDrawable(context, R.drawable.purchase_layer_gradient_border)
            )
            mFlBottom.helper?.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_D4E9FE))
            mTvPricePerDay.helper?.setTextColorNormal(ContextCompat.getColor(context, R.color.common_4098FF))
            // Checked rows get a 21dp strip inset 2dp at the sides and bottom inside the gradient
            // border, with 6dp bottom corners.
            var layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(context, 21f))
            layoutParams.setMargins(AutoSizeUtils.dp2px(context, 2f),
                AutoSizeUtils.dp2px(context, 4f),
                AutoSizeUtils.dp2px(context, 2f),
                AutoSizeUtils.dp2px(context, 2f)
            )
            // The new LayoutParams replace the old ones, so every constraint to the parent and
            // below ll_auto_renew has to be set again.
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToBottom = R.id.ll_auto_renew
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            mFlBottom.helper?.setCornerRadiusBottomLeft(AutoSizeUtils.dp2px(context, 6f).toFloat())
            mFlBottom.helper?.setCornerRadiusBottomRight(AutoSizeUtils.dp2px(context, 6f).toFloat())
            mFlBottom.layoutParams = layoutParams
        } else {
            mClAutoRenew.helper?.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_white))
            mFlBottom.helper?.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_E1F0FF))
            mTvPricePerDay.helper?.setTextColorNormal(ContextCompat.getColor(context, R.color.common_6A9EDB))
            // Unchecked rows use a taller 23dp strip flush with the sides and bottom and 8dp
            // corners, which undoes the checked layout when a recycled view is rebound.
            var   layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(context, 23f)
            )
            layoutParams.setMargins(0, AutoSizeUtils.dp2px(context, 4f), 0, 0)
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToBottom = R.id.ll_auto_renew
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            mFlBottom.helper?.setCornerRadiusBottomLeft(AutoSizeUtils.dp2px(context, 8f).toFloat())
            mFlBottom.helper?.setCornerRadiusBottomRight(AutoSizeUtils.dp2px(context, 8f).toFloat())
            mFlBottom.layoutParams = layoutParams
        }
    }

    /**
     * 重写设置列表方法
     */
    override fun setList(list: Collection<YunPhonePriceBean>?) {
        // After the base class stores the list, any item with a non-empty marker sets the shared
        // flag that convert reads.
        super.setList(list)
        //是否需要显示角标
        data.forEach {
            if (!it.cornerMarker.isNullOrEmpty()){
                isCornerMakerInvisible = true
            }
        }
    }

    /**
     * Keeps at most two decimals and drops trailing zeros, so 12.0 becomes "12" and 3.456 becomes
     * "3.46".
     */
    private fun formatPrice(price: Double): String {
        val decimalFormat = DecimalFormat("0.##")
        return decimalFormat.format(price)
    }
    /**
     * Positions not below the list size are ignored; otherwise only the item at position stays
     * checked, and setList rebinds every row.
     */
    fun selectPosition(position: Int) {
        if (data.size > position) {
            data.forEachIndexed { index, it ->
                it.isCheck = (index == position)
            }
            setList(data)
        }
    }

    /**
     * Returns the first checked item, or null when none is checked.
     */
    fun getSelectItem(): YunPhonePriceBean? {
        data.forEach {
            if (it.isCheck) return it
        }
        return null
    }
    /**
     * Unchecks every item and rebinds through setList, which also reruns the marker scan.
     */
    fun clearSelect() {
        data.forEach {
            it.isCheck = false
        }
        setList(data)
    }
}
