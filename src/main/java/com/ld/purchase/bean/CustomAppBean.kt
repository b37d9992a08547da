package com.ld.purchase.bean

import com.ld.lib_common.bean.YunPhonePriceBean

/**
 * A game of the custom-machine tab with the plans of the machines made for it; isMoreEntry
 * marks the trailing "more" cell of the grid, isSelected the game picked.
 */
data class CustomAppBean(
    val description: String? = null,
    val icon: String? = null,
    val name: String? = null,
    val priceList: MutableList<YunPhonePriceBean> = mutableListOf(),
    val isMoreEntry: Boolean = false,
    var isSelected: Boolean = false,
) {
    /** Card type of the game's machine: that of its first plan, -1 without plans. */
    val cardType: Int
        get() = priceList.firstOrNull()?.cardType ?: -1
}
