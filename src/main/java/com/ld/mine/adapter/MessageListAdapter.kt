package com.ld.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.bean.MessageInfo
import com.ld.mine.R

/**
 * Rows of the message centre: the message (title, then content) and its time.
 */
class MessageListAdapter : BaseQuickAdapter<MessageInfo, BaseViewHolder>(R.layout.mine_item_message) {

    override fun convert(holder: BaseViewHolder, item: MessageInfo) {
        val text = listOf(item.msgTitle, item.msgContent).filter { !it.isNullOrEmpty() }.joinToString("\n")
        holder.setText(R.id.tv_message, text)
        holder.setText(R.id.tv_time, item.createTime ?: "")
    }
}
