/*
 * Puts a game section into the home feed's node tree. Type 6 makes it a title row, like the other
 * titled sections RecommSubscribeInfo and RecommendGameHSInfo. Its childNode expands to one
 * RecommGameInfoBean row per game, and the title's more entry opens the full list.
 */
package com.ld.game.recom.model

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.game.model.IRecommendInfo
import com.ld.game.model.ITitleSectionInfo
import com.ld.game.utils.ApplicationUtils

/** A home-feed game section ("game"): its title row, then one row per game. */
class GameSectionRecommendInfo(
    val id: Int,
    val menuname: String?,
    val listname: String?,
    val sort: Int,
    override val listdesc: String?,
    val status: Boolean,
    override val aboutid: String?,
    val size: Int,
    val platform: String?,
    val games: List<RecommGameInfoBean>?,
    isShowMore: Boolean = true
) : BaseNode(), IRecommendInfo, ITitleSectionInfo {
    private val showMore = isShowMore

    /**
     * toMutableList builds a new list on each read, so changes to it leave games untouched; null
     * games gives no child rows.
     */
    override val childNode: MutableList<BaseNode>?
        get() = games?.toMutableList()

    override fun getRecommItemType(): Int = 6

    override fun getTitleSection(): String = listdesc ?: ""

    override fun isShowMore(): Boolean = showMore

    override fun onClickTitleMore(context: Context, view: View) {
        ApplicationUtils.getGameModelInterface().jumpMoreGame(
            context, 0, "id" to id, "attr" to listname, "title" to listdesc
        )
    }
}
