/*
 * Lays out a flat list of games three to a row, so one list item is one row of three cells.
 * getItemCount divides the list size by ITEM_SIZE and rounds up. onBindViewHolder maps each cell
 * to list index position * 3 + cell and fills or hides it. setBeans replaces the list, style and
 * fid together, and every bind reads them, so they must be set before rows bind. A filled cell
 * gets an image, a name, stat labels chosen by which of packageInfos and couponConfigs are
 * non-empty, a category line, a download button and a click into the details screen.
 */
package com.ld.game.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ld.commonlib.utils.GlideUtils
import com.ld.game.entry.GameInfoBean
import com.ld.game.utils.LdChangeUtils
import com.ld.game.utils.StringUtils
import com.ld.game.view.CusBaseViewHolder
import com.ld.game.widget.BlueDownloadButton
import com.ld.gamemodel.R
import com.ld.phonestore.game.activity.GameDetailsActivity

class LegendCardAdapter : RecyclerView.Adapter<CusBaseViewHolder>() {
    /**
     * Flat list read three entries per row; null is treated like an empty list, giving zero rows.
     */
    private var mBeans: List<GameInfoBean>? = null
    /**
     * Starts at -1 so no cell matches LEGEND_GAME_STYLE until setBeans supplies a style.
     */
    private var mStyle: Int = -1
    /**
     * Passed to every download button and every details jump from this adapter.
     */
    private var mFid: Int = 0
    companion object {
        /**
         * Cells per row; used for both the index mapping in onBindViewHolder and the row count in
         * getItemCount.
         */
        const val ITEM_SIZE = 3
        /**
         * Only this style fills the package, coupon, download-count and size labels; any other
         * style leaves them as the layout or an earlier bind left them.
         */
        const val LEGEND_GAME_STYLE = 5
    }
    /**
     * Only stores the values; rows already on screen show them only when they are bound again.
     */
    fun setBeans(beans: List<GameInfoBean>?, style: Int, fid: Int) {
        mStyle = style
        mBeans = beans
        mFid = fid
    }


