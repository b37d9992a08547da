package com.ld.purchase.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.purchase.bean.CustomAppBean
import com.shop.purchase.R

/**
 * Grid of the custom-machine games: icon and name, a tick on the selected game; the "more"
 * cell shows its name only.
 */
class CustomGameAdapter :
    BaseQuickAdapter<CustomAppBean, BaseViewHolder>(R.layout.purchase_item_custom_game) {

    override fun convert(holder: BaseViewHolder, item: CustomAppBean) {
        holder.setText(R.id.tv_name, item.name.orEmpty())
        holder.getView<ImageView>(R.id.iv_checked).visibility =
            if (item.isSelected && !item.isMoreEntry) View.VISIBLE else View.GONE
        val icon = holder.getView<ImageView>(R.id.iv_icon)
        if (item.isMoreEntry || item.icon.isNullOrEmpty()) {
            icon.setImageDrawable(null)
        } else {
            Glide.with(icon).load(item.icon).into(icon)
        }
    }
}
