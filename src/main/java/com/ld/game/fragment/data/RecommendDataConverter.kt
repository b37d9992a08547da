/*
 * Turns the recommendation page's server rows into list nodes for a node-based adapter, and keeps
 * a separate legend game list for one fixed section. convertRecommendMainData walks the rows in
 * order and picks a node type from each row's listname. Several row types are added only when the
 * host reports isLdApp, and rows with an unmatched listname are dropped. setLegendData replaces
 * the shared legendGames list, which getLegendSubscribeInfo then wraps, so the list must be set
 * first for that node to carry games. convertGameListData maps a plain game list into game nodes
 * with type 0.
 */
package com.ld.game.fragment.data

import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.game.adapter.model.OldImageInfo
import com.ld.game.adapter.model.RecentUpdatesInfo
import com.ld.game.entry.GameInfoBean
import com.ld.game.entry.GameListBean
import com.ld.game.entry.RecommendDataBean
import com.ld.game.fragment.RecommendPageFragment
import com.ld.game.recom.model.BannerTileRecommendInfo
import com.ld.game.recom.model.CardInfo
import com.ld.game.recom.model.GameSectionRecommendInfo
import com.ld.game.recom.model.KingKongInfo
import com.ld.game.recom.model.LegendSubscribeInfo
import com.ld.game.recom.model.RecommGameInfoBean
import com.ld.game.recom.model.RecommSubscribeInfo
import com.ld.game.recom.model.RecommendGameHSInfo
import com.ld.game.utils.ApplicationUtils

object RecommendDataConverter {

    /**
     * Shared by every caller of this object. It is written only through setLegendData and read
     * only by getLegendSubscribeInfo.
     */
    private val legendGames = arrayListOf<GameInfoBean>()
    /**
     * Looked up once, when the object is first initialized, and reused by most isLdApp checks
     * below. The functionDistrict branch asks ApplicationUtils again on each call instead.
     */
    private val gameModelInterface = ApplicationUtils.getGameModelInterface()


    /**
     * The size field is read from legendGames.size at call time, and the list object itself is
     * passed in. For example, after setLegendData with 3 games, the node reports 3. Style 5
     * differs from the 4, 3 and 2 used by the other subscribe-style rows.
     */
    fun getLegendSubscribeInfo(): BaseNode {
        return LegendSubscribeInfo(
            RecommendPageFragment.LEGEND_ID,
            "",
            " ",
            0,
            "传奇专区",
            true,
            "0",
            legendGames.size,
            "",
            legendGames,
            isFirstOnline = true,
            style = LEGEND_STYLE
        )
    }

    /**
     * Style codes passed to the subscribe-type nodes. Each listname branch below picks one; for
     * example, game&test gets 4.
     */
    const val LEGEND_STYLE = 5
    const val FIRST_TEST_STYLE = 4
    const val HOT_GAME_STYLE = 3
    const val EXPECT_NEW_GAME_STYLE = 2

    /**
     * Replaces rather than appends: the list is always cleared first, so a null argument leaves
     * legendGames empty.
     */
    fun setLegendData(list: List<GameInfoBean>?) {
        legendGames.clear()
        list?.run {
            legendGames.addAll(this)
        }
    }


