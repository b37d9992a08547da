/*
 * Supplies one recommendation section as a node for a BaseNode tree adapter. It reports item type
 * 6 and uses listdesc as the section title. Its single child is an AllSubjects2 node built from
 * aboutid and subjects.
 */
package com.ld.game.recom.model

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.game.entry.LeiFenRecommBean
import com.ld.game.model.IRecommendInfo
import com.ld.game.model.ITitleSectionInfo

class LeiFenRecommInfo(
    val id: Int,
    val menuname: String?,
    val listname: String?,
    val sort: Int,
    override val listdesc: String?,
    val status: Boolean,
    override val aboutid: String?,
    val size: Int,
    val platform: String?,
    val subjects: List<LeiFenRecommBean>?,
    val showMore: Boolean = true,
) : BaseNode(), IRecommendInfo, ITitleSectionInfo {

    override fun getRecommItemType(): Int {
        return 6
    }


    override fun getTitleSection(): String {
        // A null listdesc yields an empty title.
        return this.listdesc?:""
    }

    /**
     * Returns false; the showMore property is not read here.
     */
    override fun isShowMore(): Boolean = false

    override fun onClickTitleMore(context: Context, view: View) {

    }

    /**
     * A new one-element list is built on every access.
     */
    override val childNode: MutableList<BaseNode>
        get() {
            val list = ArrayList<BaseNode>()
            list.add(AllSubjects2(aboutid, subjects))
            return list
        }
}
