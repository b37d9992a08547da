/*
 * A leaf node of the home feed that carries the fields and pictures of one recent-updates block.
 * The node adapter uses item type 11 to pick its row.
 */
package com.ld.game.adapter.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.game.entry.OldImage
import com.ld.game.model.IRecommendInfo

/** The home feed's recent updates ("old_img_upcomming") row. */
class RecentUpdatesInfo(
    val id: Int,
    val menuname: String?,
    val listname: String?,
    val sort: Int,
    val listdesc: String?,
    val status: Boolean,
    val aboutid: String?,
    val size: Int,
    val platform: String?,
    val oldimgs: List<OldImage>?
) : BaseNode(), IRecommendInfo {
    /**
     * null means the node has no child rows to expand.
     */
    override val childNode: MutableList<BaseNode>? get() = null

    override fun getRecommItemType(): Int = 11
}
