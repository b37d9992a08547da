/*
 * Renders one node of a node-based adapter as a sideways-scrolling grid of game cards. convert
 * casts the node to RecommSubscribeGamePkgInfo, copies its style and aboutId onto each game, and
 * hands the list to the inner RecyclerView. That inner list was set up once in
 * onViewHolderCreated. Its onBind picks the count, date and size texts from style and status,
 * fills the tag row through measureText, wires the download button and opens the details screen on
 * click.
 */
package com.ld.game.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.ld.commonlib.utils.GlideUtils
import com.ld.commonlib.utils.UIUtil
import com.ld.game.entry.GameInfoBean
import com.ld.game.recom.model.RecommSubscribeGamePkgInfo
import com.ld.game.utils.LabelProcessor
import com.ld.game.utils.LdChangeUtils
import com.ld.game.utils.StringUtils
import com.ld.game.widget.GridStartSnapHelper
import com.ld.gamemodel.R
import com.ld.gamemodel.databinding.ItemRecommendGameBinding
import com.ld.phonestore.game.activity.GameDetailsActivity

class RecommSubscribeProvider : BaseNodeProvider() {

    /**
     * The node adapter sends nodes whose item type is 7 to this provider.
     */
    override val itemViewType: Int
        get() = 7

    override val layoutId: Int
        get() = R.layout.look_forward_new_game2

    /**
     * The snap helper and the inner grid adapter are attached here, once per holder, so recycling
     * a holder does not attach them again. convert only swaps the models.
     */
    override fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(holder, viewType)
        val rvGame = holder.getView<RecyclerView>(R.id.rv)
        GridStartSnapHelper().attachToRecyclerView(rvGame)
        // With ITEM_SIZE = 3 and horizontal orientation, the spans are rows, so cards are laid out
        // three rows high and scroll sideways.
        rvGame.grid(ITEM_SIZE, RecyclerView.HORIZONTAL).setup {
            addType<GameInfoBean>(R.layout.item_recommend_game)
            onBind {
                val binding = getBinding<ItemRecommendGameBinding>()
                val bean = getModel<GameInfoBean>()
                GlideUtils.displayIcon(bean.game_slt_url, binding.imageGame, 12)
                binding.tvTitle.text = bean.gamename
                // style comes from the package node in convert, so every card in one block takes
                // the same branch here.
                when (bean.style) {
                    //预约
                    EXPECT_NEW_GAME_STYLE -> {
                        // The hot icon shows only when initHotText reports a reservation count of
                        // at least 10000.
                        binding.imageHot.visibility = if (initHotText(binding.tvDownloadNum, bean.reser_num)) View.VISIBLE else View.GONE
                        binding.tvSize.text = bean.reser_time
                    }
                    //下载
                    HOT_GAME_STYLE -> {
                        binding.tvDownloadNum.text = StringUtils.getDataSize(bean.game_download_num) + "下载"
                        binding.tvSize.text = StringUtils.sizeConvert(bean.game_size)
                    }
                    //首测
                    FIRST_TEST_STYLE -> {
                        // Only status 3 gets the reservation layout here. Status 9 puts reser_time
                        // in the count slot, and any other status shows the download count.
                        when (bean.status) {
                            3 -> { //预约
                                binding.imageHot.visibility = if (initHotText(binding.tvDownloadNum, bean.reser_num)) View.VISIBLE else View.GONE
                                binding.tvSize.text = bean.reser_time
                            }
                            9 -> {
                                binding.tvDownloadNum.text = bean.reser_time
                                binding.tvSize.text = StringUtils.sizeConvert(bean.game_size)
                            }
                            else -> {
                                binding.tvDownloadNum.text = StringUtils.getDataSize(bean.game_download_num) + "下载"
                                binding.tvSize.text = StringUtils.sizeConvert(bean.game_size)
                            }
                        }
                    }
                    else -> {
                        binding.tvDownloadNum.text = bean.reser_time
                        binding.tvSize.text = StringUtils.sizeConvert(bean.game_size)
                    }
                }
                // For any style except first-test, status 3 overrides whatever the style branch
                // wrote. A reserved game in the hot style therefore still shows its reservation
                // count and reser_time.
                if (bean.status == 3 && bean.style != FIRST_TEST_STYLE) {
                    binding.imageHot.visibility = if (initHotText(binding.tvDownloadNum, bean.reser_num)) View.VISIBLE else View.GONE
                    binding.tvSize.text = bean.reser_time
                }
                // Hides the count slot when a branch left it empty, for example when reser_time is
                // empty in the status 9 branch.
                binding.tvDownloadNum.visibility = if (binding.tvDownloadNum.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                val labels = LabelProcessor.getDisplayLabel(bean.gameExtInfo?.descTab)
                val labelsCategories = LdChangeUtils.getLabelData(bean.app_type_list, " ")
                // The label row gets 180dp. measureText returns true only when both label strings
                // are null or empty, and in that case the whole table is hidden.
                val labelsEmpty = measureText(binding.tvContent, binding.tvLabel, labels, labelsCategories, UIUtil.dip2pxForFloat(context, 180))
                binding.table.visibility = if (labelsEmpty) View.GONE else View.VISIBLE
                // The hosting context must be a LifecycleOwner, or this cast throws.
                binding.btnDownload.setDownloadData(
                        context as LifecycleOwner,
                        bean.id,
                        bean.game_size,
                        bean.status,
                        bean.version_code,
                        bean.app_type_list,
                        bean.app_download_url,
                        bean.gamename,
                        bean.game_slt_url,
                        bean.app_package_name,
                        "",
                        bean.aboutId
                )
                val itemLayoutParams: ViewGroup.MarginLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // With spanCount 3 the bound is (3 - 1) * 3 = 6, so positions 6 and above get a
                // 36dp end margin. The else branch resets the margin to 0 because card views are
                // recycled.
                if (layoutPosition >= ((rvGame.layoutManager as HoverGridLayoutManager).spanCount - 1) * ITEM_SIZE) {
                    itemLayoutParams.marginEnd = UIUtil.dip2px(context, 36)
                } else {
                    itemLayoutParams.marginEnd = UIUtil.dip2px(context, 0)
                }
                binding.root.setOnClickListener {
                    GameDetailsActivity.jumpDetailsActivity(context, bean.id, bean.aboutId)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        // A node of any other type routed here makes this cast throw.
        item as RecommSubscribeGamePkgInfo
        holder.getView<RecyclerView>(R.id.rv).apply {
            // style and aboutId are written onto each game before models is assigned, so onBind
            // can read them from the game alone. A null game list skips this loop.
            item.game?.onEach {
                it.style = item.style
                it.aboutId = item.aboutId
            }
            models = item.game
        }
    }

    companion object {
        const val EXPECT_NEW_GAME_STYLE = 2
        const val HOT_GAME_STYLE = 3
        const val FIRST_TEST_STYLE = 4

        const val ITEM_SIZE = 3

        /**
         * Writes the formatted count plus the reservation suffix and picks the color. For example,
         * 10000 gives orange text and true, while 9999 gives grey text and false.
         */
        fun initHotText(tv: TextView, num: Int): Boolean {
            tv.text = StringUtils.getDataSize(num) + "人预约"
            return if (num >= 10000) {
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.C_FC804A))
                true
            } else {
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.C_80292A2E))
                false
            }
        }

