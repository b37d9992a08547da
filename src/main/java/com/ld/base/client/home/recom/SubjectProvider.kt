/*
 * Renders a node of view type 5 as up to five subject cards, each inflated into one LinearLayout
 * container. convert tags the item view with the item it bound, so a repeat bind of an equal item
 * skips the rebuild. Otherwise it clears the container and adds fresh cards. Tapping a card's
 * image opens the subject detail screen with the node's aboutId and that subject's id.
 */
package com.ld.base.client.home.recom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.base.R
import com.ld.base.client.home.recom.model.AllSubjects
import com.ld.base.utils.DensityUtils
import com.ld.base.utils.ImageLoader
import com.ld.base.view.activity.SpecialSubjectActivity

class SubjectProvider : BaseNodeProvider() {
    /**
     * Holds the last item bound by convert and is reset to null whenever a new view holder is
     * created.
     */
    var bean: AllSubjects? = null
    override val itemViewType: Int
        get() = 5
    override val layoutId: Int
        get() = R.layout.recomm_subject_item2

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        bean = null
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as AllSubjects

        // Compares with equals against the tag set below. If this holder already shows an equal
        // item, its existing cards are kept untouched.
        if (helper.itemView.getTag(R.id.subject_container) == item) {
            return
        }
        helper.itemView.setTag(R.id.subject_container, item)
        bean = item
        val container = helper.getView<LinearLayout>(R.id.subject_container)
        // Holders are recycled across items, so old cards must be removed first or new ones would
        // pile up after them.
        container.removeAllViews()
        if (item.subjects != null) {
            // show at most the first five subjects
            item.subjects.filterIndexed { index, _ -> index < 5 }.forEach {
                val child = LayoutInflater.from(container.context).inflate(R.layout.xb_rc_item2, null, false)

                // Each card is 280 by 216 dp with fixed margins, converted to pixels for the
                // current screen density.
                val lp = ViewGroup.MarginLayoutParams(DensityUtils.dp2px(context, 280), DensityUtils.dp2px(context, 216)).apply {
                    leftMargin = DensityUtils.dp2px(context, 18)
                    rightMargin = DensityUtils.dp2px(context, 2)
                    bottomMargin = DensityUtils.dp2px(context, 10)
                }
                child.layoutParams = lp

                val numberTv = child.findViewById<TextView>(R.id.number_tv)
                // The badge shows the number of mappings, so 3 mappings display "3" and an empty
                // list displays "0". It is hidden only when mappings is null.
                if (it.mappings == null) {
                    numberTv.visibility = View.GONE
                } else {
                    numberTv.text = it.mappings.size.toString()
                    numberTv.visibility = View.VISIBLE
                }

                val titleId = child.findViewById<TextView>(R.id.title_id)
                titleId.text = it.title
                val secondId = child.findViewById<TextView>(R.id.second_id)
                secondId.text = it.subTitle

                val bgImg = child.findViewById<ImageView>(R.id.bg_img)
                ImageLoader.loadImage(it.cover, bgImg)
                // The listener captures both the bound node and this subject, so each card opens
                // its own subject under the same aboutId.
                bgImg.setOnClickListener { _ ->
                    SpecialSubjectActivity.jumpDetailsActivity(context, item.aboutId, it.id)
                }
                container.addView(child)
            }
        }
    }
}
