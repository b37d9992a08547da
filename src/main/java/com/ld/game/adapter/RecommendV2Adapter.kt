package com.ld.game.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.game.model.IRecommendInfo

/**
 * The store's home feed (RecommendPageFragment): each node's [IRecommendInfo.getRecommItemType]
 * picks its row. Sections (ITitleSectionInfo) show a title row, then their body rows (the node
 * adapter lays the children out below). Rows of the feed's card, banner and navigation kinds
 * (CardProvide, MediaProvider; hosts whose isLdApp() is true) are not in this build.
 */
class RecommendV2Adapter : BaseNodeAdapter() {

    init {
        addNodeProvider(RecommTitleProvider())
        addNodeProvider(RecommGameProvider())
        addNodeProvider(RecommGameHSProvider())
        addNodeProvider(RecommSubscribeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int =
        (data[position] as IRecommendInfo).getRecommItemType()
}