        // Shows str1 in tv1 and as many space-separated words of str2 in tv2 as fit into the
        // width left over; returns true when both strings are empty.
        fun measureText(tv1: TextView, tv2: TextView, str1: String?, str2: String?, width: Float): Boolean {
            var result = false
            // This is the width left for the category words after the first string is drawn.
            val widthFirst = width - tv1.paint.measureText(str1)
            val secondText = StringBuilder()
            // If the first string already uses the full width, result stays false and tv2 is
            // hidden.
            if (widthFirst > 0) {
                if (str2.isNullOrEmpty()) {
                    result = true
                } else {
                    val secondList = str2.split(" ")
                    if (secondList.isEmpty()) {
                        result = false
                    } else {
                        result = true
                        var length = 0f
                        for (label in secondList) {
                            // Widths add up word by word, each measured with its trailing space,
                            // and the loop stops at the first word that does not fit; later,
                            // shorter words are not tried. Example: with 100px left and words of
                            // 40, 50 and 20px, the totals are 40 and 90, which are appended, then
                            // 110, which breaks.
                            length += tv2.paint.measureText("$label ")
                            if (length < widthFirst) {
                                secondText.append("$label ")
                            } else {
                                break
                            }
                        }
                    }
                }
            }
            if (str1.isNullOrEmpty()) {
                tv1.visibility = View.GONE
            } else {
                tv1.text = str1
                tv1.visibility = View.VISIBLE
            }
            if (result) {
                // tv2 can be shown with empty text when even the first word is too wide.
                tv2.text = "$secondText"
                tv2.visibility = View.VISIBLE
            } else {
                tv2.visibility = View.GONE
            }
            // The return value depends only on whether both inputs are empty, not on how many
            // words fit.
            if (str1.isNullOrEmpty() && str2.isNullOrEmpty()) {
                return true
            }
            return false
        }
    }
}
