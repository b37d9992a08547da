/*
 * Shows a horizontally swiped pager of games inside a node-based list, three games per page. When
 * a holder is created, onViewHolderCreated sets up its pager with a fresh BannerLoader. convert
 * then submits one list entry per page and passes the full game list, the page count and the style
 * to that loader. For each page, BannerLoader.display turns the page position into three game
 * indexes and fills three slots. Each slot gets an icon, a download button, a title, labels and
 * counters, and style 3 or 4 switches extra rows on or off. The last page uses a fixed end margin,
 * and the other pages get back the margins saved when the page was inflated.
 */
package com.ld.base.client.home.recom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.base.R
import com.ld.base.client.home.recom.model.RecommSubscribeGamePkgInfo
import com.ld.base.network.entry.GameInfoBean
import com.ld.base.utils.DensityUtils
import com.ld.base.utils.ImageLoader
import com.ld.base.utils.LabelUtils
import com.ld.base.utils.StringUtils
import com.ld.base.view.activity.GameDetailActivity
import com.ld.base.widget.ScrollOffsetTransformer
import com.ld.base.widget.banner.BaseLoader
import com.ld.base.widget.banner.CusBaseViewHolder
import com.ld.base.widget.banner.MVPager2
import com.ld.base.widget.button.BlueDownloadButton
import kotlin.math.ceil

class RecommSubscribeProvider : BaseNodeProvider(){
    /**
     * Layout for the whole row; it must contain the MVPager2 with id banner_view that both
     * onViewHolderCreated and convert look up.
     */
    override val layoutId: Int
        get() {
            return R.layout.look_forward_new_game
        }


