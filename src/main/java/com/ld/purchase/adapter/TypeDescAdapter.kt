package com.ld.purchase.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.bean.CardTypeOrder
import com.shop.purchase.R

/**
 * The spec card of a meal page: family name, slogan, CPU / RAM / disk, and the "recommended
 * games" entry (a child click) when the family has recommended games.
 */
class TypeDescAdapter :
    BaseQuickAdapter<CardTypeOrder, BaseViewHolder>(R.layout.purchase_item_type_desc) {

    init {
        addChildClickViewIds(R.id.ll_recommended_games)
    }

    override fun convert(holder: BaseViewHolder, item: CardTypeOrder) {
        holder.setText(R.id.tv_title, item.name.orEmpty())
        val spec = listOfNotNull(
            item.slogan?.takeIf { it.isNotEmpty() },
            listOf(item.cpu, item.ram, item.disk).filter { !it.isNullOrEmpty() }.joinToString(" | ").takeIf { it.isNotEmpty() }
        ).joinToString("\n")
        holder.setText(R.id.tv_desc, spec)
        holder.setText(R.id.tv_recommended_games, item.recommendGame.orEmpty())
        holder.setGone(R.id.ll_recommended_games, item.recommendGame.isNullOrEmpty())
    }
}
