/*
 * Holds a list of games and a style value as a type 7 recommendation entry with no child nodes, so
 * it never expands.
 */
package com.ld.base.client.home.recom.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.base.client.home.recom.IRecommendInfo
import com.ld.base.network.entry.GameInfoBean

/**
 * 推荐页 预约礼包 item,这里不需要实现ITitleSectionInfo
 */
data class RecommSubscribeGamePkgInfo(
    val game: List<GameInfoBean>,
    val style: Int
) : BaseNode(), IRecommendInfo {
    override val recommItemType: Int
        get() = 7

    override val childNode: MutableList<BaseNode>?
        get() = null
}
