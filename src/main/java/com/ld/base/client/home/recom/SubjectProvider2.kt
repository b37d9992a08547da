/*
 * Builds a horizontal row of up to five subject cards for an AllSubjects2 node in the node-tree
 * recommendation list. convert skips rebuilding when the holder's tag already equals the node.
 * Otherwise it records the node in bean and the tag, clears the container and inflates one card
 * per subject. Each card is filled with text, a cover image and a round avatar, and a click opens
 * FragmentContainerActivity with the subject's id and title.
 */
package com.ld.base.client.home.recom

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.base.R
import com.ld.base.client.home.recom.model.AllSubjects2
import com.ld.base.network.entry.LeiFenRecommBean
import com.ld.base.utils.DensityUtils
import com.ld.base.utils.ImageLoader
import com.ld.base.view.activity.FragmentContainerActivity
import android.content.Intent

class SubjectProvider2: BaseNodeProvider() {
    override val layoutId: Int
        get() = R.layout.recomm_subject_item2

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // A newly created holder starts with no remembered node.
        bean = null
    }

    var bean: AllSubjects2?=null

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val i=item as AllSubjects2
        // Rebinding the same item to this holder as last time keeps the already built cards instead
        // of inflating them again.
        if(helper.itemView.getTag(R.id.subject_container)==i){
            return
        }else{
            bean=i
            // The tag is read back on the next bind to decide whether the cards can be reused.
            helper.itemView.setTag(R.id.subject_container, i)
        }
        val subjectLayout= helper.getView<LinearLayout>(R.id.subject_container)
        // Clears the cards of the previously bound node so they do not pile up.
        subjectLayout.removeAllViews()
        // Only indices 0 to 4 pass, so eight subjects give five cards; a null subjects list leaves
        // the row empty.
        i.subjects?.filterIndexed { i, _ -> i < 5 }?.forEach {
            val view = LayoutInflater.from(subjectLayout.context).inflate(R.layout.article_item, null, false)
            // The card is fixed at 280 by 256 dp, converted to pixels for the current screen
            // density.
            val layoutParams = ViewGroup.MarginLayoutParams(DensityUtils.dp2px(context,280), DensityUtils.dp2px(context,256))
            layoutParams.leftMargin= DensityUtils.dp2px(context,18)
            layoutParams.rightMargin= DensityUtils.dp2px(context,2)
            layoutParams.bottomMargin=DensityUtils.dp2px(context,10)
            view.layoutParams=layoutParams
            view.findViewById<TextView>(R.id.name_tv).text="我是${it.userId}"
            view.findViewById<TextView>(R.id.content_tv).text=it.remark
            if(it.gameName!= null){
                view.findViewById<TextView>(R.id.from_tv).text="来自 ${it.gameName}"
            }else{
                view.findViewById<TextView>(R.id.from_tv).text=""
            }
            val iv=view.findViewById<ImageView>(R.id.bg_img)
            ImageLoader.loadImage(it.cover,iv)
            val headIv=view.findViewById<ImageView>(R.id.image_head)
            // Cancels any pending Glide load on the avatar view before starting the new one.
            Glide.with(context).clear(headIv)
            ImageLoader.loadCircleImage(it.headImg,headIv)
            view.setOnClickListener { _ ->
                val intent= Intent(context, FragmentContainerActivity::class.java)
                intent.putExtra("common_id",(it.id))
                intent.putExtra("common_page",1700)
                intent.putExtra("common_title",(it.title))
                context.startActivity(intent)
            }
            subjectLayout.addView(view)
        }
    }

    /**
     * The node adapter uses this value to route nodes to this provider.
     */
    override val itemViewType: Int
        get() = 10
}
