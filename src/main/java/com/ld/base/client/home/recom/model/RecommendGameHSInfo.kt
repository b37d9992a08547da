/*
 * Models one recommendation section as a tree node: the parent carries the title and its "more"
 * action, and its games sit in a single child node. The parent reports item type 6 and the child
 * item type 8, so an adapter can render a title section followed by one row.
 */
package com.ld.base.client.home.recom.model

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.base.client.home.recom.IRecommendInfo
import com.ld.base.client.home.recom.ITitleSectionInfo
import com.ld.base.network.entry.GameInfoBean
import com.ld.base.view.activity.FragmentContainerActivity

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
    private val showMore: Boolean = true
) : BaseNode(), IRecommendInfo, ITitleSectionInfo {

    /**
     * Leaf node holding the whole games list, which may be null, so all games share one row.
     */
    data class RecommendGameVerticalInfoBean(
        val game: List<GameInfoBean>?
    ) : BaseNode(), IRecommendInfo {
        override val childNode: MutableList<BaseNode>?
            get() = null

        // Item type of the horizontally scrolling game row
        override val recommItemType: Int
            get() = 8
    }

    /**
     * Builds a fresh one-element list on every read; a null or empty games list still yields that
     * one child.
     */
    override val childNode: MutableList<BaseNode>?
        get() {
            val list = arrayListOf<BaseNode>()
            list.add(
                RecommendGameVerticalInfoBean(
                    games
                )
            )
            return list
        }

    /**
     * A null listdesc gives an empty title.
     */
    override val titleSection: String
        get() = listdesc ?: ""

    override fun onClickTitleMore(context: Context, view: View) {
        // Passes this section's id and listdesc as the title, with fixed page code 4000, url
        // "games" and layout type 1.
        context.startActivity(Intent(context, FragmentContainerActivity::class.java).apply {
            putExtra("common_page", 4000)
            putExtra("common_id", id)
            putExtra("common_url", "games")
            putExtra("common_title", listdesc)
            putExtra("layout_type", 1)
        })
    }

    // Item type of the horizontal scroll section
    override val recommItemType: Int
        get() = 6
}
