package com.ld.game.recom.model

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.game.entry.GameInfoBean
import com.ld.game.model.IRecommendInfo
import com.ld.game.model.ITitleSectionInfo
import com.ld.game.utils.ApplicationUtils

/**
 * A home-feed section of reservable, first-test or popular games ("game&subscribe", "game&test",
 * "game&popular"; style tells them apart): its title row, then the games in a scrolling grid
 * (RecommSubscribeProvider).
 */
open class RecommSubscribeInfo(
    val id: Int,
    val menuname: String?,
    val listname: String?,
    val sort: Int,
    override val listdesc: String?,
    val status: Boolean,
    override val aboutid: String?,
    val size: Int,
    val platform: String?,
    val games: List<GameInfoBean>?,
    val isFirstOnline: Boolean = false,
    val style: Int = 0
) : BaseNode(), IRecommendInfo, ITitleSectionInfo {

    override val childNode: MutableList<BaseNode>
        get() = arrayListOf(RecommSubscribeGamePkgInfo(games, style, aboutid?.toIntOrNull() ?: 0))

    override fun getRecommItemType(): Int = 6

    override fun getTitleSection(): String = listdesc ?: ""

    override fun isShowMore(): Boolean = true

    /** The section's full list, its rows in the section's style. */
    override fun onClickTitleMore(context: Context, view: View) {
        ApplicationUtils.getGameModelInterface().jumpMoreGame(
            context, 0, "id" to id, "attr" to listname, "title" to listdesc, "type" to style
        )
    }
}
