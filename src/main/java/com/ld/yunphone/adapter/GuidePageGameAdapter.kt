/*
 * Lists the recommended game names of a guide card, one text row per string, and registers no
 * click views.
 */
package com.ld.yunphone.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.yunphone.R

/**
 * 新手引导卡片上的推荐游戏（GuidePageInfo.gameList 的一项：游戏名）
 */
class GuidePageGameAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.yun_phone_item_guide_page_game) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_game_name, item)
    }
}
