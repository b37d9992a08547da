package com.ld.game.recom.model

import android.content.Context
import android.view.View
import com.ld.game.entry.GameInfoBean
import com.ld.game.utils.ApplicationUtils

/** The home feed's legend-games zone: shown like a subscribe section; its "more" is the zone's category list. */
class LegendSubscribeInfo(
    id: Int,
    menuname: String?,
    listname: String?,
    sort: Int,
    listdesc: String?,
    status: Boolean,
    aboutid: String?,
    size: Int,
    platform: String?,
    games: List<GameInfoBean>?,
    isFirstOnline: Boolean = false,
    style: Int = 0
) : RecommSubscribeInfo(id, menuname, listname, sort, listdesc, status, aboutid, size, platform, games, isFirstOnline, style) {

    override fun onClickTitleMore(context: Context, view: View) {
        ApplicationUtils.getGameModelInterface().jumpLegendMoreGame(context, 0, "id" to id, "title" to listdesc)
    }
}
