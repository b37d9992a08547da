/*
 * Shows one Android-version option in a purchase grid: it inflates the row layout, writes the
 * item's os text, styles the shape container by the selected flag, then sizes the cell by how many
 * items the adapter holds. convert hands every bind to bindItem. Holders are reused, so a style
 * left from an earlier bind stays on the view unless the current branch sets it again.
 */
package com.ld.purchase.view

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.ld.lib_common.bean.CardTypeOrder
import com.shop.purchase.R
import com.ld.purchase.databinding.PurchaseListItemGridAndroidBinding
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * @Describe 安卓版本按钮栅格列表项 binder
 */
class AndroidVersionGridBinder : QuickViewBindingItemBinder<CardTypeOrder.TypesBean, PurchaseListItemGridAndroidBinding>() {

    override fun convert(
        holder: BinderVBHolder<PurchaseListItemGridAndroidBinding>,
        data: CardTypeOrder.TypesBean
    ) {
        bindItem(holder, data)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PurchaseListItemGridAndroidBinding {
        return inflateViewBinding(layoutInflater, parent, viewType)
    }

    private fun inflateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PurchaseListItemGridAndroidBinding {
        // attachToParent is false because the RecyclerView attaches the item view itself; viewType
        // is ignored, so every item gets the same layout.
        return PurchaseListItemGridAndroidBinding.inflate(layoutInflater, parent, false)
    }

    private fun bindItem(
        holder: BinderVBHolder<PurchaseListItemGridAndroidBinding>,
        data: CardTypeOrder.TypesBean
    ) {
        val viewBinding = holder.viewBinding
        val slContainer = viewBinding.clAndroidVersion
        // The container's helper holds the normal background, border width and border colour
        // applied below.
        val helper = slContainer.getHelper()

        val tvAndroidVersion = viewBinding.tvAndroidVersion
        tvAndroidVersion.text = data.os

        // Only TYPE_SELECTED counts as selected; any other value gets the white, bordered default
        // style.
        if (data.selected == CardTypeOrder.TypesBean.TYPE_SELECTED) {
            helper.setBackgroundDrawableNormal(ContextCompat.getDrawable(
                context,
                R.drawable.purchase_layer_gradient_border
            ))

            // 设置选中样式
            viewBinding.ivCornerMarker.visibility = View.GONE
            tvAndroidVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tvAndroidVersion.setTextColor(ColorUtils.getColor(R.color.common_text_color_normal))
        } else {
            // The border colour equals the background colour, so this 1dp border does not stand
            // out from the white fill.
            helper.setBorderWidthNormal(AutoSizeUtils.dp2px(context, 1f))
            helper.setBackgroundColorNormal(ColorUtils.getColor(R.color.common_white))
            helper.setBorderColorNormal(ColorUtils.getColor(R.color.common_white))

            // 设置默认样式
            viewBinding.ivCornerMarker.visibility = View.GONE
            tvAndroidVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tvAndroidVersion.setTextColor(ColorUtils.getColor(R.color.common_text_color_normal))
        }

        // 超过 3 项时使用固定尺寸，否则撑满宽度
        if (this.data.size > 3) {
            val containerParams = slContainer.layoutParams
            containerParams.width = AutoSizeUtils.dp2px(context, 80f)
            containerParams.height = AutoSizeUtils.dp2px(context, 32f)
            slContainer.layoutParams = containerParams
            val rootParams = viewBinding.slRoot.layoutParams
            rootParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            rootParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            viewBinding.slRoot.layoutParams = rootParams
        } else {
            val containerParams = slContainer.layoutParams
            containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            containerParams.height = AutoSizeUtils.dp2px(context, 32f)
            slContainer.layoutParams = containerParams
            val rootParams = viewBinding.slRoot.layoutParams
            rootParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            rootParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            viewBinding.slRoot.layoutParams = rootParams
        }
    }
}
