/*
 * Binds a recommendation row whose node is an AllSubjects, filling one container with up to five
 * subject cards built at runtime. convert skips all work when the holder's view tag already holds
 * an equal item; otherwise it clears the container and inflates one card per subject with a fixed
 * size and margins. Tapping a card's image opens subject details through the game model interface,
 * passing the row's aboutId and that subject's id.
 */
package com.ld.game.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.commonlib.utils.GlideUtils
import com.ld.commonlib.utils.UIUtil
import com.ld.game.entry.RecommendDataBean
import com.ld.game.interfacewrap.IGameModelInterface
import com.ld.game.recom.model.AllSubjects
import com.ld.game.utils.ApplicationUtils
import com.ld.gamemodel.R

// 专题列表，最多显示前 5 个专题
internal class SubjectProvider : BaseNodeProvider() {
    /**
     * Fetched once when the provider is built and used by every card's click listener.
     */
    private val gameModelInterface = ApplicationUtils.getGameModelInterface()
    override val layoutId: Int
        get() = R.layout.recomm_subject_item2

    /**
     * Last item bound by this provider, shared by all its holders; each holder keeps its own bound
     * item in a view tag so that an equal item skips the rebuild.
     */
    var bean: AllSubjects? = null
    /**
     * Only the shared last-bound field is reset here; the per-holder tag check in convert is
     * unaffected.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        bean = null
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val bean: AllSubjects = item as AllSubjects
        // Tags are compared with equals, so rebinding an equal item keeps the existing cards,
        // while a new holder has no tag and always builds.
        if (helper.itemView.getTag(R.id.subject_container) == bean) return
        helper.itemView.setTag(R.id.subject_container, bean)
        this.bean = bean
        val viewRoot: LinearLayout = helper.getView(R.id.subject_container)
        // Removes cards left from an earlier item; with null or empty subjects the container stays
        // empty.
        viewRoot.removeAllViews()
        // Only indexes 0 to 4 pass, so eight subjects give five cards.
        bean.subjects?.toMutableList()?.filterIndexed { index, _ -> index < 5 }?.forEach {
            // Inflated without a parent, so the root's layout params are not kept, which is why
            // they are set by hand below.
            val item = LayoutInflater.from(viewRoot.context).inflate(R.layout.xb_rc_item2, null, false)

            // Each card is 280 by 216 dp, converted to pixels for the current screen.
            val layoutParams =
                ViewGroup.MarginLayoutParams(UIUtil.dip2px(context, 140 * 2), UIUtil.dip2px(context, 108 * 2))
            layoutParams.leftMargin = UIUtil.dip2px(context, 18)
            layoutParams.rightMargin = UIUtil.dip2px(context, 2)
            layoutParams.bottomMargin = UIUtil.dip2px(context, 10)
            item.layoutParams = layoutParams

            val textView = item.findViewById<TextView>(R.id.number_tv)
            // The badge shows the mapping count, so three mappings give "3"; null mappings hide
            // it.
            if (it.mappings == null) {
                textView.visibility = View.GONE
            } else {
                textView.text = it.mappings.size.toString()
                textView.visibility = View.VISIBLE
            }
            item.findViewById<TextView>(R.id.title_id).text = it.title
            item.findViewById<TextView>(R.id.second_id).text = it.subTitle
            val imageView: ImageView = item.findViewById(R.id.bg_img)
            GlideUtils.displayImage(it.cover, imageView)
            // The click uses this card's subject id together with the row's aboutId.
            imageView.setOnClickListener { _ ->
                val id = it.id
                gameModelInterface.specialSubjectFragmentJumpDetailsActivity(context, bean.aboutId, id)
            }
            viewRoot.addView(item)
        }
    }

    /**
     * Nodes the adapter types as 5 are bound here, distinct from the article provider's 10.
     */
    override val itemViewType: Int
        get() = 5
}
