package com.ld.game.recom.model

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.game.entry.GameInfoBean
import com.ld.game.model.IRecommendInfo
import com.ld.game.model.ITitleSectionInfo
import com.ld.game.utils.ApplicationUtils

/** A home-feed icon section of new or popular games ("game&recommended"): its title row, then one scrolling row of the games. */
class RecommendGameHSInfo(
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
    isShowMore: Boolean = true
) : BaseNode(), IRecommendInfo, ITitleSectionInfo {
    private val showMore = isShowMore

    /** The section's scrolling row of games. */
    class GameRow(val games: List<GameInfoBean>?) : BaseNode(), IRecommendInfo {
        override val childNode: MutableList<BaseNode>? get() = null

        override fun getRecommItemType(): Int = 8
    }

    override val childNode: MutableList<BaseNode>
        get() = arrayListOf(GameRow(games))

    override fun getRecommItemType(): Int = 6

    override fun getTitleSection(): String = listdesc ?: ""

    override fun isShowMore(): Boolean = showMore

    /** The section's full list; type 1 is the recommended style of the list's rows. */
    override fun onClickTitleMore(context: Context, view: View) {
        ApplicationUtils.getGameModelInterface().jumpMoreGame(
            context, 0, "id" to id, "attr" to listname, "title" to listdesc, "type" to 1
        )
    }
}
