/*
 * Binds each FilterDeviceBean to a single chip. The chip's selected state and its text color both
 * follow the bean's isSelect.
 */
package com.ld.yunphone.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.yunphone.R
import com.ld.yunphone.bean.FilterDeviceBean

/**
 * Filter chips of the filter popup: "label(count)", the chosen one drawn selected. Taps on the
 * chip are child clicks.
 */
class FilterDeviceAdapter :
    BaseQuickAdapter<FilterDeviceBean, BaseViewHolder>(R.layout.yun_phone_item_filter_device) {

    init {
        // Registering the id sends chip taps to the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_filter)
    }

    override fun convert(holder: BaseViewHolder, item: FilterDeviceBean) {
        val textView = holder.getView<TextView>(R.id.tv_filter)
        // Example: title "Online" and count 3 give "Online(3)".
        textView.text = item.title + "(" + item.count + ")"
        textView.isSelected = item.isSelect
        // The color is set in code as well as isSelected, so both change together on every bind.
        textView.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.isSelect) R.color.common_theme else R.color.common_text_color_normal
            )
        )
    }
}
