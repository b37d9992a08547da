/*
 * Describes a titled recommendation section of type 6. Its only child is an AllSubjects2 built
 * from aboutid and subjects. The title comes from listdesc, falling back to an empty string, and
 * the "more" link is hidden.
 */
package com.ld.base.client.home.recom.model

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.base.client.home.recom.IRecommendInfo
import com.ld.base.client.home.recom.ITitleSectionInfo
import com.ld.base.network.entry.LeiFenRecommBean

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
    val subjects: List<LeiFenRecommBean>?, //用来接收 subjects数组
    val showMore: Boolean = true,
) : BaseNode(), IRecommendInfo, ITitleSectionInfo {

    override fun onClickTitleMore(context: Context, view: View) {
        // No "more" action for this section
    }

    override val childNode: MutableList<BaseNode>?
        get() {
            // A new single-element list is built on every read, so changes to it are not kept.
            val list = ArrayList<BaseNode>()
            list.add(AllSubjects2(aboutid, subjects))
            return list
        }

    override val recommItemType: Int
        get() = 6

    override val titleSection: String
        get() = listdesc ?: ""

    /**
     * Returns false whatever value showMore was given.
     */
    override val isShowMore: Boolean
        get() = false
}
