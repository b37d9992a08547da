/*
 * Shows the title row for any feed node that implements ITitleSectionInfo. The section decides the
 * title, whether "more" is visible and what a tap on it does.
 */
package com.ld.game.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.game.model.ITitleSectionInfo
import com.ld.gamemodel.R

/** Title row of a home-feed section; its "more" opens the section's full list. */
class RecommTitleProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 6

    override val layoutId: Int
        get() = R.layout.recomm_title_view

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val section = item as ITitleSectionInfo
        helper.setText(R.id.item_name, section.getTitleSection())
        val more = helper.getView<View>(R.id.show_more)
        // GONE frees the space that INVISIBLE would keep. Visibility is set on every bind because
        // holders are recycled between sections.
        more.visibility = if (section.isShowMore()) View.VISIBLE else View.GONE
        more.setOnClickListener { section.onClickTitleMore(context, it) }
    }
}