    /**
     * Output keeps input order and has at most one node per row. A row with an unmatched listname
     * yields nothing, and so does a gated row when isLdApp is false. The result can therefore be
     * shorter than dataList, or empty.
     */
    fun convertRecommendMainData(dataList: List<RecommendDataBean.DataDTO>): MutableList<BaseNode> {
        val base = arrayListOf<BaseNode>()
        dataList.forEach { itemData ->
            when (itemData.listname) {
                // 导航按钮
                "functionDistrict" -> {
                    // The jump target is aboutid parsed as an Int, and a null aboutid becomes 0. A
                    // non-numeric aboutid makes toInt throw, which ends the whole conversion.
                    if (ApplicationUtils.getGameModelInterface().isLdApp()) {
                        base.add(
                            KingKongInfo(
                                itemData.aboutid?.toInt() ?: 0,//跳对象id
                                itemData.imgs
                            )
                        )
                    }
                }
                //最近更新
                "old_img_upcomming" -> {
                    // Added whatever isLdApp returns, unlike the media and old_img rows. The id
                    // text fills the scroll slot; for example, id 12 becomes "12".
                    base.add(
                        RecentUpdatesInfo(
                            itemData.id,//主键id
                            itemData.menuname,//内容标题
                            itemData.listname,//固定值
                            itemData.sort,//排序
                            itemData.listdesc,//固定表描述
                            itemData.status,//状态
                            "${itemData.id}",//告诉上层  是否滚动自身
                            itemData.size,//大小
                            itemData.platform,//平台  0安卓 1苹果 2所有
                            itemData.oldimgs
                        )
                    )
                }
                //跑马灯轮播图
                "media" -> {
                    if (gameModelInterface.isLdApp()) {
                        base.add(
                            BannerTileRecommendInfo(
                                itemData.id,//主键id
                                itemData.menuname,//内容标题
                                itemData.listname,//固定值
                                itemData.sort,//排序
                                itemData.listdesc,//固定表描述
                                itemData.status,//状态
                                itemData.id.toString(),//告诉上层  是否滚动自身
                                itemData.size,//大小
                                itemData.platform,//平台  0安卓 1苹果 2所有
                                itemData.imgs
                            )
                        )
                    }
                }
                "old_img" -> {
                    // Takes the same fields as the recent-updates node, but passes aboutid
                    // unchanged in the scroll slot instead of the id text.
                    if (gameModelInterface.isLdApp()) {
                        base.add(
                            OldImageInfo(
                                itemData.id,//主键id
                                itemData.menuname,//内容标题
                                itemData.listname,//固定值
                                itemData.sort,//排序
                                itemData.listdesc,//固定表描述
                                itemData.status,//状态
                                itemData.aboutid,//告诉上层  是否滚动自身
                                itemData.size,//大小
                                itemData.platform,//平台  0安卓 1苹果 2所有
                                itemData.oldimgs
                            )
                        )
                    }
                }
                //游戏列表
                "game" -> {
                    base.add(
                        GameSectionRecommendInfo(
                            itemData.id,
                            itemData.menuname,
                            itemData.listname,
                            itemData.sort,
                            itemData.listdesc,
                            itemData.status,
                            itemData.aboutid,
                            itemData.size,
                            itemData.platform,
                            itemData.games?.map {
                                // Every game in the row gets the same group id from the row's
                                // aboutid, recomputed for each game. For example, aboutid "7" tags
                                // each game with 7, and a null aboutid tags them with 0. A null
                                // games list gives the node null instead of an empty list.
                                val groupId = itemData.aboutid?.toInt() ?: 0
                                RecommGameInfoBean(
                                    groupId,
                                    it,
                                    isFirstOnline = false
                                )
                            },
                            isShowMore = false
                        )
                    )
                }
                //icon区域新游/热门
                "game&recommended" -> {
                    // Unlike the game row, the games are passed as they are without wrapping, and
                    // isShowMore is true.
                    base.add(
                        RecommendGameHSInfo(
                            itemData.id,
                            itemData.menuname,
                            itemData.listname,
                            itemData.sort,
                            itemData.listdesc,
                            itemData.status,
                            itemData.aboutid,
                            itemData.size,
                            itemData.platform,
                            itemData.games,
                            isShowMore = true
                        )
                    )
                }
                // 预约模块
                "game&subscribe" -> {
                    // The three subscribe-style rows build the same node type and differ only in
                    // their style code. Only this expected-new-games row is gated on isLdApp.
                    if (gameModelInterface.isLdApp()) {
                        base.add(
                            RecommSubscribeInfo(
                                itemData.id,
                                itemData.menuname,
                                itemData.listname,
                                itemData.sort,
                                itemData.listdesc,
                                itemData.status,
                                itemData.aboutid,
                                itemData.size,
                                itemData.platform,
                                itemData.games,
                                isFirstOnline = true,
                                style = EXPECT_NEW_GAME_STYLE
                            )
                        )

                    }
                }
                "game&test" -> {
                    base.add(
                        RecommSubscribeInfo(
                            itemData.id,
                            itemData.menuname,
                            itemData.listname,
                            itemData.sort,
                            itemData.listdesc,
                            itemData.status,
                            itemData.aboutid,
                            itemData.size,
                            itemData.platform,
                            itemData.games,
                            isFirstOnline = true,
                            style = FIRST_TEST_STYLE
                        )
                    )
                }
                "game&popular" -> {
                    base.add(
                        RecommSubscribeInfo(
                            itemData.id,
                            itemData.menuname,
                            itemData.listname,
                            itemData.sort,
                            itemData.listdesc,
                            itemData.status,
                            itemData.aboutid,
                            itemData.size,
                            itemData.platform,
                            itemData.games,
                            isFirstOnline = true,
                            style = HOT_GAME_STYLE
                        )
                    )
                }

                //卡片区域
                "ad_card" -> {
                    // Card rows keep only the id and images, whatever isLdApp returns.
                    base.add(
                        CardInfo(
                            itemData.id,
                            itemData.imgs
                        )
                    )
                }
            }
        }
        return base
    }

    fun convertGameListData(data: GameListBean): List<BaseNode> {
        // A null games list yields an empty list. Each game becomes a node with type 0 in the slot
        // that game rows fill with a group id.
        val games = data.games ?: return arrayListOf()
        return games
            .map {
                RecommGameInfoBean(
                    type = 0,
                    info = it
                )
            }
    }
}
