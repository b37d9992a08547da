/*
 * Turns the home page's recommendation response into the flat list of BaseNode items that a node
 * adapter renders. convertRecommendMainData walks the server sections in order and chooses a node
 * type from each section's listname string. For most types it copies the shared section fields
 * (id, menuname, listname, sort, listdesc, status, aboutid, size, platform) plus the one payload
 * list that node type uses. convertGameListData handles a separate game-list response by wrapping
 * each game as its own node. The object holds no state between calls.
 */
package com.ld.base.client.home.recom

import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.base.client.home.recom.model.BannerRecommendInfo
import com.ld.base.client.home.recom.model.BannerTileRecommendInfo
import com.ld.base.client.home.recom.model.GameSectionRecommendInfo
import com.ld.base.client.home.recom.model.KingKongInfo
import com.ld.base.client.home.recom.model.LeiFenRecommInfo
import com.ld.base.client.home.recom.model.PackageRecommendInfo
import com.ld.base.client.home.recom.model.RecommGameInfoBean
import com.ld.base.client.home.recom.model.RecommSubscribeInfo
import com.ld.base.client.home.recom.model.RecommendGameHSInfo
import com.ld.base.client.home.recom.model.RedactorRecommendInfo
import com.ld.base.network.entry.Bannerlist
import com.ld.base.network.entry.GameListBean
import com.ld.base.network.entry.RecommendDataBean

object RecommendDataConverter {

    /**
     * Output order follows input order. A section whose listname matches none of the branches
     * below adds nothing, so an empty or all-unknown input yields an empty list. Each matched
     * section adds exactly one node, except "game&card", which adds one node per game.
     */
    fun convertRecommendMainData(dataList: List<RecommendDataBean.DataDTO>): List<BaseNode> {
        val nodeList = mutableListOf<BaseNode>()

        dataList.forEach {
            when (it.listname) {
                "subject" -> {
                    // "subject" sections carry their payload in subjects, which becomes the node's
                    // last argument.
                    val info = RedactorRecommendInfo(
                        it.id,
                        it.menuname,
                        it.listname,
                        it.sort,
                        it.listdesc,
                        it.status,
                        it.aboutid,
                        it.size,
                        it.platform,
                        it.subjects
                    )
                    nodeList.add(info)
                }

                "package" -> {
                    // "package" sections pass their games list through as it is, without wrapping
                    // each game.
                    val info = PackageRecommendInfo(
                        it.id,
                        it.menuname,
                        it.listname,
                        it.sort,
                        it.listdesc,
                        it.status,
                        it.aboutid,
                        it.size,
                        it.platform,
                        it.games
                    )
                    nodeList.add(info)
                }

                "zs&banner" -> {
                    // "zs&banner" passes imgs through unchanged, unlike "media" below, which wraps
                    // each entry.
                    val info = BannerRecommendInfo(
                        it.id,
                        it.menuname,
                        it.listname,
                        it.sort,
                        it.listdesc,
                        it.status,
                        it.aboutid,
                        it.size,
                        it.platform,
                        it.imgs
                    )
                    nodeList.add(info)
                }

                "media" -> {
                    // Unlike the other branches, this one passes the section's own id, converted
                    // to a string, where the others pass aboutid. It also wraps each image entry
                    // in a new Bannerlist before handing the list over.
                    val info = BannerTileRecommendInfo(
                        it.id,
                        it.menuname,
                        it.listname,
                        it.sort,
                        it.listdesc,
                        it.status,
                        it.id.toString(),
                        it.size,
                        it.platform,
                        it.imgs.filterIndexed { index, _ -> index <= it.imgs.size }.map { im -> Bannerlist(im) }.toMutableList()
                    )
                    nodeList.add(info)
                }

                "game" -> {
                    // Each game is wrapped with isCard = false. Because of the safe calls, a null
                    // games list stays null here rather than becoming an empty list. The trailing
                    // false is a further constructor flag.
                    val info = GameSectionRecommendInfo(
                        it.id,
                        it.menuname,
                        it.listname,
                        it.sort,
                        it.listdesc,
                        it.status,
                        it.aboutid,
                        it.size,
                        it.platform,
                        it.games?.map { gamebean -> RecommGameInfoBean(gamebean, isCard = false) }?.toMutableList(),
                        false
                    )
                    nodeList.add(info)
                }

                "game&card" -> {
                    // No section node is made here. Each game becomes its own top-level node with
                    // isCard = true, so a section holding 3 games adds 3 nodes to the result and
                    // its id, title and sort are not carried over.
                    nodeList.addAll(it.games.map { gamebean -> RecommGameInfoBean(gamebean, isCard = true) })
                }

                "game&subscribe" -> {
                    // "game&subscribe", "game&popular" and "game&test" all build
                    // RecommSubscribeInfo from the same fields with hasData = true. They differ
                    // only in type: 2, 3 and 4 respectively.
                    val info = RecommSubscribeInfo(
                        it.id,
                        it.menuname,
                        it.listname,
                        it.sort,
                        it.listdesc,
                        it.status,
                        it.aboutid,
                        it.size,
                        it.platform,
                        it.games,
                        hasData = true,
                        type = 2
                    )
                    nodeList.add(info)
                }

                "game&popular" -> {
                    val info = RecommSubscribeInfo(
                        it.id,
                        it.menuname,
                        it.listname,
                        it.sort,
                        it.listdesc,
                        it.status,
                        it.aboutid,
                        it.size,
                        it.platform,
                        it.games,
                        hasData = true,
                        type = 3
                    )
                    nodeList.add(info)
                }

                "game&test" -> {
                    val info = RecommSubscribeInfo(
                        it.id,
                        it.menuname,
                        it.listname,
                        it.sort,
                        it.listdesc,
                        it.status,
                        it.aboutid,
                        it.size,
                        it.platform,
                        it.games,
                        hasData = true,
                        type = 4
                    )
                    nodeList.add(info)
                }

                "game&recommended" -> {
                    // Same shared fields and raw games list, with isInit set to true.
                    val info = RecommendGameHSInfo(
                        it.id,
                        it.menuname,
                        it.listname,
                        it.sort,
                        it.listdesc,
                        it.status,
                        it.aboutid,
                        it.size,
                        it.platform,
                        it.games,
                        isInit = true
                    )
                    nodeList.add(info)
                }

                "article&img&log" -> {
                    // "article&img&log" sections carry their payload in articles.
                    val info = LeiFenRecommInfo(
                        it.id,
                        it.menuname,
                        it.listname,
                        it.sort,
                        it.listdesc,
                        it.status,
                        it.aboutid,
                        it.size,
                        it.platform,
                        it.articles,
                    )
                    nodeList.add(info)
                }

                "functionDistrict" -> {
                    // Only imgs is passed, so none of the shared section fields are kept for this
                    // node.
                    val info = KingKongInfo(
                        it.imgs,
                    )
                    nodeList.add(info)
                }
            }
        }

        return nodeList
    }

    /**
     * Returns an empty list when games is null. Otherwise it returns one node per game, in the
     * same order, using RecommGameInfoBean's default for every constructor parameter except the
     * game.
     */
    fun convertGameListData(data: GameListBean): List<BaseNode> {
        return if (data.games != null) {
            data.games.map { gamebean -> RecommGameInfoBean(gamebean) }.toMutableList()
        } else {
            mutableListOf()
        }
    }
}
