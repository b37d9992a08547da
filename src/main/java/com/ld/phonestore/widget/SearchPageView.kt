/*
 * Shows one search-page card: it inflates search_page_view, picks a background drawable by
 * position and lists GameInfo rows in a RecyclerView. setTagInfo stores the games and the
 * LifecycleOwner, and setData then sets the background and refills the adapter from that stored
 * list. setTagInfo has to run before any row is bound, because onBind reads mActivity and
 * gameInfoList. When each row binds, it sets its margin, title, reservation or download info and
 * download button. After layout, it fits as many app-type tags as the remaining width allows
 * beside the marketing label.
 */
package com.ld.phonestore.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ld.commonlib.utils.GlideUtils
import com.ld.commonlib.utils.LibApplicationUtils
import com.ld.commonlib.utils.UIUtil
import com.ld.game.entry.GameInfo
import com.ld.game.utils.LabelProcessor
import com.ld.game.utils.StringUtils
import com.ld.gamemodel.R
import com.ld.gamemodel.databinding.SearchRecommemdSubItemLayoutBinding
import com.ld.phonestore.game.activity.GameDetailsActivity
import com.ruffian.library.widget.RFrameLayout

import common.ext.gone
import common.ext.visible

class SearchPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object {
        const val TAG = "SearchPageView"
    }
    /**
     * Picks the background in updateView: 0 gives search_one_svg, 1 gives search_three_svg, and
     * any other value gives search_second_svg.
     */
    private var currentPos: Int = 0
    private var view: View? = null
    private var itemLayout: RFrameLayout? = null
    private var backgroundImg: RFrameLayout? = null
    private var contentRv: RecyclerView? = null
    private var tagId: Int = 0
    private var tagName: String = ""
    /**
     * The view keeps its own list, which setTagInfo clears and refills. onBind also uses its size
     * to find the last row.
     */
    private var gameInfoList: MutableList<GameInfo> = mutableListOf()
    /**
     * Used by onBind for the download button and the click jump, so reading it before setTagInfo
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: LifecycleOwner

    init {
        initView()
    }

    /**
     * Only stores the values and does not touch the adapter, so rows change only when setData runs
     * afterwards.
     */
    fun setTagInfo(tagId: Int, tagName: String, gameInfoList: List<GameInfo>, activity: LifecycleOwner){
        this.tagId = tagId
        this.tagName = tagName
        this.gameInfoList.clear()
        this.gameInfoList.addAll(gameInfoList)
        mActivity = activity
    }

    fun setData(currentPos: Int){
        this.currentPos = currentPos
        updateView()
        refreshDat()
    }

    /**
     * If no adapter is attached, the safe call skips the clear. The stored list is then appended,
     * so calling setData twice does not duplicate rows.
     */
    private fun refreshDat(){
        contentRv?.bindingAdapter.apply {
            this?.mutable?.clear()
        }
        contentRv?.addModels(gameInfoList)
    }


    private fun updateView(){
        if (currentPos == 0){
            backgroundImg?.helper?.setBackgroundDrawableNormal(ContextCompat.getDrawable(context, R.drawable.search_one_svg))
        }else if (currentPos == 1){
            backgroundImg?.helper?.setBackgroundDrawableNormal(ContextCompat.getDrawable(context, R.drawable.search_three_svg))
        }else{
            backgroundImg?.helper?.setBackgroundDrawableNormal(ContextCompat.getDrawable(context, R.drawable.search_second_svg))
        }
    }

    private fun initView(){
        // Passing this as the root attaches the layout to this FrameLayout, so the returned view
        // is this view itself.
        view = LayoutInflater.from(context).inflate(R.layout.search_page_view, this)
        itemLayout = view?.findViewById(R.id.itemLayout)
        backgroundImg = view?.findViewById(R.id.backgroundImg)
        contentRv = view?.findViewById(R.id.contentRv)
        contentRv?.linear()?.setup {
            addType<GameInfo> { R.layout.search_recommemd_sub_item_layout }
            onBind {
                val binding = getBinding<SearchRecommemdSubItemLayoutBinding>()
                val model = getModel<GameInfo>()
                /**调整item的margin，让其最后一个的margin为0**/
                val layoutParams = binding.itemLayout.layoutParams
                val layoutParams2 = layoutParams as ViewGroup.MarginLayoutParams
                // Every bound row resets its margin, because recycled holders keep old params. For
                // example, with 3 games, positions 0 and 1 get 12dp and position 2 gets 0.
                if (gameInfoList.isNotEmpty()) {
                    if (modelPosition == gameInfoList.size - 1) {
                        layoutParams2.bottomMargin = 0
                    } else {
                        layoutParams2.bottomMargin =
                            UIUtil.dip2px(LibApplicationUtils.sApplication, 12)
                    }
                    binding.itemLayout.layoutParams = layoutParams2
                }
                /**显示标签**/
                val marketContent = LabelProcessor.getDisplayLabel(model.marketingLabel)
                if (marketContent.isNullOrEmpty()){
                    binding.tvMarketContent.gone()
                }else{
                    binding.tvMarketContent.visible()
                }
                // Posting waits until the row has been laid out, because width is 0 before
                // measurement.
                binding.itemLayout.post {
                    // supportW subtracts 66+60+24+12 = 162dp of fixed space. For example, a 1080px
                    // row at density 3 loses 486px, which leaves 594px for the label and the tags.
                    val width = binding.itemLayout.width
                    Log.d(TAG, "item的width为$width")
                    //标签可用宽度 = item宽度减去固定占用的宽度
                    val supportW: Int = width - UIUtil.dip2px(LibApplicationUtils.sApplication, 66) - UIUtil.dip2px(LibApplicationUtils.sApplication, 60) - UIUtil.dip2px(LibApplicationUtils.sApplication, 24) - UIUtil.dip2px(LibApplicationUtils.sApplication, 12)
                    Log.d(TAG, "标签的width为$supportW")
                    // The 4dp start padding only separates the tags from a visible marketing
                    // label. showText subtracts this padding when it works out the available
                    // width.
                    if (marketContent.isNullOrEmpty()) {
                        binding.tvLabel.setPadding(0, 0, 0, 0)
                    }else {
                        binding.tvLabel.setPadding(
                            UIUtil.dip2px(
                                LibApplicationUtils.sApplication,
                                4
                            ), 0, 0, 0
                        )
                    }
                    showText(supportW, binding.tvMarketContent, marketContent, binding.tvLabel, model.appTypeList)
                }
                GlideUtils.displayGifCompat(model.icon, binding.imageGame, 10)
                // Falls back to gameName when displayName is null or empty.
                if (model.displayName.isNullOrEmpty()) {
                    binding.tvTitle.text = model.gameName
                } else {
                    binding.tvTitle.text = model.displayName
                }
                var mInfoTv = binding.infoTv
                val tvBespIcon = binding.bespImg
                val mDataSizeTv = binding.bespTv
                // Both views are hidden first so a recycled row does not keep the state of a
                // previous model.
                mDataSizeTv.gone()
                tvBespIcon.gone()
                if (model.status == 3) {//预约状态
                    // Counts of 10000 or more show the icon and go through StringUtils.getDataSize
                    // in the C_FC804A color. Lower counts show the raw number in C_80292A2E, with
                    // no icon.
                    if (model.subscribeNum >= 10000) {
                        mDataSizeTv.visible()
                        tvBespIcon.visible()
                        mDataSizeTv.text =
                            StringUtils.getDataSize(model.subscribeNum) + "人预约"
                        mDataSizeTv.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.C_FC804A
                            )
                        )
                    } else {
                        tvBespIcon.gone()
                        mDataSizeTv.visible()
                        mDataSizeTv.text = model.subscribeNum.toString() + "人预约"
                        mDataSizeTv.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.C_80292A2E
                            )
                        )
                    }
                    mInfoTv.text = model.releaseTime
                } else {
                    // Rows not in status 3 show the formatted download count, followed by the
                    // converted game size.
                    mInfoTv.text =
                        StringUtils.getDataSize(model.gameDownloadNum) + "下载" + " " + StringUtils.sizeConvert(model.gameSize)
                }
                binding.tvMarketContent.visibility = if (marketContent.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.btnDownload.setDownloadData(
                    mActivity,
                    model.id,
                    model.gameSize,
                    model.status,
                    model.versionCode,
                    model.appTypeListStr,
                    model.appDownloadUrl,
                    model.gameName,
                    model.icon,
                    model.appPackageName,
                    "",
                    10001
                )
                binding.root.setOnClickListener {
                    // The cast throws ClassCastException if the LifecycleOwner given to setTagInfo
                    // is not a Context.
                    GameDetailsActivity.jumpDetailsActivity(
                        mActivity as Context,
                        model.id,
                        10001
                    )
                }
            }
        }
        // The list is still empty during init, so no rows appear until setData calls refreshDat.
        contentRv?.addModels(gameInfoList)
        contentRv?.setHasFixedSize(true)
        contentRv?.isNestedScrollingEnabled = false
    }

    /**
     * Computes the remaining width as ww minus the measured label text and its horizontal padding,
     * then minus tvLable's horizontal padding. It then fills tags greedily in list order and stops
     * at the first tag that does not fit, so later shorter tags are never tried.
     */
    private fun showText(ww: Int, tvMaketContent: TextView, gameMarket: String, tvLable: TextView, appTypeList: List<String>) {
        tvMaketContent.text = gameMarket
        tvMaketContent.post{
            val width = ww
            val remainingWidth = width - (tvMaketContent.paint.measureText(gameMarket)
                    + tvMaketContent.paddingStart + tvMaketContent.paddingEnd) - tvLable.paddingStart - tvLable.paddingEnd
            // Zero or negative room, or no types, clears the tag text so a recycled row shows
            // nothing stale.
            if (remainingWidth <= 0 || appTypeList.isEmpty()) {
                tvLable.text = ""
            } else {
                val supportedTypes: MutableList<String> = mutableListOf()
                val paint = tvLable.paint
                val spaceWidth = paint.measureText(" ")
                var usedWidth = 0f
                // The first tag costs only its own width, and each later tag also costs one space.
                // For example, with 100px of room, tag widths 40, 30 and 50 and a 5px space: 40
                // fits (40), 35 fits (75), and 55 would reach 130, so two tags show.
                for (type in appTypeList) {
                    val typeWidth = paint.measureText(type)
                    val currentNeedWidth = if (supportedTypes.isEmpty()) {
                        typeWidth
                    } else {
                        typeWidth + spaceWidth
                    }
                    if (usedWidth + currentNeedWidth > remainingWidth) {
                        break
                    }
                    supportedTypes.add(type)
                    usedWidth += currentNeedWidth
                }
                tvLable.text = supportedTypes.joinToString(separator = " ").trim()
                Log.d(TAG, "最终的文本为:"+tvLable.text)
            }
        }
    }
}
