package com.ld.game.recom.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.game.entry.CardBean
import com.ld.game.model.IRecommendInfo

/** The home feed's small card ("ad_card"), shown by CardProvide. */
class CardInfo(val id: Int, val list: List<CardBean>?) : BaseNode(), IRecommendInfo {
    override val childNode: MutableList<BaseNode>? get() = null

    override fun getRecommItemType(): Int = 16
}
