/*
 * Binds a CardInfo node into a small card inside a node-based list adapter, using only the first
 * entry of its list. The card picks one of four layouts depending on which of image URL, title and
 * remark are present, and sets the root height to match. For game targets, the URL is first
 * replaced by the game's thumbnail, so that thumbnail decides the layout. A tap navigates through
 * the game-model interface and then sends a click-tracking event whose fields depend on the card's
 * target type.
 */
package com.ld.game.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.commonlib.utils.GlideUtils
import com.ld.commonlib.utils.UIUtil
import com.ld.game.recom.model.CardInfo
import com.ld.game.utils.ApplicationUtils
import com.ld.gamemodel.R
import common.ext.setMediumBold
import org.json.JSONObject

/**
 *  小卡片
 */
class CardProvide : BaseNodeProvider() {

    /**
     * Node providers are told apart by this view type, so the value must not clash with any other
     * provider registered on the same adapter.
     */
    override fun getItemViewType(): Int {
        return 16
    }

    override fun getLayoutId(): Int {
        return R.layout.item_card
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // A node that is not a CardInfo, or one with an empty list, returns before any view is
        // touched, so the recycled views keep whatever was bound to them before.
        val data = item as? CardInfo ?: return
        if (data.list.isNullOrEmpty()) return
        val cardBean = data.list[0]
        val root = helper.getView<View>(R.id.root)
        val image = helper.getView<ImageView>(R.id.image)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        tvTitle.setMediumBold()
        val tvContent = helper.getView<TextView>(R.id.tvContent)
        // The heights set below are written straight into the root's existing LayoutParams object.
        val layoutParams = root.layoutParams
        // game cards show the game's thumbnail
        if (cardBean.targetType == 0 || cardBean.targetType == 5) {
            // If gameInfo is null, url becomes null here, so a game card with a title and remark
            // falls through to the 65dp title-and-remark layout.
            cardBean.url = cardBean.gameInfo?.game_slt_url
        }
        when {
            //小图加大标题加详情
            !cardBean.url.isNullOrEmpty() && !cardBean.title.isNullOrEmpty() && !cardBean.remark.isNullOrEmpty() -> {
                GlideUtils.displayIcon(cardBean.url, image, 12)
                tvTitle.text = cardBean.title
                tvContent.text = cardBean.remark
                image.visibility = View.VISIBLE
                tvTitle.visibility = View.VISIBLE
                tvContent.visibility = View.VISIBLE
                layoutParams.height = UIUtil.dip2px(context, 70)
            }
            //大标题加详情
            !cardBean.title.isNullOrEmpty() && !cardBean.remark.isNullOrEmpty() -> {
                tvTitle.text = cardBean.title
                tvContent.text = cardBean.remark
                image.visibility = View.GONE
                tvTitle.visibility = View.VISIBLE
                tvContent.visibility = View.VISIBLE
                layoutParams.height = UIUtil.dip2px(context, 65)
            }
            //小图加标题
            !cardBean.url.isNullOrEmpty() && !cardBean.title.isNullOrEmpty() -> {
                GlideUtils.displayIcon(cardBean.url, image, 12)
                tvTitle.text = cardBean.title
                image.layoutParams.width = UIUtil.dip2px(context, 32)
                image.layoutParams.height = UIUtil.dip2px(context, 32)
                image.visibility = View.VISIBLE
                tvTitle.visibility = View.VISIBLE
                tvContent.visibility = View.GONE
                layoutParams.height = UIUtil.dip2px(context, 56)
            }
            else -> {
                tvTitle.text = cardBean.title
                image.visibility = View.GONE
                tvTitle.visibility = View.VISIBLE
                tvContent.visibility = View.GONE
                layoutParams.height = UIUtil.dip2px(context, 45)
            }
        }
        // The listener captures this cardBean, so it acts on the item bound at the time of
        // binding. Navigation runs outside the try, so only tracking failures are caught.
        helper.itemView.setOnClickListener {
            ApplicationUtils.getGameModelInterface().jumpUtils(
                helper.itemView.context,
                cardBean.targetType,
                cardBean.relateId,
                cardBean.targetUrl,
                cardBean.title,
                cardBean.id
            )
            try {
                // map the card's target type to the tracked page skip type
                val currentPageSkipType =
                    when (cardBean.targetType) {
                        // This maps the target type to the tracked skip type. For example,
                        // targetType 7 becomes 2, which records website_address. Types 4 and any
                        // unlisted type become 7 and 0, which add no extra keys.
                        0, 5 -> 1
                        1 -> 3
                        2, 7 -> 2
                        4 -> 7
                        6 -> 6
                        8 -> 4
                        else -> 0
                    }
                val jsonObject = JSONObject()
                // On Android, putting a null value removes the key, so a card without a title
                // sends no title_name.
                jsonObject.put("title_name", cardBean.title)//小卡片标题
                jsonObject.put(
                    "current_pageskip_type",
                    currentPageSkipType
                )
                when (currentPageSkipType) {
                    1 -> {
                        jsonObject.put(
                            "game_name",
                            cardBean.gameInfo?.gamename
                        )
                        jsonObject.put(
                            "game_id",
                            cardBean.gameInfo?.id
                        )
                    }
                    2 -> {
                        // For skip type 2 this is the card's own url, because the thumbnail
                        // overwrite only happens for targetType 0 and 5.
                        jsonObject.put("website_address", cardBean.url)
                    }
                    3 -> {
                        jsonObject.put(
                            "article_id",
                            cardBean.id
                        )

                    }
                    4 -> {
                        jsonObject.put(
                            "website_address",
                            cardBean.url
                        )
                    }
                    6 -> {
                        jsonObject.put(
                            "posts_id",
                            cardBean.id
                        )

                    }
                }

                ApplicationUtils.getGameModelInterface().gIOTrace(
                    "home_smallcard_click_count",
                    jsonObject
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
