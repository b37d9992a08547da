package com.ld.game.recom.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.game.entry.CardBean
import com.ld.game.model.IRecommendInfo

/** The home feed's navigation buttons ("functionDistrict"; hosts whose isLdApp() is true only). */
class KingKongInfo(val aboutid: Int, val imgs: List<CardBean>?) : BaseNode(), IRecommendInfo {
    override val childNode: MutableList<BaseNode>? get() = null

    override fun getRecommItemType(): Int = 9
}
