/*
 * Binds game search results into a list through BaseMultiItemQuickAdapter, choosing one of two
 * layouts by item view type. convert fills PC rows with label text, price and discount state, and
 * other rows with icon, title, marketing and game labels, subscription or download info and a
 * download button. For non-PC rows, showText fits the game labels into the width left after the
 * marketing label, measuring after a post and caching the joined text per package name in map.
 * mType, set from outside, decides what a tap on a non-PC row does.
 */
package com.ld.game.adapter.search

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.commonlib.utils.GlideUtils
import com.ld.commonlib.utils.LibApplicationUtils
import com.ld.commonlib.utils.ToastUtils
import com.ld.commonlib.utils.UIUtil
import com.ld.game.entry.SearchInfo3
import com.ld.game.utils.ApplicationUtils
import com.ld.game.utils.LabelProcessor
import com.ld.game.utils.MoneyUtils
import com.ld.game.utils.StringUtils
import com.ld.game.widget.BlueDownloadButton
import com.ld.game.widget.PcGameButton
import com.ld.gamemodel.R
import com.ld.phonestore.game.activity.GameDetailsActivity

import common.ext.gone
import common.ext.invisible
import common.ext.setFakeBold
import common.ext.visible

/**
 * lifecycleOwner is passed on to each row's BlueDownloadButton.
 */
