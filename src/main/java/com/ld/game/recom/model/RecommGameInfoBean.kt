package com.ld.game.recom.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.game.entry.GameInfoBean
import com.ld.game.model.IRecommendInfo

/** One game row of a home-feed game section; type is the section's menu id (0: none). */
class RecommGameInfoBean(
    val type: Int,
    val info: GameInfoBean,
    val isFirstOnline: Boolean = false
) : BaseNode(), IRecommendInfo {
    override val childNode: MutableList<BaseNode>? get() = null

    override fun getRecommItemType(): Int = 3
}
