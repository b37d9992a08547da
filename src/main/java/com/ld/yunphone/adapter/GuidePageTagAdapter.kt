/*
 * Shows a row of tag chips, each a plain string, coloured by the membership type given at
 * construction. The type is fixed for the adapter's lifetime, so every chip in one list shares one
 * palette. GuidePageInfoAdapter creates one adapter per card and passes it the card's type. The
 * five recognised type values match those that adapter styles, and anything else uses the unknown
 * colours.
 */
package com.ld.yunphone.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.yunphone.R
import com.ruffian.library.widget.RTextView

/**
 * 云手机权益Adapter
 */

class GuidePageTagAdapter(val type: String?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.yun_phone_item_guide_page_tag) {
    override fun convert(holder: BaseViewHolder, item: String) {
        bindTag(holder, item)
    }

    protected fun bindTag(holder: BaseViewHolder, item: String) {
        // The chip text is the tag string itself, with no formatting.
        holder.setText(R.id.tv_tag, item)
        val tvTag = holder.getView<RTextView>(R.id.tv_tag)
        // The type is compared exactly and case-sensitively; null or an unlisted value reaches the
        // else branch.
        when (type) {
            "KVIP" -> {
                // Text and background colours are both set through the RTextView helper in every
                // branch, so a reused chip never keeps another palette.
                tvTag.helper.setTextColorNormal(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_kvip_tag
                    )
                )
                tvTag.helper.setBackgroundColorNormal(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_kvip_tag_bg
                    )
                )
            }
            "GVIP" -> {
                tvTag.helper.setTextColorNormal(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_gvip_tag
                    )
                )
                tvTag.helper.setBackgroundColorNormal(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_gvip_tag_bg
                    )
                )
            }
            "VIP" -> {
                tvTag.helper.setTextColorNormal(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_vip_tag
                    )
                )
                tvTag.helper.setBackgroundColorNormal(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_vip_tag_bg
                    )
                )
            }
            "EVIP" -> {
                tvTag.helper.setTextColorNormal(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_evip_tag
                    )
                )
                tvTag.helper.setBackgroundColorNormal(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_evip_tag_bg
                    )
                )
            }
            "XVIP" -> {
                tvTag.helper.setTextColorNormal(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_xvip_tag
                    )
                )
                tvTag.helper.setBackgroundColorNormal(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_xvip_tag_bg
                    )
                )
            }
            else -> {
                // Fallback palette for a null type or any type not listed above.
                tvTag.helper.setTextColorNormal(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_unknown_tag
                    )
                )
                tvTag.helper.setBackgroundColorNormal(
                    ContextCompat.getColor(
                        context,
                        R.color.common_guide_unknown_tag_bg
                    )
                )
            }
        }
    }
}
