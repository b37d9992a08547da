/*
 * Shows each CardTypeOrder.TypesBean as one cell in a grid of Android versions. The adapter calls
 * onCreateViewBinding to inflate a cell and convert to fill it, and both pass straight to public
 * helpers. bindItem sets the os text, picks a background from the selected flag, and sizes the
 * cell by the size of the binder's whole data list.
 */
package com.ld.yunphone.view

import shape.ShapeHelper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.ld.lib_common.bean.CardTypeOrder
import com.ld.yunphone.R
import com.ld.yunphone.databinding.ListItemGridAndroidBinding
import me.jessyan.autosize.utils.AutoSizeUtils

class SystemGridBinder : QuickViewBindingItemBinder<CardTypeOrder.TypesBean, ListItemGridAndroidBinding>() {
    override fun convert(holder: BinderVBHolder<ListItemGridAndroidBinding>, data: CardTypeOrder.TypesBean) {
        bindItem(holder, data)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ListItemGridAndroidBinding {
        return inflateBinding(layoutInflater, parent, viewType)
    }

    /**
     * Every property is set in both branches, so a recycled view never keeps the look of the item
     * it showed before.
     */
    fun bindItem(holder: BinderVBHolder<ListItemGridAndroidBinding>, data: CardTypeOrder.TypesBean) {
        holder.viewBinding.apply {
            // Inside this block, the bare setBackground and the stroke and solid setters act on
            // the layout's ShapeHelper, not on the view.
            with<ShapeHelper, Unit>(androidVersionLayout.helper) {
                tvAndroidVersion.text = data.os
                // Only the background differs between the two branches: the corner marker stays
                // hidden and the text is 14sp in the normal text color either way.
                if (data.selected == CardTypeOrder.TypesBean.TYPE_SELECTED) {
                    setBackground(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.layer_gradient_border
                        )
                    )
                    cornerMarker.visibility = View.GONE
                    tvAndroidVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    tvAndroidVersion.setTextColor(ColorUtils.getColor(R.color.common_text_color_normal))
                } else {
                    // An unselected cell gets a 1dp white stroke over a white fill.
                    setStrokeWidth(AutoSizeUtils.dp2px(context, 1f))
                    setStrokeColor(ColorUtils.getColor(R.color.common_white))
                    setSolidColor(ColorUtils.getColor(R.color.common_white))
                    cornerMarker.visibility = View.GONE
                    tvAndroidVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    tvAndroidVersion.setTextColor(ColorUtils.getColor(R.color.common_text_color_normal))
                }
                // More than three items: fixed-width cells instead of stretched ones
                if (this@SystemGridBinder.data.size > 3) {
                    // For example, with four items each cell is 80dp by 32dp inside a wrap-content
                    // shadow wrapper, and with three or fewer it fills its column at the same 32dp
                    // height.
                    val layoutParamsV = androidVersionLayout.layoutParams
                    layoutParamsV.width = AutoSizeUtils.dp2px(context, 80f)
                    layoutParamsV.height = AutoSizeUtils.dp2px(context, 32f)
                    // Assigning layoutParams back, not only changing its fields, makes the view
                    // request a new layout.
                    androidVersionLayout.layoutParams = layoutParamsV
                    val layoutParams = shadowRoot.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    shadowRoot.layoutParams = layoutParams
                } else {
                    val layoutParamsV = androidVersionLayout.layoutParams
                    layoutParamsV.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParamsV.height = AutoSizeUtils.dp2px(context, 32f)
                    androidVersionLayout.layoutParams = layoutParamsV
                    val layoutParams = shadowRoot.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    shadowRoot.layoutParams = layoutParams
                }
            }
        }
    }

    fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ListItemGridAndroidBinding {
        // Passing false lets the RecyclerView attach the view itself, while the parent still
        // supplies layout params for the root.
        return ListItemGridAndroidBinding.inflate(layoutInflater, parent, false)
    }
}