class SearchAdapter(val lifecycleOwner: LifecycleOwner):
    BaseMultiItemQuickAdapter<SearchInfo3.GameSearchVO.Record, BaseViewHolder>(null) {

    companion object{
        const val PC_GAME = 2

        const val OTHER_GAME = 3
        const val NOTHING = 0
        const val GAME = 1//普通游戏

        /**
         * Shares the value 2 with PC_GAME; PC_GAME is compared with the holder's view type,
         * JY_GAME with mType.
         */
        const val JY_GAME = 2//交易游戏
    }

    /**
     * Maps a package name to the label text showText fitted for it; it is written only after a
     * successful measurement and never cleared in this class.
     */
    private val map = HashMap<String, String>()

    /**
     * NOTHING and GAME share the regular game layout; PC_GAME gets its own.
     */
    init {
        addItemType(NOTHING, R.layout.search_item_game)
        addItemType(GAME, R.layout.search_item_game)
        addItemType(PC_GAME, R.layout.item_pc_game_search_item)
    }

    /**
     * Read when a non-PC row is tapped, not when it is bound, so changing it also affects rows
     * already shown.
     */
    var mType = GAME

    override fun convert(holder: BaseViewHolder, item: SearchInfo3.GameSearchVO.Record) {
        when (holder.itemViewType) {
            PC_GAME -> {
                // The row's layout params are changed in place on every bind, giving PC rows 20dp
                // above and none below.
                val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = UIUtil.dip2px(context, 20)
                params.bottomMargin = UIUtil.dip2px(context, 0)

                GlideUtils.displayGifCompat(item.icon, holder.getView<ImageView>(R.id.imageGame), 12)
                holder.setText(R.id.tvGameName, item.gameName)
                val gameLabelTxt = holder.getView<TextView>(R.id.tvLabel)
                if (item.labels.isNotEmpty()) {
                    // The list must be mutable at runtime. Removing "PC" changes the item's own
                    // labels.
                    val labels = item.labels
                    labels.remove("PC")
                    //最多显示三个标签
                    val gameLabels = labels.subList(0, labels.size.coerceAtMost(3))
                    gameLabelTxt.text = gameLabels.joinToString(" · ")
                    gameLabelTxt.visibility = View.VISIBLE
                } else {
                    gameLabelTxt.visibility = View.GONE
                }
                val tvDisCount = holder.getView<TextView>(R.id.tvDisCount)
                val tvDisCount2 = holder.getView<TextView>(R.id.tvDisCount2)
                tvDisCount.setFakeBold()
                tvDisCount2.setFakeBold()

                val tvOrigin = holder.getView<TextView>(R.id.tvOrigin)
                val originalPrice = holder.getView<TextView>(R.id.tvOrigin2)
                originalPrice.setFakeBold()
                val paddingView = holder.getView<View>(R.id.clDiscount)
                // Raw item prices are compared; for example original 9900 and buying 4900 takes
                // this branch, shows the discount panel and hides the plain price view.
                if (item.originalPrice > item.buyingPrice) {//有折扣
                    tvDisCount.text = "-" + item.disCount + "%"
                    paddingView.visibility = View.VISIBLE
                    tvDisCount2.text = "￥" + MoneyUtils.convertFenToYuan(item.buyingPrice)
                    // The converted original price is parsed as Double and truncated to Int, so
                    // any fractional part is dropped, while the buying price keeps the converter's
                    // format.
                    tvOrigin.text = "￥" + MoneyUtils.convertFenToYuan(item.originalPrice).toDouble().toInt()
                    originalPrice.visibility = View.GONE

                    tvDisCount.visibility = View.VISIBLE
                } else {//当免费 或 没有折扣
                    paddingView.visibility = View.GONE

                    // A buying price of 0 hides the price, so free games show no amount.
                    originalPrice.visibility = if (item.buyingPrice == 0) View.GONE else View.VISIBLE
                    originalPrice.text = "￥" + MoneyUtils.convertFenToYuan(item.originalPrice).toDouble().toInt()
                    tvDisCount.visibility = View.GONE
                }
                val tvBtn = holder.getView<PcGameButton>(R.id.tvBtn)
                tvBtn.paint.style = Paint.Style.FILL_AND_STROKE //实心，空心
                tvBtn.paint.strokeWidth = 0.7f
                tvBtn.isEnabled = true
                // The last argument tells the button whether the original price is nonzero.
                tvBtn.setData(item.id, item.status, item.originalPrice != 0)

                holder.itemView.setOnClickListener {
                    ApplicationUtils.getGameModelInterface()
                        .jumpToPcGame(context, item.id )
                }
            }
            else -> {
                val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = UIUtil.dip2px(context, 16)
                params.bottomMargin = UIUtil.dip2px(context, 4)
                GlideUtils.displayGameImage(item.icon, holder.getView<ImageView>(R.id.imageGame))
                holder.setText(R.id.tvTitle, item.gameName)
                val gameLabelTxt = holder.getView<TextView>(R.id.normalLabelTv)
                val marketLabelTxt = holder.getView<TextView>(R.id.marketLabelTv)
                // Space for both label views: screen width minus 66, 60, 24 and 32 dp, that is 182
                // dp; on a 1080 px screen at density 3 this is about 1080 − 546 = 534 px.
                val allWidth =
                    context!!.resources.displayMetrics.widthPixels - UIUtil.dip2px(
                        LibApplicationUtils.sApplication,
                        66
                    ) - UIUtil.dip2px(LibApplicationUtils.sApplication, 60) - UIUtil.dip2px(
                        LibApplicationUtils.sApplication,
                        24
                    ) - UIUtil.dip2px(LibApplicationUtils.sApplication, 32)

                // The start padding separates the game labels from the marketing label only when
                // that label is present.
                if (item.marketingLabel.isNullOrEmpty()) {
                    gameLabelTxt.setPadding(0, 0, 0, 0)
                } else {
                    gameLabelTxt.setPadding(UIUtil.dip2px(LibApplicationUtils.sApplication, 4), 0, 0, 0)
                }
                // apply removes "PC" from item.labels itself before the call, so the visibility
                // check below and the download button see the list without it.
                showText(item.appPackageName, allWidth, marketLabelTxt, LabelProcessor.getDisplayLabel(item.marketingLabel), gameLabelTxt, item.labels.apply { remove("PC") })

                gameLabelTxt.visibility = if (item.labels.isNotEmpty()) View.VISIBLE else View.GONE
                val infoTv = holder.getView<TextView>(R.id.infoTv)
                val bespImg = holder.getView<ImageView>(R.id.bespImg)
                val bespTv = holder.getView<TextView>(R.id.bespTv)
                bespTv.gone()
                bespImg.gone()
                if (item.marketingLabel.isNullOrEmpty()) {
                    marketLabelTxt.gone()
                } else {
                    marketLabelTxt.visible()
                }
                if (item.status == 3) {
                    // subscribeNum is force-unwrapped, so status 3 items need a count; 10000 or
                    // more shows the icon, the formatted count and the orange color, smaller
                    // counts show the plain number in grey.
                    if (item.subscribeNum!! >= 10000) {
                        bespTv.visible()
                        bespImg.visible()
                        bespTv.text = StringUtils.getDataSize(item.subscribeNum!!) + "人预约"
                        bespTv.setTextColor(ContextCompat.getColor(context, R.color.C_FC804A))
                    } else {
                        bespImg.gone()
                        bespTv.visible()
                        bespTv.text = item.subscribeNum.toString() + "人预约"
                        bespTv.setTextColor(ContextCompat.getColor(context, R.color.C_80292A2E))
                    }
                    infoTv.text = item.releaseTime
                } else {
                    infoTv.text = (StringUtils.getDataSize(item.gameDownloadNum) + "下载 " + StringUtils.sizeConvert(item.gameSize))
                }
                val downloadButton = holder.getView<BlueDownloadButton>(R.id.btn_download)
                // The label argument is built like the PC row's text: "PC" is removed again, which
                // changes nothing after the call above, and at most three labels are joined with "
                // · ".
                downloadButton.setDownloadData(lifecycleOwner, item.id, item.gameSize, item.status,
                    item.versionCode,
                    item.labels.let { labels ->
                        labels.remove("PC")
                        //最多显示三个标签
                        val gameLabels = labels.subList(0, labels.size.coerceAtMost(3))
                        gameLabels.joinToString(" · ")
                    },
                    item.appDownloadUrl, item.gameName, item.icon, item.appPackageName,
                    "", 10001)

                // The listener reads mType at tap time, so one bound row can act differently after
                // mType changes.
                holder.itemView.setOnClickListener(View.OnClickListener {
                    // OTHER_GAME items have no detail page, so a toast is shown instead.
                    if (OTHER_GAME == mType) {
                        ToastUtils.showToastShortGravity(context, "暂无详情，请直接下载")
                        return@OnClickListener
                    }
                    // The JY flag is true only when mType equals 2.
                    GameDetailsActivity.jumpDetailsActivityIsJY(context, item.id, mType == JY_GAME)

                })
            }
        }
    }


    /**
     * @param packageName 缓存计算结果所用的包名
     *
     * @param firstTextView 营销标签（第一个字符串）
     *
     * @param twoTextView 游戏标签（第二个字符串）
     *
     * @param allWidth 第一个字符串+第二个字符串的宽度 最大等同于allWidth
     *
     * @param firstStr  营销标签（第一个字符串）
     *
     * @param twoListString 游戏标签（第二个字符串)
     */
    private fun showText(
        packageName: String,
        allWidth: Int,
        firstTextView: TextView,
        firstStr: String,
        twoTextView: TextView,
        twoListString: MutableList<String>
    ) {
        //填充第一段字符串
        firstTextView.text = firstStr

        // A cached result is reused without measuring, keyed only by package name, whatever the
        // marketing label is now.
        if (map.containsKey(packageName)) {
            twoTextView.text = map[packageName]
        } else {
            // The second view keeps its space but stays hidden until the posted measurement fills
            // it.
            twoTextView.invisible()
            firstTextView.post {
                // Width is measured from the text with the paint, plus the view's start and end
                // padding.
                val firstWidth = firstTextView.paint.measureText(firstStr) + firstTextView.paddingStart + firstTextView.paddingEnd

                //计算第二部分能填充的最大宽度
                val twoWidth = allWidth - firstWidth - twoTextView.paddingStart - twoTextView.paddingEnd
                var curTextLength = 0f
                // When the marketing label uses all the space or there are no labels, the text is
                // cleared, the view stays hidden and nothing is cached, so the next bind measures
                // again.
                if (twoWidth <= 0 || twoListString.isEmpty()) {
                    twoTextView.text = ""
                    return@post
                }
                val paint = twoTextView.paint
                // 计算一个空格的宽度
                val spaceWidth: Float = paint.measureText(" ")
                val strings: MutableList<String> = ArrayList()
                // Labels are added greedily in order and the loop stops at the first that does not
                // fit; with 200 px free, widths 80, 70, 60 and a 10 px space give 80, then 160,
                // then 230, so two labels are kept.
                for (label in twoListString) {
                    // 添加当前字符串的宽度
                    curTextLength += paint.measureText(label)
                    // 添加空格的宽度
                    if (strings.isNotEmpty()) {
                        curTextLength += spaceWidth
                    }
                    if (curTextLength <= twoWidth) {
                        strings.add(label)
                    } else {
                        break
                    }
                }
                val sb= StringBuilder()
                strings.forEach {
                    sb.append(it).append(" ")
                }
                if (strings.isNotEmpty()) {
                    // Drops the trailing space left by the loop above, so the labels are joined by
                    // single spaces.
                    sb.deleteCharAt(sb.length-1)
                }
                twoTextView.text=sb

                twoTextView.visible()
                // The fitted string is cached so later binds of the same package skip measuring.
                map[packageName] = sb.toString()
            }
        }
    }
}
