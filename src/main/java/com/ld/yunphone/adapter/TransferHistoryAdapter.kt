/*
 * Binds each transfer record to three text views. Any null field shows as an empty string, so a
 * recycled row never keeps text from an earlier record.
 */
package com.ld.yunphone.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.yunphone.R
import com.ld.yunphone.bean.TransferHistoryBean

/** Rows of the transfer history: device, account it went to, time. */
class TransferHistoryAdapter :
    BaseQuickAdapter<TransferHistoryBean.Record, BaseViewHolder>(R.layout.item_transfer_history) {

    override fun convert(holder: BaseViewHolder, item: TransferHistoryBean.Record) {
        holder.setText(R.id.tv_device_id, item.deviceId.orEmpty())
        holder.setText(R.id.tv_user_id, item.buyer.orEmpty())
        holder.setText(R.id.tv_transfer_time, item.createTime.orEmpty())
    }
}