    /**
     * Every row inflates the same three-cell layout, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CusBaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.three_items_layout3, parent, false)
        return CusBaseViewHolder(view)
    }

    /**
     * Looks up the row's three cells and their download buttons by id, then fills each cell from
     * its own list entry or hides it when the entry does not exist.
     */
    override fun onBindViewHolder(holder: CusBaseViewHolder, position: Int) {
        val cL1 = holder.itemView.findViewById<ConstraintLayout>(R.id.cl1)
        val cL2 = holder.itemView.findViewById<ConstraintLayout>(R.id.cl2)
        val cL3 = holder.itemView.findViewById<ConstraintLayout>(R.id.cl3)
        val downloadButton1 = holder.itemView.findViewById<BlueDownloadButton>(R.id.download_button1)
        val downloadButton2 = holder.itemView.findViewById<BlueDownloadButton>(R.id.download_button2)
        val downloadButton3 = holder.itemView.findViewById<BlueDownloadButton>(R.id.download_button3)
        val numberTv1 = holder.itemView.findViewById<TextView>(R.id.number_tv1)
        val numberTv2 = holder.itemView.findViewById<TextView>(R.id.number_tv2)
        val numberTv3 = holder.itemView.findViewById<TextView>(R.id.number_tv3)
        val downloadSmall = R.drawable.download_small
        val couponIcon = R.drawable.coupon
        val gitIcon = R.drawable.git_icon
        // Cell order here fixes the offset within the row: cl1 is offset 0, cl3 is offset 2,
        // matching downloadButtons by index.
        val cLs = arrayOf(cL1, cL2, cL3)
        val downloadButtons = arrayOf(downloadButton1, downloadButton2, downloadButton3)

        cLs.forEachIndexed { index, constraintLayout ->
            val context = holder.itemView.context

            // With ITEM_SIZE 3, row 2 cell 1 reads list index 1 + 2 * 3 = 7.
            val realIndex = index + (position * ITEM_SIZE)
            // The check is false when mBeans is null or realIndex is past its end, so a short last
            // row gets null here and takes the hiding branch below.
            val bean = if (mBeans?.size?.let { realIndex < it } == true) mBeans?.get(realIndex) else null
            bean?.let {
                constraintLayout.visibility = View.VISIBLE
                downloadButtons[index].visibility = View.VISIBLE
                // Children are read by position, not by id, so the layout's child order must stay:
                // 0 image, 1 name, 3 first label, 4 first separator, 5 second label, 6 second
                // separator, 7 third label, 8 category. A child that is not the cast type throws
                // here.
                val icon = constraintLayout.getChildAt(0) as ImageView?
                GlideUtils.displayGameImage(bean.game_slt_url, icon)
                val name = constraintLayout.getChildAt(1) as TextView?
                name?.text = bean.gamename
                with(constraintLayout) {

                    val packageTv = getChildAt(3) as TextView?
                    val couponTv = getChildAt(5) as TextView?
                    val downloadCountTv = getChildAt(7) as TextView?
                    val classifyTv = getChildAt(8) as TextView?

                    val separator1 = getChildAt(4)
                    val separator2 = getChildAt(6)


                    // The three stat labels are filled in one of three ways, chosen by which of
                    // packageInfos and couponConfigs are non-empty.
                    if (mStyle == LEGEND_GAME_STYLE) {
                        // With both present, the labels show the package count, the coupon count
                        // and the download count, in that order.
                        if (!bean.packageInfos.isNullOrEmpty() && !bean.couponConfigs.isNullOrEmpty()) {

                            packageTv?.let { packageLabel ->
                                val drawable = packageLabel.resources.getDrawable(gitIcon)
                                // setCompoundDrawables draws nothing unless the drawable has
                                // bounds, so each icon is sized to its own minimum size first.
                                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                packageLabel.setCompoundDrawables(drawable, null, null, null)
                                packageLabel.setTextColor(context.resources.getColor(R.color.B2FF4D00))
                                // Shows the count of entries, e.g. three packageInfos show "3".
                                packageLabel.setText(bean.packageInfos.size.toString())

                            }

                            separator1?.visibility = View.VISIBLE

                            couponTv?.let { couponLabel ->
                                couponLabel.visibility = View.VISIBLE
                                val drawable = couponLabel.resources.getDrawable(couponIcon)
                                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                couponLabel.setCompoundDrawables(drawable, null, null, null)
                                couponLabel.setTextColor(context.resources.getColor(R.color.B2FF4D00))
                                couponLabel.setText(bean.couponConfigs.size.toString())

                            }

                            separator2?.visibility = View.VISIBLE

                            downloadCountTv?.let {
                                it.visibility = View.VISIBLE
                                val drawable = it.resources.getDrawable(downloadSmall)
                                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                it.setCompoundDrawables(drawable, null, null, null)
                                it.setTextColor(context.resources.getColor(R.color.CC666666))
                                it.setText(StringUtils.getDataSize(bean.game_download_num))
                            }

                        } else if (!bean.packageInfos.isNullOrEmpty() || !bean.couponConfigs.isNullOrEmpty()) {

                            // With only one present, the first label takes its icon and count. The
                            // second shows the download count and the third shows the game size,
                            // with no icon set on the third.
                            packageTv?.let { packageLabel ->
                                val drawable = packageLabel.resources.getDrawable(if (bean.packageInfos.isNullOrEmpty()) couponIcon else gitIcon)
                                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                packageLabel.setCompoundDrawables(drawable, null, null, null)
                                packageLabel.setTextColor(context.resources.getColor(R.color.B2FF4D00))
                                // The same isNullOrEmpty test picks the count that matches the
                                // icon chosen just above.
                                packageLabel.setText(if (bean.packageInfos.isNullOrEmpty()) bean.couponConfigs.size.toString() else bean.packageInfos.size.toString())

                            }

                            separator1?.visibility = View.VISIBLE

                            couponTv?.let { couponLabel ->
                                couponLabel.visibility = View.VISIBLE
                                val drawable = couponLabel.resources.getDrawable(downloadSmall)
                                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                couponLabel.setCompoundDrawables(drawable, null, null, null)
                                couponLabel.setTextColor(context.resources.getColor(R.color.CC666666))
                                couponLabel.setText(StringUtils.getDataSize(bean.game_download_num))

                            }

                            separator2?.visibility = View.VISIBLE

                            // Made visible again because the branch with neither list hides this
                            // view, and holders are reused across rows.
                            downloadCountTv?.let {
                                it.visibility = View.VISIBLE
                                it.setTextColor(context.resources.getColor(R.color.CC666666))
                                // Size text comes from sizeConvert, while the download count uses
                                // getDataSize.
                                it.setText(StringUtils.sizeConvert(bean.game_size))
                            }
                        } else {

                            // With neither, the first view shows the download count and the second
                            // shows the game size. The third view and its separator are hidden.
                            packageTv?.let {
                                val drawable = it.resources.getDrawable(downloadSmall)
                                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                it.setCompoundDrawables(drawable, null, null, null)
                                it.setTextColor(context.resources.getColor(R.color.CC666666))
                                it.setText(StringUtils.getDataSize(bean.game_download_num))
                            }

                            separator1?.visibility = View.VISIBLE

                            couponTv?.let { couponLabel ->
                                couponLabel.visibility = View.VISIBLE
                                couponLabel.setTextColor(context.resources.getColor(R.color.CC666666))
                                couponLabel.setText(StringUtils.sizeConvert(bean.game_size))
                            }

                            // Only this branch hides the third label and its separator, leaving
                            // two stats.
                            separator2?.visibility = View.GONE
                            downloadCountTv?.visibility = View.GONE
                        }
                    }

                    // Runs for every style. With a null list the category text is left as it was.
                    bean.app_type_list?.let {
                        // Joins the category labels with " · " between them.
                        classifyTv?.text = LdChangeUtils.getLabelData(bean.app_type_list, " · ")
                    }

                }

                //处理下载按钮
                val downloadButton = when (index) {
                    0 -> downloadButton1
                    1 -> downloadButton2
                    else -> downloadButton3
                }
                // Cell offset picks the matching button, the same one downloadButtons[index] made
                // visible above. The cast requires the holder's context to be a LifecycleOwner and
                // throws otherwise.
                downloadButton.setDownloadData(
                    holder.itemView.context as LifecycleOwner,
                    bean.id,
                    bean.game_size,
                    bean.status,
                    bean.version_code,
                    bean.app_type_list,
                    bean.app_download_url,
                    bean.gamename,
                    bean.game_slt_url,
                    bean.app_package_name, "",
                    mFid
                )

                // A new listener is set on each bind, so a reused cell opens the game now bound to
                // it rather than the one it showed before.
                constraintLayout.setOnClickListener {
                    GameDetailsActivity.jumpDetailsActivity(context, bean.id, mFid)
                }

            } ?: kotlin.run {
                //隐藏布局
                constraintLayout.visibility = View.GONE
                // The button sits outside the cell, so it is hidden on its own along with the
                // cell.
                downloadButtons[index].visibility = View.GONE
            }

        }
    }

    override fun getItemCount(): Int {
        // Rounds the row count up so a partial last row is kept. For example, 7 games give 7 / 3 =
        // 2.33, which rounds up to 3 rows, and 0 games or a null list give 0 rows.
        return Math.ceil(((mBeans?.size ?: 0) / ITEM_SIZE.toFloat()).toDouble()).toFloat().toInt()
    }
}
