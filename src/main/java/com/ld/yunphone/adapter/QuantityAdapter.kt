/*
 * Lists video-quality tiers and keeps the chosen one in selectedQuality, which comes in through
 * the constructor and is replaced by setSelectedQuality. Each bind marks the row whose level
 * matches.
 */
package com.ld.yunphone.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_base.bean.VideoQualityBean
import com.ld.yunphone.R

/**
 * 云机画质档位列表，选中档位高亮
 */
class QuantityAdapter(private var selectedQuality: VideoQualityBean?) :
    BaseQuickAdapter<VideoQualityBean, BaseViewHolder>(R.layout.item_yun_phone_quality) {

    fun setSelectedQuality(bean: VideoQualityBean?) {
        selectedQuality = bean
        // A full refresh, because the old and the new selected rows both have to rebind.
        notifyDataSetChanged()
    }

    fun getSelectedQuality(): VideoQualityBean? = selectedQuality

    override fun convert(holder: BaseViewHolder, item: VideoQualityBean) {
        // Uses title, falls back to name, then to an empty string.
        holder.setText(R.id.tv_quality, item.title ?: item.name ?: "")
        // Matched by level, so a re-read list still shows the stored choice.
        holder.itemView.isSelected = selectedQuality?.level == item.level
    }
}
