/*
 * Binds each sort option into a list row whose single text view shows the option's title followed
 * by an ascending or descending label in parentheses. The row whose select flag is set is
 * highlighted. Clicks on that text view are reported through the adapter's child-click listener,
 * so the hosting screen decides how selection and sort direction change. convert hands every bind
 * to bindOrderItem.
 */
package com.ld.yunphone.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_base.utils.ResUtils
import com.ld.yunphone.R
import com.ld.yunphone.bean.DeviceOrderBean
import com.ruffian.library.widget.RTextView

/**
 * 排序Adapter
 */

class DeviceOrderAdapter :
    BaseQuickAdapter<DeviceOrderBean, BaseViewHolder>(R.layout.yun_phone_item_device_order) {
    init {
        // Registers tv_order as a child-click view, so a tap on it reaches the adapter's
        // child-click listener together with the row position.
        addChildClickViewIds(R.id.tv_order)
    }

    override fun convert(holder: BaseViewHolder, item: DeviceOrderBean) {
        bindOrderItem(holder, item)
    }

    protected fun bindOrderItem(holder: BaseViewHolder, item: DeviceOrderBean) {
        // Label building: a title "Time" with isAsc true becomes "Time(" + the ascending string +
        // ")"; with isAsc false the descending string is used instead.
        holder.setText(
            R.id.tv_order,
            item.title + "(" + (if (item.isAsc) {
                ResUtils.getString(R.string.yun_phone_asc)
            } else {
                ResUtils.getString(R.string.yun_phone_desc)
            }) + ")"
        )
        // Both branches set the text colour and the background, so a recycled holder never keeps
        // the previous row's highlight.
        if (item.select) {
            holder.setTextColor(
                R.id.tv_order,
                ContextCompat.getColor(context, R.color.common_theme)
            )
            holder.getView<RTextView>(R.id.tv_order)
                .helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_bg_select))
        } else {
            holder.setTextColor(
                R.id.tv_order,
                ContextCompat.getColor(context, R.color.common_text_color_normal)
            )
            holder.getView<RTextView>(R.id.tv_order)
                .helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_F7F7F8))
        }
    }
}
