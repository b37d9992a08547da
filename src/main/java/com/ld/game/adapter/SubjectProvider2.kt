/*
 * Binds a recommendation row whose node is an AllSubjects2, filling one container with up to five
 * article cards built at runtime. When the holder's view tag already holds an equal item, convert
 * returns at once; otherwise it clears the container and refills it. Each card shows an author
 * line, the remark, the source game, a cover and an oval head image. Tapping anywhere on a card
 * opens article details with that article's id and title.
 */
package com.ld.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.commonlib.utils.GlideUtils
import com.ld.commonlib.utils.UIUtil
import com.ld.game.entry.LeiFenRecommBean
import com.ld.game.interfacewrap.IGameModelInterface
import com.ld.game.recom.model.AllSubjects2
import com.ld.game.utils.ApplicationUtils
import com.ld.gamemodel.R

// 文章列表，最多显示前 5 篇文章
internal class SubjectProvider2 : BaseNodeProvider() {
    /**
     * Fetched once per provider and shared by all card click listeners.
     */
    val gameModelInterface = ApplicationUtils.getGameModelInterface()
    override val layoutId: Int
        get() = R.layout.recomm_subject_item2

    /**
     * Last item bound by this provider, shared by all its holders; each holder keeps its own bound
     * item in a view tag so that an equal item skips the rebuild.
     */
    var bean: AllSubjects2? = null
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        bean = null
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val bean: AllSubjects2 = item as AllSubjects2
        // Compared with equals; a fresh holder has no tag, so it always builds.
        if (helper.itemView.getTag(R.id.subject_container) == bean) return
        helper.itemView.setTag(R.id.subject_container, bean)
        this.bean = bean
        val viewRoot: LinearLayout = helper.getView(R.id.subject_container)
        // Clears cards from an earlier item; null or empty subjects leave the container empty.
        viewRoot.removeAllViews()
        // The lambda parameter shadows the row's bean, so inside the loop bean is one article;
        // only indexes 0 to 4 are used.
        bean.subjects?.toMutableList()?.filterIndexed { index, _ -> index < 5 }?.forEach { bean ->
            val item = LayoutInflater.from(viewRoot.context).inflate(R.layout.article_item, null, false)
            val layoutParams =
                ViewGroup.MarginLayoutParams(UIUtil.dip2px(context, 140 * 2), UIUtil.dip2px(context, 128 * 2))
            layoutParams.leftMargin = UIUtil.dip2px(context, 18)
            layoutParams.rightMargin = UIUtil.dip2px(context, 2)
            layoutParams.bottomMargin = UIUtil.dip2px(context, 10)
            item.layoutParams = layoutParams

            item.findViewById<TextView>(R.id.name_tv).text = "我是${bean.userId}"
            item.findViewById<TextView>(R.id.content_tv).text = bean.remark
            // A null game name leaves the source line empty instead of showing "来自 null".
            if (bean.gameName != null) {
                item.findViewById<TextView>(R.id.from_tv).text = "来自 ${bean.gameName}"
            } else {
                item.findViewById<TextView>(R.id.from_tv).text = ""
            }
            val imageView: ImageView = item.findViewById(R.id.bg_img)
            GlideUtils.displayImage(bean.cover, imageView)

            val imageHead: ImageView = item.findViewById(R.id.image_head)
            // Cancels any Glide request or resource held for the head view before the new oval
            // load starts.
            Glide.with(context).clear(imageHead)
            GlideUtils.displayRiOvalImage(bean.headImg, imageHead)

            item.setOnClickListener { _ ->
                // 文章詳情
                val id = bean.id
                // The provider's context must be an Activity here, or the cast throws on tap.
                gameModelInterface.articleDetailsActivityJump(context as Activity, id, bean.title)
            }
            viewRoot.addView(item)
        }
    }

    /**
     * Type 10 routes article rows here, distinct from the subject provider's 5.
     */
    override val itemViewType: Int
        get() = 10
}
