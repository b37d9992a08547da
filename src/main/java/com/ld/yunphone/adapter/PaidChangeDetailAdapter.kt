/*
 * Shows each paid device-change detail record as a list row with the old and new device IDs and a
 * result line. The adapter calls convert for every row, and convert passes the work to bindItem;
 * LoadMoreModule lets the list load further pages of records. When a record failed, a failure
 * label replaces the duration and uses a different color.
 */
package com.ld.yunphone.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.yunphone.R
import com.ld.yunphone.bean.PaidChangeDetailRecord
import com.ld.yunphone.utils.ChangeDeviceRecordFormatter

/**
 * 换机明细适配器
 */
class PaidChangeDetailAdapter : BaseQuickAdapter<PaidChangeDetailRecord, BaseViewHolder>(R.layout.item_paid_change_detail), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PaidChangeDetailRecord) {
        bindItem(holder, item)
    }

    protected fun bindItem(holder: BaseViewHolder, item: PaidChangeDetailRecord) {
        val context = holder.itemView.context
        // A status of -1 marks a failed change
        val isFailed = item.status == -1

        // A null device ID still shows the "ID:" prefix, followed by an empty string.
        holder
            .setText(R.id.tv_before_device_id, "ID:${item.oldDeviceId ?: ""}")
            .setText(R.id.tv_after_device_id, "ID:${item.newDeviceId ?: ""}")
            .setText(
                R.id.tv_duration,
                if (isFailed) {
                    context.getString(R.string.common_change_fail)
                } else {
                    // For changes that did not fail, ctime and endTime go to the formatter
                    // together with the localized day, hour and minute unit strings, and the
                    // resulting text is the duration.
                    ChangeDeviceRecordFormatter.formatDuration(
                        item.ctime,
                        item.endTime,
                        context.getString(R.string.common_day),
                        context.getString(R.string.common_hour1),
                        context.getString(R.string.common_minute)
                    )
                }
            )
            .setTextColor(
                R.id.tv_duration,
                ContextCompat.getColor(
                    context,
                    if (isFailed) R.color.common_F96140 else R.color.common_999999
                )
            )
    }
}