    /**
     * Runs once per created holder, before convert binds any data. The BannerLoader installed here
     * is the object convert later gets back through getLoader() and casts, so the pager must
     * always be given a BannerLoader here. Auto play and looping are off, so the pages behave as a
     * plain manual swipe list with one neighbouring page kept offscreen.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val mvPager2 = viewHolder.getView<MVPager2>(R.id.banner_view)
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(ScrollOffsetTransformer())
        mvPager2
            .setIndicatorShow(false)
            .setOffscreenPageLimit(1)
            .setLoader(BannerLoader())
            .setPageTransformer(compositePageTransformer)
            .setPagePadding(0, 0, 0, 0)
            .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            .setUserInputEnabled(true)
            .setAutoPlay(false)
            .setLoop(false)
            .setPageInterval(3000)
            .setAnimDuration(500)
            .start()
    }

    /**
     * Binds one node by handing the pager a page count and giving its loader the data that display
     * reads by position. The unchecked cast throws ClassCastException if this provider ever gets a
     * node of another type.
     */
    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        val bean: RecommSubscribeGamePkgInfo = item as RecommSubscribeGamePkgInfo
        val mDataList = bean.game
        // Must equal BannerLoader.itemSize, because the page count here and the index math in
        // display both assume the same group size.
        val itemSize: Int = 3
        // one pager page per group of three games
        val page: Int = ceil(mDataList.size * 1.0 / itemSize).toInt()
        val viewPager = holder.getView<MVPager2>(R.id.banner_view)
        // The submitted list only sets how many pages exist; display ignores the page content and
        // reads mBeanList by position. For 7 games, page = ceil(7 / 3.0) = 3, so games 0..2 are
        // submitted as three placeholder pages. Because ceil(n / 3) never exceeds n for n >= 1,
        // subList stays in range, and an empty game list gives page 0 and no pages.
        viewPager.submitList(
            mDataList.subList(
                0,
                page
            )
        )
        (viewPager.getLoader() as BannerLoader).apply {
            this.mBeanList = mDataList
            this.page = page
            this.style = bean.style
        }
    }



    /**
     * The adapter sends nodes whose type matches this value to this provider, so it must differ
     * from the type of every other provider in the same adapter.
     */
    override val itemViewType: Int
        get() {
            return 7
        }

    /**
     * Builds and fills the pages of one pager. Its fields are mutable state that convert writes
     * for the row currently bound to the holder.
     */
    inner class BannerLoader : BaseLoader() {
        val itemSize: Int = 3
        /**
         * Number of pages in the current row; display treats position page - 1 as the last page.
         */
        var page: Int = 0
        /**
         * Full game list for the row, not split into pages. When it is null, every slot check
         * fails because size falls back to -1.
         */
        var mBeanList: List<GameInfoBean>? = null
        /**
         * Same effect as assigning mBeanList directly; convert assigns the field and does not call
         * this.
         */
        fun setList(list: List<GameInfoBean>){
            mBeanList=list
        }
        /**
         * Only the values 3 and 4 change which rows a slot shows. The default 2, or any other
         * value, skips both style branches.
         */
        var style: Int = 2
        /**
         * Holds the layout's own end margins for the three slot containers. These are the values
         * that a non-last page restores. One array is shared by the loader, so each createView
         * call overwrites it with the margins of the page just inflated.
         */
        private val defaultMarginEnd = IntArray(3)
        /**
         * Inflates one page holding three slots and saves each container's end margin before any
         * binding has changed it.
         */
        override fun createView(parent: ViewGroup, viewType: Int): View {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.three_items_layout, parent, false)
            defaultMarginEnd[0] = marginEndOf(view.findViewById(R.id.container_ll1))
            defaultMarginEnd[1] = marginEndOf(view.findViewById(R.id.container_ll2))
            defaultMarginEnd[2] = marginEndOf(view.findViewById(R.id.container_ll3))
            return view
        }

        /**
         * Gives 0 when the container's layout params carry no margins.
         */
        private fun marginEndOf(view: View): Int =
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0


        /**
         * Page position p covers game indexes 3p, 3p+1 and 3p+2. For 7 games and 3 pages, position
         * 2 is the last page and gets indexes 6, 7 and 8. Only index 6 exists, so slots two and
         * three are hidden. The last page passes 20 as a real dp margin, while 40 acts as a marker
         * meaning "restore the saved default".
         */
        override fun display(holder: CusBaseViewHolder, content: Any, position: Int) {
            super.display(holder, content, position)
            if (position == page - 1) {
                initItemOne(holder, position * itemSize, 20)
                initItemTwo(holder, position * itemSize + 1, 20)
                initItemThree(holder, position * itemSize + 2, 20)
            } else {
                initItemOne(holder, position * itemSize, 40)
                initItemTwo(holder, position * itemSize + 1, 40)
                initItemThree(holder, position * itemSize + 2, 40)
            }
        }

        /**
         * Fills the first slot. Here i = 3p is always below the list size for any p < page,
         * because (page - 1) * 3 < size. That is why this slot, unlike the other two, needs no
         * hidden state.
         */
        private fun initItemOne(holder: CusBaseViewHolder, i: Int, marginRight: Int) {
            if (i < mBeanList?.size ?: -1) {
                // Any value other than 40 is turned from dp into pixels and set as the end margin.
                // When the params are not MarginLayoutParams, a MarginLayoutParams copy replaces
                // them so the margin can be set.
                if (marginRight != 40) {
                    val layoutParams = holder.getView<View>(R.id.container_ll1).layoutParams
                    val marginParams = layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(layoutParams)
                    marginParams.marginEnd =
                        DensityUtils.dpToPx(context, marginRight)
                    holder.getView<View>(R.id.container_ll1).layoutParams = marginParams
                } else {
                    // Pages are recycled, so a page that was last earlier may come back here with
                    // the 20dp margin. It is reset to the saved default only when the two differ,
                    // which avoids reassigning layoutParams and asking for a new layout when
                    // nothing changed.
                    val marginParams = holder.getView<View>(R.id.container_ll1).layoutParams as? ViewGroup.MarginLayoutParams
                    if (marginParams != null && marginParams.marginEnd != defaultMarginEnd[0]) {
                        marginParams.marginEnd = defaultMarginEnd[0]
                        holder.getView<View>(R.id.container_ll1).layoutParams = marginParams
                    }
                }
                // The bounds check above already showed that the list is non-null, so this cast
                // does not fail on null.
                val bean = mBeanList?.get(i) as GameInfoBean
                ImageLoader.load(bean.game_slt_url, holder.getView<ImageView>(R.id.icon_img1))
                val blueDownloadButton =
                    holder.getView<BlueDownloadButton>(R.id.download_button1)
                // Casting context to LifecycleOwner throws ClassCastException if the loader's
                // context is not a LifecycleOwner. The button gets the game's id, size, status,
                // version, types, URL, name, icon and package.
                blueDownloadButton.setDownloadData(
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
                    ""
                )
                holder.setText(R.id.title_text_id1, bean.gamename)
                // The reservation text is set only when it is non-empty. Nothing here clears
                // top_type1 or hides view1, so a recycled page keeps what it showed before when
                // the new game has no reservation time.
                if (bean.reser_time != null && bean.reser_time.length > 0) {
                    holder.setText(R.id.top_type1, bean.reser_time) //预约开服
                    if (style == 4) {
                        holder.getView<View>(R.id.view1).visibility = View.VISIBLE
                    }
                }
                // Style 4 shows the formatted game size and hides number_tv1. Style 3 hides
                // content_ll1 and number_tv1 and shows the git_ll1 row with gift, download, coupon
                // and size details.
                if (style == 4) {
                    holder.setText(
                        R.id.game_size1,
                        StringUtils.formatNumber(bean.game_size.toLong())
                    )
                    holder.getView<View>(R.id.number_tv1)
                        .visibility = View.GONE
                } else if (style == 3) {
                    holder.getView<View>(R.id.content_ll1)
                        .visibility = View.GONE
                    holder.getView<View>(R.id.number_tv1)
                        .visibility = View.GONE
                    holder.getView<View>(R.id.git_ll1)
                        .visibility = View.VISIBLE
                    val gift_all1 = holder.getView<View>(R.id.gift_all1)
                    // The gift badge appears only for a non-empty package list and shows its count
                    // as text.
                    if (bean.packageInfos != null && bean.packageInfos.size > 0) {
                        gift_all1.visibility =
                            View.VISIBLE
                        holder.setText(
                            R.id.gift_num1,
                            "" + bean.packageInfos.size
                        )
                    } else {
                        gift_all1.visibility = View.GONE
                    }
                    holder.setText(
                        R.id.download_num1,
                        StringUtils.formatNumber(bean.game_download_num)
                    )
                    val coupon_ll1 =
                        holder.getView<LinearLayout>(R.id.coupon_ll1)
                    // The coupon row shows for any non-null list, so an empty list is shown with
                    // the count "0".
                    if (bean.couponConfigs != null) {
                        coupon_ll1.visibility =
                            View.VISIBLE
                        holder.setText(
                            R.id.coupon_num1,
                            bean.couponConfigs.size.toString()
                        )
                    } else {
                        coupon_ll1.visibility = View.GONE
                    }
                    // A size of 0 clears the text and hides the size row. Otherwise the size goes
                    // through formatNumber as a Long.
                    if (bean.game_size != 0) {
                        holder.setText(
                            R.id.gamesize1, StringUtils.formatNumber(
                                bean.game_size
                                    .toLong()
                            )
                        )
                        holder.getView<LinearLayout>(R.id.game_size_ll1)
                            .visibility = View.VISIBLE
                    } else {
                        holder.setText(R.id.gamesize1, "")
                        holder.getView<LinearLayout>(R.id.game_size_ll1)
                            .visibility = View.GONE
                    }
                }
                // Labels are joined with " · ". A null type list leaves the previous label text
                // unchanged.
                if (bean.app_type_list != null) {
                    holder.setText(R.id.label_layout1, LabelUtils.join(bean.app_type_list, " · "))
                }
                // Status 3 shows the reservation count and any other status shows the download
                // count. The text is set even in styles 3 and 4, where number_tv1 has already been
                // hidden above.
                if (bean.status == 3) {
                    holder.setText(R.id.number_tv1, StringUtils.formatNumber(bean.reser_num))
                } else {
                    holder.setText(
                        R.id.number_tv1,
                        StringUtils.formatNumber(bean.game_download_num)
                    )
                }
                // The listener is replaced on every bind and captures this bean, so a click opens
                // the detail screen for the game now shown. Its id is passed and null is given as
                // the second argument.
                holder.getView<View>(R.id.game_info_layout1).setOnClickListener {
                    GameDetailActivity.jumpDetailsActivity(context, null, bean.id)
                }
            }
        }

        /**
         * Same binding as the first slot, for index 3p+1. This slot can be past the end of the
         * list on the last page, so it is made visible on success and INVISIBLE otherwise.
         */
        private fun initItemTwo(holder: CusBaseViewHolder, i: Int, marginRight: Int) {
            if (i < mBeanList?.size?:-1) {
                if (marginRight != 40) {
                    val layoutParams = holder.getView<View>(R.id.container_ll2).layoutParams
                    val marginParams = layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(layoutParams)
                    marginParams.marginEnd =
                        DensityUtils.dpToPx(context, marginRight)
                    holder.getView<View>(R.id.container_ll2).layoutParams = marginParams
                } else {
                    val marginParams = holder.getView<View>(R.id.container_ll2).layoutParams as? ViewGroup.MarginLayoutParams
                    if (marginParams != null && marginParams.marginEnd != defaultMarginEnd[1]) {
                        marginParams.marginEnd = defaultMarginEnd[1]
                        holder.getView<View>(R.id.container_ll2).layoutParams = marginParams
                    }
                }
                // Needed because a recycled page may have hidden this slot when it was last shown
                // as a partial last page.
                holder.getView<View>(R.id.game_info_layout2).visibility = View.VISIBLE
                val bean = mBeanList?.get(i) as GameInfoBean
                ImageLoader.load(bean.game_slt_url, holder.getView<ImageView>(R.id.icon_img2))
                val blueDownloadButton =
                    holder.getView<BlueDownloadButton>(R.id.download_button2)
                blueDownloadButton.setDownloadData(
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
                    ""
                )
                holder.setText(R.id.title_text_id2, bean.gamename)
                if (bean.reser_time != null && bean.reser_time.length > 0) {
                    holder.setText(R.id.top_type2, bean.reser_time) //预约开服
                    if (style == 4) {
                        holder.getView<View>(R.id.view2).visibility = View.VISIBLE
                    }
                }
                if (style == 4) {
                    holder.setText(
                        R.id.game_size2,
                        StringUtils.formatNumber(bean.game_size.toLong())
                    )
                    holder.getView<View>(R.id.number_tv2)
                        .visibility = View.GONE
                } else if (style == 3) {
                    holder.getView<View>(R.id.content_ll2)
                        .visibility = View.GONE
                    holder.getView<View>(R.id.number_tv2)
                        .visibility = View.GONE
                    holder.getView<View>(R.id.git_ll2)
                        .visibility = View.VISIBLE
                    val gift_all2 = holder.getView<View>(R.id.gift_all2)
                    if (bean.packageInfos != null && bean.packageInfos.size > 0) {
                        gift_all2.visibility =
                            View.VISIBLE
                        holder.setText(
                            R.id.gift_num2,
                            "" + bean.packageInfos.size
                        )
                    } else {
                        gift_all2.visibility = View.GONE
                    }
                    holder.setText(
                        R.id.download_num2,
                        StringUtils.formatNumber(bean.game_download_num)
                    )
                    val coupon_ll2 =
                        holder.getView<LinearLayout>(R.id.coupon_ll2)
                    if (bean.couponConfigs != null) {
                        coupon_ll2.visibility =
                            View.VISIBLE
                        holder.setText(
                            R.id.coupon_num2,
                            bean.couponConfigs.size.toString()
                        )
                    } else {
                        coupon_ll2.visibility = View.GONE
                    }
                    if (bean.game_size != 0) {
                        holder.setText(
                            R.id.gamesize2, StringUtils.formatNumber(
                                bean.game_size
                                    .toLong()
                            )
                        )
                        holder.getView<LinearLayout>(R.id.game_size_ll2)
                            .visibility = View.VISIBLE
                    } else {
                        holder.setText(R.id.gamesize2, "")
                        holder.getView<LinearLayout>(R.id.game_size_ll2)
                            .visibility = View.GONE
                    }
                }
                if (bean.app_type_list != null) {
                    holder.setText(R.id.label_layout2, LabelUtils.join(bean.app_type_list, " · "))
                }
                if (bean.status == 3) {
                    holder.setText(R.id.number_tv2, StringUtils.formatNumber(bean.reser_num))
                } else {
                    holder.setText(
                        R.id.number_tv2,
                        StringUtils.formatNumber(bean.game_download_num)
                    )
                }
                holder.getView<View>(R.id.game_info_layout2).setOnClickListener {
                    GameDetailActivity.jumpDetailsActivity(context, null, bean.id)
                }
            } else {
                // INVISIBLE keeps the slot's space, so a partial last page keeps the same
                // three-column layout as a full one.
                holder.getView<View>(R.id.game_info_layout2).visibility = View.INVISIBLE
            }
        }

        /**
         * Same binding as the second slot, for index 3p+2, the slot most often past the end. For 8
         * games the last page gets indexes 6, 7 and 8, and only this slot is hidden.
         */
        private fun initItemThree(holder: CusBaseViewHolder, i: Int, marginRight: Int) {
            if (i < mBeanList?.size?:-1) {
                if (marginRight != 40) {
                    val layoutParams = holder.getView<View>(R.id.container_ll3).layoutParams
                    val marginParams = layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(layoutParams)
                    marginParams.marginEnd =
                        DensityUtils.dpToPx(context, marginRight)
                    holder.getView<View>(R.id.container_ll3).layoutParams = marginParams
                } else {
                    val marginParams = holder.getView<View>(R.id.container_ll3).layoutParams as? ViewGroup.MarginLayoutParams
                    if (marginParams != null && marginParams.marginEnd != defaultMarginEnd[2]) {
                        marginParams.marginEnd = defaultMarginEnd[2]
                        holder.getView<View>(R.id.container_ll3).layoutParams = marginParams
                    }
                }
                // Restores visibility that an earlier partial last page may have set to INVISIBLE
                // on this recycled view.
                holder.getView<View>(R.id.game_info_layout3).visibility = View.VISIBLE
                val bean = mBeanList?.get(i) as GameInfoBean
                ImageLoader.load(bean.game_slt_url, holder.getView<ImageView>(R.id.icon_img3))
                val blueDownloadButton =
                    holder.getView<BlueDownloadButton>(R.id.download_button3)
                blueDownloadButton.setDownloadData(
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
                    ""
                )
                holder.setText(R.id.title_text_id3, bean.gamename)
                if (bean.reser_time != null && bean.reser_time.length > 0) {
                    holder.setText(R.id.top_type3, bean.reser_time) //预约开服
                    if (style == 4) {
                        holder.getView<View>(R.id.view3).visibility = View.VISIBLE
                    }
                }
                if (style == 4) {
                    holder.setText(
                        R.id.game_size3,
                        StringUtils.formatNumber(bean.game_size.toLong())
                    )
                    holder.getView<View>(R.id.number_tv3)
                        .visibility = View.GONE
                } else if (style == 3) {
                    holder.getView<View>(R.id.content_ll3)
                        .visibility = View.GONE
                    holder.getView<View>(R.id.number_tv3)
                        .visibility = View.GONE
                    holder.getView<View>(R.id.git_ll3)
                        .visibility = View.VISIBLE
                    val gift_all3 = holder.getView<View>(R.id.gift_all3)
                    if (bean.packageInfos != null && bean.packageInfos.size > 0) {
                        gift_all3.visibility =
                            View.VISIBLE
                        holder.setText(
                            R.id.gift_num3,
                            "" + bean.packageInfos.size
                        )
                    } else {
                        gift_all3.visibility = View.GONE
                    }
                    holder.setText(
                        R.id.download_num3,
                        StringUtils.formatNumber(bean.game_download_num)
                    )
                    val coupon_ll3 =
                        holder.getView<LinearLayout>(R.id.coupon_ll3)
                    if (bean.couponConfigs != null) {
                        coupon_ll3.visibility =
                            View.VISIBLE
                        holder.setText(
                            R.id.coupon_num3,
                            bean.couponConfigs.size.toString()
                        )
                    } else {
                        coupon_ll3.visibility = View.GONE
                    }
                    if (bean.game_size != 0) {
                        holder.setText(
                            R.id.gamesize3, StringUtils.formatNumber(
                                bean.game_size
                                    .toLong()
                            )
                        )
                        holder.getView<LinearLayout>(R.id.game_size_ll3)
                            .visibility = View.VISIBLE
                    } else {
                        holder.setText(R.id.gamesize3, "")
                        holder.getView<LinearLayout>(R.id.game_size_ll3)
                            .visibility = View.GONE
                    }
                }
                if (bean.app_type_list != null) {
                    holder.setText(R.id.label_layout3, LabelUtils.join(bean.app_type_list, " · "))
                }
                if (bean.status == 3) {
                    holder.setText(R.id.number_tv3, StringUtils.formatNumber(bean.reser_num))
                } else {
                    holder.setText(
                        R.id.number_tv3,
                        StringUtils.formatNumber(bean.game_download_num)
                    )
                }
                holder.getView<View>(R.id.game_info_layout3).setOnClickListener {
                    GameDetailActivity.jumpDetailsActivity(context, null, bean.id)
                }
            } else {
                // Hides the third slot while keeping its width, so the two filled slots stay in
                // their usual columns.
                holder.getView<View>(R.id.game_info_layout3).visibility = View.INVISIBLE
            }
        }

    }
}
