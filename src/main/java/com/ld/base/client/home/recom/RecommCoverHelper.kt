/*
 * Recolors the home page header (tab strip, selected tab title, download, scan and search icons,
 * search hint text and search box background) by blending between a white set and a dark-gray/blue
 * set as a scroll fraction changes. Past the halfway point it also switches the status bar mode of
 * the activity at the end of LdGameManager's activity list. init must bind the views before any
 * other call. Each blend made through onPercent records its colors and direction, which
 * onRestoreCoverHandle and onRestoreCurrentStatusBarMode later reapply.
 */
package com.ld.base.client.home.recom

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.jaeger.library.StatusBarUtil
import com.ld.base.LdGameManager

/**
 * intro: 首页滚动封面处理工具类
 */
class RecommCoverHelper {
    //黑封面状态标记
    private var isCoverEnter = false

    /**
     * Fixed end colors for the blends; alpha 204 of 255 makes whiteColor80 80% opaque, and alpha
     * 19 leaves whiteColor10 mostly transparent.
     */
    private val blue6ADBFF        = Color.argb(255,106, 219, 255)
    private val gray333333        = Color.argb(255,51, 51, 51)
    private val gray999999        = Color.argb(255,153, 153, 153)
    private val grayF7F7F7        = Color.argb(255,247, 247, 247)
    private val whiteColor        = Color.argb(255,255, 255, 255)
    private val whiteColor80      = Color.argb(204,255, 255, 255)
    private val whiteColor10      = Color.argb(19, 255, 255, 255)

    //恢复颜色-选中文字及图标
    private var mixColorText1: Int = whiteColor
    //恢复颜色-未选中文字及搜索
    private var mixColorText2: Int = whiteColor80
    //恢复颜色-indicator
    private var mixColorText3: Int = whiteColor
    //恢复颜色-bg
    private var mixColorText4: Int = whiteColor10

    private lateinit var mSelectedTabTitleView: TextView
    private lateinit var mIvAllDownload: ImageView
    private lateinit var mScan: ImageView
    private lateinit var mIcSearch: ImageView
    private lateinit var mBgSearch: View
    private lateinit var mTopSearchTv: TextView
    private lateinit var mTabLayout: TabLayout

    /**
     * Every other method reads these lateinit views, so calling one before init throws
     * UninitializedPropertyAccessException.
     */
    fun init(tabLayout: TabLayout, selectedTabTitleView: TextView, vAllDownload: ImageView, scan: ImageView, icSearch: ImageView, bgSearch: View, top_search_tv: TextView) {
        this.mTabLayout = tabLayout
        this.mSelectedTabTitleView = selectedTabTitleView
        this.mIvAllDownload = vAllDownload
        this.mScan = scan
        this.mIcSearch = icSearch
        this.mBgSearch = bgSearch
        this.mTopSearchTv = top_search_tv
    }

    /**
     * isUp blends from the white set toward dark text; otherwise it blends back toward white. Both
     * pass isSwitch = false, so the result is recorded for later restores.
     */
    fun onPercent(isUp: Boolean, percent: Float) {
        if (isUp) {
            onBlackCoverHandleSmooth(percent, false)
        } else {
            onWhiteCoverHandleSmooth(percent, false)
        }
    }

    /**
     * 平滑渐变 浅色->深色封面
     */
    fun onBlackCoverHandleSmooth(percent: Float, isSwitch: Boolean) {
        // blendARGB interpolates each ARGB channel linearly, so percent 0 gives pure white and 1
        // gives 333333; at 0.5 the red channel is 255*0.5 + 51*0.5 = 153.
        val mixText01 = ColorUtils.blendARGB(whiteColor, gray333333, percent)
        val mixText02 = ColorUtils.blendARGB(whiteColor80, gray999999, percent)
        val mixText03 = ColorUtils.blendARGB(whiteColor, blue6ADBFF, percent)
        val mixText04 = ColorUtils.blendARGB(whiteColor10, grayF7F7F7, percent)

        mTabLayout.setSelectedTabIndicatorColor(mixText03)
        // The first argument is the unselected tab color and the second the selected one, matching
        // the title and icon tints set below.
        mTabLayout.setTabTextColors(mixText02, mixText01)
        //mSelectedTabTitleView 的颜色同步给 mTabLayout.getTabTextColors()
        mSelectedTabTitleView.setTextColor(mixText01)
        mIvAllDownload.drawable.setTint(mixText01)
        mScan.drawable.setTint(mixText01)
        mTopSearchTv.setTextColor(mixText02)
        mIcSearch.drawable.setTint(mixText02)
        mBgSearch.background.setTint(mixText04)
        mBgSearch.elevation = 0f
        // Below 0.5 the status bar is left as it was. The activity is taken at index size - 1, so
        // the list must not be empty.
        if (percent >= 0.5f) {
            val activity: Activity = LdGameManager.getInstance().getActivityList()[LdGameManager.getInstance().getActivityList().size - 1]
            StatusBarUtil.setLightMode(activity)
        }
        // With isSwitch true the views are recolored but nothing is recorded, so a later restore
        // returns to the last recorded blend instead.
        if (!isSwitch) {
            isCoverEnter = true
            mixColorText1 = mixText01
            mixColorText2 = mixText02
            mixColorText3 = mixText03
            mixColorText4 = mixText04
        }
    }

