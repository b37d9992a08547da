/*
 * Builds one membership-benefits card per GuidePageInfo with a title, a description joined from
 * content lines, a horizontal tag list and a horizontal game list. The card's background image and
 * title colour are chosen by the item's type string. On each bind, fresh GuidePageTagAdapter and
 * GuidePageGameAdapter instances are created, filled and attached with new horizontal
 * LinearLayoutManagers to the nested RecyclerViews. The tag adapter receives the same type, so tag
 * colours match the card. Five exact type values have their own style, and every other value, null
 * included, gets the unknown style.
 */
package com.ld.yunphone.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.yunphone.R
import com.ld.yunphone.bean.GuidePageInfo
import com.ruffian.library.widget.RConstraintLayout

/**
 * 云手机权益Adapter
 */

class GuidePageInfoAdapter :
    BaseQuickAdapter<GuidePageInfo, BaseViewHolder>(R.layout.yun_phone_item_guide_page_info) {
    override fun convert(holder: BaseViewHolder, item: GuidePageInfo) {
        bindGuidePage(holder, item)
    }

    protected fun bindGuidePage(holder: BaseViewHolder, item: GuidePageInfo) {
        holder.setText(R.id.tv_title, item.title)
        // Each content line is followed by a newline, so ["a", "b"] becomes "a\nb\n" with a
        // trailing break, and a null contentList leaves the description empty.
        val builder = StringBuilder()
        item.contentList?.forEach {
            builder.append(it)
            builder.append("\n")
        }
        holder.setText(R.id.tv_desc, builder.toString())

        // A new tag adapter per bind replaces whatever adapter a recycled holder still had, so
        // tags from a previous card never linger.
        val tagAdapter = GuidePageTagAdapter(item.type)
        tagAdapter.setList(item.tagList)
        holder.getView<RecyclerView>(R.id.rcy_tag).apply {
            adapter = tagAdapter
            // The tag list scrolls horizontally in normal, non-reversed order.
            layoutManager = LinearLayoutManager(
                this@GuidePageInfoAdapter.context, LinearLayoutManager.HORIZONTAL, false
            )
        }

        // The game list follows the same pattern: a new adapter and layout manager on every bind.
        val gameAdapter = GuidePageGameAdapter()
        gameAdapter.setList(item.gameList)
        holder.getView<RecyclerView>(R.id.rcy_game_list).apply {
            adapter = gameAdapter
            layoutManager =
                LinearLayoutManager(
                    this@GuidePageInfoAdapter.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
        }

        val clRoot = holder.getView<RConstraintLayout>(R.id.cl_root)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // The match is exact and case-sensitive, so "kvip" falls through to the unknown style.
        when (item.type) {
            "KVIP" -> {
                // Every branch sets both the background and the title colour, so a recycled card
                // is fully restyled when its type changes.
                clRoot.helper.setBackgroundDrawableNormal(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.yun_phone_ic_guide_page_kvip
                    )
                )
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_kvip_title
                    )
                )
            }
            "GVIP" -> {
                clRoot.helper.setBackgroundDrawableNormal(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.yun_phone_ic_guide_page_gvip
                    )
                )
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_gvip_title
                    )
                )
            }
            "VIP" -> {
                clRoot.helper.setBackgroundDrawableNormal(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.yun_phone_ic_guide_page_vip
                    )
                )
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_vip_title
                    )
                )
            }
            "EVIP" -> {
                clRoot.helper.setBackgroundDrawableNormal(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.yun_phone_ic_guide_page_evip
                    )
                )
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_evip_title
                    )
                )
            }
            "XVIP" -> {
                clRoot.helper.setBackgroundDrawableNormal(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.yun_phone_ic_guide_page_xvip
                    )
                )
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_xvip_title
                    )
                )
            }
            else -> {
                // The fallback also covers a null type and any type string not listed above.
                clRoot.helper.setBackgroundDrawableNormal(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.yun_phone_ic_guide_page_unknown
                    )
                )
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_unknown_title
                    )
                )
            }
        }
    }
}
