package com.ld.game.recom.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.game.entry.GameInfoBean
import com.ld.game.model.IRecommendInfo

/** The games of a subscribe section, in its style, shown by RecommSubscribeProvider. */
class RecommSubscribeGamePkgInfo(
    val game: List<GameInfoBean>?,
    val style: Int,
    val aboutId: Int
) : BaseNode(), IRecommendInfo {
    override val childNode: MutableList<BaseNode>? get() = null

    override fun getRecommItemType(): Int = 7
}
