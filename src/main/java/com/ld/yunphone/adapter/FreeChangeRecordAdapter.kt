/*
 * Shows one free device-change record per row: the time, the card type before and after, the
 * device id before and after, and whether data was kept. LoadMoreModule lets a paging caller
 * append further records. convert delegates to bindRecord.
 */
package com.ld.yunphone.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.utils.CacheUtils
import com.ld.yunphone.R
import com.ld.yunphone.bean.FreeChangeRecord

class FreeChangeRecordAdapter :
    BaseQuickAdapter<FreeChangeRecord, BaseViewHolder>(R.layout.item_free_change_record), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FreeChangeRecord) {
        bindRecord(holder, item)
    }

    protected fun bindRecord(holder: BaseViewHolder, item: FreeChangeRecord) {
        val context = holder.itemView.context
        // Null time and device ids show as empty text. A card-type description sent with the
        // record wins; otherwise CacheUtils resolves it from the numeric type, using 0 when that
        // is null too. Only backup == 1 shows the yes string, and any other value shows no.
        holder.setText(R.id.tv_time, item.ctime?: "")
            .setText(R.id.tv_after_type, item.newCardTypeDesc ?: CacheUtils.getCardTypeDesc(item.newCardType?:0))
            .setText(R.id.tv_before_type, item.oldCardTypeDesc ?: CacheUtils.getCardTypeDesc(item.oldCardType?:0))
            .setText(R.id.tv_after_device_id, item.newDeviceId?.toString() ?: "")
            .setText(R.id.tv_before_device_id, item.oldDeviceId?.toString() ?: "")
            .setText(R.id.tv_keep_data,context.getString(if (item.backup==1)R.string.yun_phone_change_yes else R.string.yun_phone_change_no))

    }
}
