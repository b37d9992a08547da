/*
 * Binds activation records to the rows of a list that can load more pages. Each row shows a card
 * type icon, a tinted label for the exchange operation, the device id, the activation code and the
 * exchange time. A null item still binds without throwing.
 */
package com.ld.mine.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.utils.CacheUtils
import com.ld.mine.R
import com.ld.mine.bean.ActiveRecord
import com.ruffian.library.widget.RTextView

class ActiveRecordAdapter :
    BaseQuickAdapter<ActiveRecord?, BaseViewHolder>(R.layout.item_active_record), LoadMoreModule {
    /**
     * Runs for each row that is shown. Rows are reused, so every call sets all view state again
     * and nothing carries over from the record shown before.
     */
    override fun convert(holder: BaseViewHolder, item: ActiveRecord?) {
        // With no card type, the icon view is cleared.
        holder.getView<ImageView>(R.id.iv_icon).setImageDrawable(null)
        item?.cardType?.let {
            CacheUtils.setCardTypeIcon(
                it,
                holder.getView<ImageView>(R.id.iv_icon)
            )
        }
        holder.setText(R.id.tv_record_type, item?.exchangeOperationDesc)
        // The label is hidden when the description is null or empty, so a row with no operation
        // shows no blank badge.
        holder.setGone(R.id.tv_record_type, TextUtils.isEmpty(item?.exchangeOperationDesc))

        var tvRecordType = holder.getView(R.id.tv_record_type) as RTextView
        // Operation type 1 uses the orange style, everything else the theme style
        if (item != null && item.exchangeOperation != null && item.exchangeOperation == 1) {
            // Both branches set the text and background colors, so a reused row never keeps the
            // other style.
            tvRecordType.helper.setTextColorNormal(ContextCompat.getColor(context, R.color.common_FF9635))
            tvRecordType.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_FFEFE1))

        } else {
            tvRecordType.helper.setTextColorNormal(ContextCompat.getColor(context, R.color.common_theme))
            tvRecordType.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_ECF5FF))
        }

        holder.setText(R.id.tv_device_id, item?.deviceId.toString())
        holder.setText(R.id.tv_active_code, item?.activeCode)
        holder.setText(R.id.tv_time, item?.exchangeAt)
    }
}
