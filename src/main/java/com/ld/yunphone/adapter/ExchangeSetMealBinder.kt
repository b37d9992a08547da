/*
 * Renders one hour-package option for a binder-based multi-type list through view binding.
 * onCreateViewBinding inflates the item layout. convert passes each item to bindExchangeSetMeal,
 * which writes the hour count and styles the item by its select flag.
 */
package com.ld.yunphone.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.ld.yunphone.R
import com.ld.yunphone.bean.ExchangeSetMealBean
import com.ld.yunphone.databinding.YunPhoneExchangeSetMealAdapterItemBinding

class ExchangeSetMealBinder :
    QuickViewBindingItemBinder<ExchangeSetMealBean, YunPhoneExchangeSetMealAdapterItemBinding>() {
    override fun convert(
        holder: BinderVBHolder<YunPhoneExchangeSetMealAdapterItemBinding>,
        data: ExchangeSetMealBean
    ) {
        bindExchangeSetMeal(holder, data)
    }

    fun bindExchangeSetMeal(
        holder: BinderVBHolder<YunPhoneExchangeSetMealAdapterItemBinding>,
        item: ExchangeSetMealBean
    ) {
        holder.viewBinding.setMeal.run {
            // The hour value is shown with a 小时 suffix, e.g. hour 3 gives "3小时".
            text = "${item.hour}小时"
            // Both the fill and the border follow item.select and are set on every bind, so a
            // reused view switches cleanly between selected and unselected.
            helper.setBackgroundColorNormal(
                ContextCompat.getColor(
                    context,
                    if (item.select) R.color.common_bg_select else R.color.common_white
                )
            )
            helper.setBorderColorNormal(
                ContextCompat.getColor(
                    context,
                    if (item.select) R.color.common_theme else R.color.common_1A000000
                )
            )
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): YunPhoneExchangeSetMealAdapterItemBinding {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        return YunPhoneExchangeSetMealAdapterItemBinding.inflate(layoutInflater, parent, false)
    }

}
