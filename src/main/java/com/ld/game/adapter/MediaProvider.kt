/*
 * Binds one recommendation node holding a list of cards, either as a single card or as a stacked,
 * looping carousel. convert casts the node to BannerTileRecommendInfo and branches on the list
 * size. One card shows the video container when it has a videoUrl and the image container
 * otherwise. Two or more cards hide both containers and hand the list to StackBanner, with a row
 * of indicator dots. In both modes a tap goes to jumpUtils on the game model interface and then to
 * onTrace, which reports the click as a JSON event.
 */
package com.ld.game.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.commonlib.utils.DeviceUtils
import com.ld.commonlib.utils.GlideUtils
import com.ld.commonlib.utils.UIUtil
import com.ld.commonlib.view.JzVideoView
import com.ld.game.entry.CardBean
import com.ld.game.entry.GameInfoBean
import com.ld.game.interfacewrap.IGameModelInterface
import com.ld.game.recom.model.BannerTileRecommendInfo
import com.ld.game.utils.ApplicationUtils
import com.ld.game.widget.BlueDownloadButton
import com.ld.game.widget.banner.StackBanner
import com.ld.gamemodel.R
import com.ruffian.library.widget.RView
import org.json.JSONObject

/**
 * Serves view type 14. The layout must contain both containers, the StackBanner and the indicator
 * row, because convert looks up all of them before it branches.
 */
class MediaProvider : BaseNodeProvider() {

