/*
 * Shows paid device-change orders as list rows with the date, the order number, the device count,
 * the target type and the amount. The init block registers the detail area and the copy icon as
 * child click views, so the host's child-click listener gets taps on them; convert passes each row
 * to bindItem.
 */
package com.ld.yunphone.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.bean.OrderItemThis
import com.ld.lib_common.utils.CacheUtils
import com.ld.yunphone.R
import com.ld.yunphone.utils.ChangeDeviceRecordFormatter

/**
 * 换机记录适配器
 */
class PaidChangeRecordAdapter : BaseQuickAdapter<OrderItemThis, BaseViewHolder>(R.layout.item_paid_change_record), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.ll_detail, R.id.iv_copy)
    }

    override fun convert(holder: BaseViewHolder, item: OrderItemThis) {
        bindItem(holder, item)
    }

    protected fun bindItem(holder: BaseViewHolder, item: OrderItemThis) {
        val context = holder.itemView.context
        // payAmount is converted to an Int before the formatter turns it into the displayed
        // amount.
        val amount = ChangeDeviceRecordFormatter.formatAmount(item.payAmount.toInt())
        // A positive cardType looks up its name through CacheUtils. A zero or negative cardType
        // uses priceName instead, and a null priceName becomes an empty string.
        val afterType = if (item.cardType > 0) {
            CacheUtils.getCardTypeName(item.cardType)
        } else {
            item.priceName.orEmpty()
        }

        holder
            .setText(R.id.tv_date, item.ctime.orEmpty())
            .setText(R.id.tv_order_number, context.getString(R.string.yun_phone_change_order_id, item.id.orEmpty()))
            .setText(R.id.tv_num, context.getString(R.string.yun_phone_change_device_count, item.num))
            .setText(R.id.tv_after_type, afterType)
            .setText(R.id.tv_amount, amount)
    }
}
