package com.ld.lib_common.ui.adapter

import android.view.View
import app.text.MealTypeTextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.R
import com.ld.lib_common.bean.CardTypeOrder

/**
 * The card-type family tabs (VIP, GVIP, ...) of the device pickers: one is selected, shown with
 * its indicator; it starts at the family marked selected (1), else the first.
 */
class MealTypeAdapter(list: MutableList<CardTypeOrder>?) :
    BaseQuickAdapter<CardTypeOrder, BaseViewHolder>(R.layout.common_item_meal_type, list) {

    private var selectedPosition = list.orEmpty().indexOfFirst { it.selected == 1 }.coerceAtLeast(0)

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CardTypeOrder) {
        val selected = holder.bindingAdapterPosition - headerLayoutCount == selectedPosition
        holder.setText(R.id.tv_meal_type, MealTypeTextFormatter.format(context, item.name, selected))
        holder.getView<View>(R.id.indicator).visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}