    /**
     * Fetched once per provider. Only the single-card click uses this field; the other calls fetch
     * the interface again from ApplicationUtils.
     */
    private val gameModelInterface: IGameModelInterface = ApplicationUtils.getGameModelInterface()
    override val itemViewType: Int
        get() = 14
    override val layoutId: Int
        get() = R.layout.media_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Unchecked cast: any node routed to this view type must be a BannerTileRecommendInfo, or
        // this throws ClassCastException.
        val data = item as BannerTileRecommendInfo
        val bannerData = data.bannerlist
        val imageLayoutContainer = helper.getView<View>(R.id.image_container)
        val videoLayoutContainer = helper.getView<View>(R.id.video_container)
        val stackBanner = helper.getView<StackBanner>(R.id.stackBanner)
        stackBanner.percent = 0.25f
        stackBanner.isLoop = true
        val indicatorLayout = helper.getView<LinearLayout>(R.id.llIndicator)
        // For a null or empty list nothing below runs, so a recycled holder keeps the visibility
        // and click listener from its previous binding.
        if (!bannerData.isNullOrEmpty()){
            if (bannerData.size == 1) {
                stackBanner.visibility = View.GONE
                indicatorLayout.visibility = View.GONE
                val cardBean = bannerData[0]
                // banner_type reported on click: 2 for video, 3 for image
                var bannerType = 0
                // The video branch is taken only when videoUrl is non-empty; any other card, even
                // one with an empty url, takes the image branch.
                if (!cardBean.videoUrl.isNullOrEmpty()) {
                    bannerType = 2
                    imageLayoutContainer.visibility = View.GONE
                    videoLayoutContainer.visibility = View.VISIBLE
                    helper.setText(R.id.title_tv, cardBean.title)
                    helper.setText(R.id.desc_tv, cardBean.remark)
                    val jzVideoView = helper.getView<JzVideoView>(R.id.video)
                    val cornerRadius = 8
                    // The outline is inset 1px on each side and runs 20px past the bottom edge, so
                    // only the top two corners show the rounding. For example, 8dp at density 2
                    // gives 16px top corners and a square bottom.
                    jzVideoView.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            val radius = DeviceUtils.dip2px(context, cornerRadius)
                            outline.setRoundRect(
                                1, 0, view.width - 1, view.height + 20,
                                radius
                            )
                        }
                    }
                    jzVideoView.clipToOutline = true
                    jzVideoView.setUp(cardBean.videoUrl, "")
                    GlideUtils.displayImage(cardBean.url, jzVideoView.posterImageView)
                    val downloadButton = helper.getView<BlueDownloadButton>(R.id.download_button)
                    // Hidden first so that a recycled holder whose card has no gameInfo does not
                    // keep the previous game's button.
                    downloadButton.visibility = View.GONE
                    cardBean.gameInfo?.let {
                        downloadButton.visibility = View.VISIBLE
                        // Assumes the item view's context is a LifecycleOwner. A null aboutid
                        // falls back to 0.
                        downloadButton.setDownloadData(
                            helper.itemView.context as LifecycleOwner,
                            it.id, it.game_size, it.status, it.version_code, it.app_type_list,
                            it.app_download_url, it.gamename, it.game_slt_url, it.app_package_name,
                            "", data.aboutid?.toInt() ?: 0
                        )
                    }
                    // Runs after setUp and the poster load, so it acts on the URL just set.
                    jzVideoView.startVideoAfterPreloading()
                } else {
                    bannerType = 3
                    imageLayoutContainer.visibility = View.VISIBLE
                    videoLayoutContainer.visibility = View.GONE
                    val imageView = helper.getView<ImageView>(R.id.image)
                    GlideUtils.displayGifCompat(cardBean.url, imageView, 10)
                    helper.setText(R.id.image_title, cardBean.title)
                    helper.setText(R.id.image_content, cardBean.remark)
                    cardBean.gameInfo?.let {
                        // An ad display event is sent on every bind of an image card that has
                        // gameInfo and targetType 0.
                        if (cardBean.targetType == 0) {
                            ApplicationUtils.getGameModelInterface().onAdGamePvUa("ad_display",
                                it.app_package_name, "${it.id}",it.app_download_url)
                        }
                    }
                }
                // The listener is replaced on each bind. It captures this binding's card and
                // bannerType (2 or 3).
                helper.itemView.setOnClickListener {
                    gameModelInterface.jumpUtils(
                        helper.itemView.context, cardBean.targetType, cardBean.relateId,
                        cardBean.targetUrl, cardBean.title, data.id
                    )
                    onTrace(cardBean, bannerType)
                }
            }else{
                imageLayoutContainer.visibility = View.GONE
                videoLayoutContainer.visibility = View.GONE
                stackBanner.visibility = View.VISIBLE
                indicatorLayout.visibility = View.VISIBLE
                // Cleared so the item as a whole takes no taps; in carousel mode, taps reach
                // onClickCallback through StackBanner.
                helper.itemView.setOnClickListener(null)
                stackBanner.setLayoutId(R.layout.item_recommend_big_image)
                // Dots are rebuilt only when their count differs from the list size, so rebinding a
                // recycled holder does not add a second set.
                if (indicatorLayout.childCount != bannerData.size) {//避免复用重复添加item
                    // For example, a holder recycled from a five-card list into a three-card list
                    // has 5 dots, which is not 3, so all five are removed and three are built.
                    indicatorLayout.removeAllViews()
                    val size = bannerData.size
                    for (index in 0 until size) {
                        val rView = RView(context)
                        val layoutParams = ViewGroup.MarginLayoutParams(
                            UIUtil.dip2px(rView.context, 6),
                            UIUtil.dip2px(rView.context, 4)
                        )
                        // Each dot is 6dp by 4dp. The first has no start margin and every later
                        // dot has a 4dp start margin.
                        if (index == 0)
                            layoutParams.marginStart = 0
                        else
                            layoutParams.marginStart = UIUtil.dip2px(rView.context, 4)
                        rView.layoutParams = layoutParams
                        rView.helper.apply {
                            setCornerRadius(UIUtil.dip2pxForFloat(rView.context, 4))
                            setBackgroundColorNormal(ContextCompat.getColor(rView.context, R.color.C_33FFFFFF))
                            setBackgroundColorSelected(ContextCompat.getColor(rView.context, R.color.C_CCFFFFFF))
                        }
                        indicatorLayout.addView(rView)
                    }
                }

                //选中回调
                stackBanner.onSelectCallback {
                    // The selected index widens to 12dp and the others return to 6dp. With three
                    // dots and index 1, the widths are 6, 12 and 6dp. Reassigning layoutParams
                    // makes the new width take effect.
                    val childCount = indicatorLayout.childCount
                    for (viewIndex in 0 until childCount) {
                        val childAt = indicatorLayout.getChildAt(viewIndex)
                        val layoutParams = childAt.layoutParams
                        if (it == viewIndex) {
                            layoutParams.width = UIUtil.dip2px(context, 12)
                            childAt.isSelected = true
                        } else {
                            layoutParams.width = UIUtil.dip2px(context, 6)
                            childAt.isSelected = false
                        }
                        childAt.layoutParams = layoutParams
                    }
                }
                //点击回调
                stackBanner.onClickCallback {
                    // Taps on positions without a CardBean are ignored.
                    val bean: CardBean? = it as CardBean?
                    bean ?: return@onClickCallback
                    ApplicationUtils.getGameModelInterface().jumpUtils(
                        helper.itemView.context, bean.targetType, bean.relateId,
                        bean.targetUrl, bean.title, data.id
                    )
                    // Carousel clicks are always reported as bannerType 3, whatever the card
                    // holds.
                    onTrace(bean, 3)
                }
                //绑定回调
                stackBanner.onBind { view: View, data: Any? ->
                    val cardBean: CardBean? = data as CardBean?
                    cardBean ?: return@onBind
                    // These IDs are looked up in item_recommend_big_image, the page layout set
                    // above.
                    val imageView = view.findViewById<ImageView>(R.id.image)
                    val titleView = view.findViewById<TextView>(R.id.image_title)
                    val contentView = view.findViewById<TextView>(R.id.image_content)
                    titleView.text = cardBean.title
                    contentView.text = cardBean.remark
                    GlideUtils.displayGifCompat(cardBean.url, imageView, 0)
                    val gameInfo: GameInfoBean? = cardBean.gameInfo
                    // An ad display event is sent on each page bind, only for game cards with
                    // targetType 0.
                    if (cardBean.targetType == 0 && gameInfo != null) {
                        ApplicationUtils.getGameModelInterface().onAdGamePvUa("ad_display", gameInfo.app_package_name, "${gameInfo.id}")
                    }
                }
                // Called after all the callbacks are registered.
                stackBanner.setData(bannerData)
            }
        }
    }

    /**
     * Maps targetType to a page-skip code plus type-specific fields. For example, targetType 1
     * with relateId 42 gives article_id 42 and current_pageskip_type "3". Types 3, and any type
     * not listed, give null. JSONObject.put with a null value adds no key, so those events carry
     * no current_pageskip_type.
     */
    private fun onTrace(cardBean: CardBean, bannerType: Int) {
        try {
            val jsonObject = JSONObject()
            val targetType: Int = cardBean.targetType
            val pageSkipType: String? = when (targetType) {
                0, 5 -> {
                    // If gameInfo is null, game_name is omitted for the same reason.
                    jsonObject.put("game_name", cardBean.gameInfo?.gamename)
                    jsonObject.put("game_id", cardBean.relateId)
                    "1"
                }
                1 -> {
                    jsonObject.put("article_id", cardBean.relateId)
                    "3"
                }
                2, 7 -> {
                    jsonObject.put("website_address", cardBean.targetUrl)
                    "2"
                }
                // Type 4 sets only the code, with no extra field.
                4 -> "7"
                6 -> {
                    jsonObject.put("posts_id", cardBean.relateId)
                    "6"
                }
                8 -> {
                    jsonObject.put("website_address", cardBean.targetUrl)
                    "4"
                }
                else -> null
            }
            jsonObject.put("title_name", cardBean.title)
            jsonObject.put("current_pageskip_type", pageSkipType)
            jsonObject.put("banner_type", bannerType)
            // Any exception while building or sending the event is swallowed, so a tracking
            // failure never interrupts the jump, which has already happened.
            ApplicationUtils.getGameModelInterface().gIOTrace("home_banner_click_count", jsonObject)
        } catch (e: Exception) {
        }
    }
}