    /**
     * Reapplies only the status bar mode implied by the last recorded direction: light after a
     * dark-text blend, dark otherwise, whatever percent that blend had.
     */
    fun onRestoreCurrentStatusBarMode() {
        if (isCoverEnter) {
            val currentActivity = LdGameManager.getInstance().getActivityList()[LdGameManager.getInstance().getActivityList().size - 1]
            StatusBarUtil.setLightMode(currentActivity)
        } else {
            val currentActivity = LdGameManager.getInstance().getActivityList()[LdGameManager.getInstance().getActivityList().size - 1]
            StatusBarUtil.setDarkMode(currentActivity)
        }
    }

    /**
     * 平滑渐变 深色->浅色封面
     */
    private fun onWhiteCoverHandleSmooth(percent: Float, isSwitch: Boolean) {
        // Mirror of the dark-text blend: percent 0 gives the dark-gray/blue set and 1 gives the
        // white set.
        val mixText01 = ColorUtils.blendARGB(gray333333, whiteColor, percent)
        val mixText02 = ColorUtils.blendARGB(gray999999, whiteColor80, percent)
        val mixText03 = ColorUtils.blendARGB(blue6ADBFF, whiteColor, percent)
        val mixText04 = ColorUtils.blendARGB(grayF7F7F7, whiteColor10, percent)

        mTabLayout.setSelectedTabIndicatorColor(mixText03)
        mTabLayout.setTabTextColors(mixText02, mixText01)
        mSelectedTabTitleView.setTextColor(mixText01)
        mIvAllDownload.drawable.setTint(mixText01)
        mScan.drawable.setTint(mixText01)
        mIcSearch.drawable.setTint(mixText02)
        mTopSearchTv.setTextColor(mixText02)
        mBgSearch.background.setTint(mixText04)
        mBgSearch.elevation = 0f
        // From 0.5 upward the header is closer to white, so the status bar switches to dark mode.
        if (percent >= 0.5f) {
            val activity: Activity = LdGameManager.getInstance().getActivityList()[LdGameManager.getInstance().getActivityList().size - 1]
            StatusBarUtil.setDarkMode(activity)
        }
        // Records that the white direction was the last one applied.
        if (!isSwitch) {
            isCoverEnter = false
            mixColorText1 = mixText01
            mixColorText2 = mixText02
            mixColorText3 = mixText03
            mixColorText4 = mixText04
        }
    }

    /**
     * Pushes the stored colors back onto every bound view. Before any recorded blend, these are
     * the white defaults with isCoverEnter false, so dark mode is set. Both branches apply the
     * same colors and differ only in the status bar mode. Unlike the blend methods, the mode is
     * always set here, even if the stored percent was below 0.5.
     */
    fun onRestoreCoverHandle() {
        if (isCoverEnter) {
            mTabLayout.setTabTextColors(mixColorText2, mixColorText1)
            mSelectedTabTitleView.setTextColor(mixColorText1)
            mIvAllDownload.drawable.setTint(mixColorText1)
            mScan.drawable.setTint(mixColorText1)
            mTopSearchTv.setTextColor(mixColorText2)
            mIcSearch.drawable.setTint(mixColorText2)
            mTabLayout.setSelectedTabIndicatorColor(mixColorText3)
            mBgSearch.background.setTint(mixColorText4)
            mBgSearch.elevation = 0f
            val activity: Activity = LdGameManager.getInstance().getActivityList()[LdGameManager.getInstance().getActivityList().size - 1]
            StatusBarUtil.setLightMode(activity)
        } else {
            mTabLayout.setTabTextColors(mixColorText2, mixColorText1)
            mSelectedTabTitleView.setTextColor(mixColorText1)
            mIvAllDownload.drawable.setTint(mixColorText1)
            mScan.drawable.setTint(mixColorText1)
            mIcSearch.drawable.setTint(mixColorText2)
            mTopSearchTv.setTextColor(mixColorText2)
            mTabLayout.setSelectedTabIndicatorColor(mixColorText3)
            mBgSearch.background.setTint(mixColorText4)
            mBgSearch.elevation = 0f
            val activity: Activity = LdGameManager.getInstance().getActivityList()[LdGameManager.getInstance().getActivityList().size - 1]
            StatusBarUtil.setDarkMode(activity)
        }
    }
}
