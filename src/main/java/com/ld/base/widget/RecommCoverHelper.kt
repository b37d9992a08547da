/*
 * Fades the tab bar, its title, icons and search box between two color schemes as a scroll
 * fraction changes, and switches the status bar icon mode to match. After init has supplied the
 * views, onPercent picks a direction and each blend step tints every view from the same fraction.
 * A step that is not a switch saves its colors and direction so onRestoreCoverHandle and
 * onRestoreCurrentStatusBarMode can apply them again later. Each status bar call acts on the last
 * entry of LdGameManager's activity list.
 */
package com.ld.base.widget

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.jaeger.library.StatusBarUtil
import com.ld.base.LdGameManager

class RecommCoverHelper {

    private val blue6ADBFF = Color.argb(255, 0x00, 0xC2, 0xFF)
    private val gray333333 = Color.argb(255, 0x33, 0x33, 0x33)
    private val gray999999 = Color.argb(255, 0x99, 0x99, 0x99)
    private val grayF7F7F7 = Color.argb(255, 0xF7, 0xF7, 0xF7)

    private val whiteColor = Color.argb(255, 0xFF, 0xFF, 0xFF)
    /**
     * Integer math gives an alpha of 255 * 80 / 100 = 204.
     */
    private val whiteColor80 = Color.argb(255 * 80 / 100, 0xFF, 0xFF, 0xFF)
    private val whiteColor10 = Color.argb(19, 0xFF, 0xFF, 0xFF)

    private lateinit var mTabLayout: TabLayout
    private lateinit var mSelectedTabTitleView: TextView
    private lateinit var mIvAllDownload: ImageView
    private lateinit var mScan: ImageView
    private lateinit var mIcSearch: ImageView
    private lateinit var mBgSearch: View
    private lateinit var mTopSearchTv: TextView
    /**
     * Set to true by the black blend and false by the white blend, but only on non-switch calls;
     * the restore methods use it to choose light or dark status bar mode.
     */
    private var isCoverEnter = false

    // 上一次的混合颜色
    private var mixColorText1 = whiteColor
    /**
     * Both blend directions write these four fields in the same order (text, secondary text,
     * indicator, search background), so restoring needs no knowledge of the direction.
     */
    private var mixColorText2 = whiteColor80
    private var mixColorText3 = whiteColor
    private var mixColorText4 = whiteColor10

    /**
     * Must run before any blend or restore call, since the lateinit fields throw if read first.
     */
    fun init(
        tabLayout: TabLayout,
        selectedTabTitleView: TextView,
        vAllDownload: ImageView,
        scan: ImageView,
        icSearch: ImageView,
        bgSearch: View,
        top_search_tv: TextView
    ) {
        mTabLayout = tabLayout
        mSelectedTabTitleView = selectedTabTitleView
        mIvAllDownload = vAllDownload
        mScan = scan
        mIcSearch = icSearch
        mBgSearch = bgSearch
        mTopSearchTv = top_search_tv
    }

    /**
     * isUp moves toward the dark-on-light scheme, otherwise toward the light one; both pass
     * isSwitch = false, so the result is saved for later restore.
     */
    fun onPercent(isUp: Boolean, percent: Float) {
        if (isUp) {
            onBlackCoverHandleSmooth(percent, false)
        } else {
            onWhiteCoverHandleSmooth(percent, false)
        }
    }

    /**
     * Each color is a per-channel linear blend: percent 0 gives the first color, 1 gives the
     * second. At 0.5, white and 0x333333 give about 0x999999.
     */
    fun onBlackCoverHandleSmooth(percent: Float, isSwitch: Boolean) {

        val mixColor1 =
            ColorUtils.blendARGB(
                whiteColor,
                gray333333, percent
            )
        val mixColor2 =
            ColorUtils.blendARGB(
                whiteColor80,
                gray999999, percent
            )
        val mixColor3 =
            ColorUtils.blendARGB(
                whiteColor,
                blue6ADBFF, percent
            )
        val mixColor4 =
            ColorUtils.blendARGB(
                whiteColor10,
                grayF7F7F7, percent
            )

        mTabLayout.setSelectedTabIndicatorColor(mixColor3)
        // The first argument is the unselected tab text color and the second is the selected one.
        mTabLayout.setTabTextColors(mixColor2, mixColor1)
        // Only this direction clears the tab background to fully transparent; the white blend
        // leaves it as it is.
        mTabLayout.setBackgroundColor(Color.parseColor("#00000000"))
        mSelectedTabTitleView.setTextColor(mixColor1)
        mIvAllDownload.drawable.setTint(mixColor1)
        mScan.drawable.setTint(mixColor1)
        mTopSearchTv.setTextColor(mixColor2)
        mIcSearch.drawable.setTint(mixColor2)
        mBgSearch.background.setTint(mixColor4)
        mBgSearch.elevation = 0f
        // The status bar mode flips only once the fade is at least halfway, so small scrolls keep
        // the current mode.
        if (percent >= 0.5) {
            val activityList = LdGameManager.getInstance().getActivityList()
            // Takes the last activity in the list; an empty list throws IndexOutOfBoundsException.
            StatusBarUtil.setLightMode(activityList[activityList.size - 1])
        }
        // With isSwitch true the views change but the saved colors and direction stay, so a later
        // restore goes back to the last non-switch state.
        if (!isSwitch) {
            isCoverEnter = true
            mixColorText1 = mixColor1
            mixColorText2 = mixColor2
            mixColorText3 = mixColor3
            mixColorText4 = mixColor4
        }

    }

    /**
     * Only the status bar mode is reapplied; view colors are left as they are.
     */
    fun onRestoreCurrentStatusBarMode() {
        if (isCoverEnter) {
            val activityList = LdGameManager.getInstance().getActivityList()
            StatusBarUtil.setLightMode(activityList[activityList.size - 1])
        } else {
            val activityList = LdGameManager.getInstance().getActivityList()
            StatusBarUtil.setDarkMode(activityList[activityList.size - 1])
        }
    }

    // 恢复状态栏模式，黑色
    fun onRestoreStatusBarMode() {
        // Always light mode, whatever isCoverEnter holds.
        val activityList = LdGameManager.getInstance().getActivityList()
        StatusBarUtil.setLightMode(activityList[activityList.size - 1])
    }

    /**
     * Mirror of the black blend with the start and end colors swapped, so a given percent here
     * undoes the same percent there.
     */
    private fun onWhiteCoverHandleSmooth(percent: Float, isSwitch: Boolean) {

        val mixColor1 =
            ColorUtils.blendARGB(
                gray333333,
                Color.WHITE, percent
            )
        val mixColor2 =
            ColorUtils.blendARGB(
                gray999999,
                whiteColor80, percent
            )
        val mixColor3 =
            ColorUtils.blendARGB(
                blue6ADBFF,
                Color.WHITE, percent
            )
        val mixColor4 =
            ColorUtils.blendARGB(
                grayF7F7F7,
                whiteColor10, percent
            )

        mTabLayout.setSelectedTabIndicatorColor(mixColor3)
        mTabLayout.setTabTextColors(mixColor2, mixColor1)
        mSelectedTabTitleView.setTextColor(mixColor1)
        mIvAllDownload.drawable.setTint(mixColor1)
        mScan.drawable.setTint(mixColor1)
        mIcSearch.drawable.setTint(mixColor2)
        mTopSearchTv.setTextColor(mixColor2)
        mBgSearch.background.setTint(mixColor4)
        mBgSearch.elevation = 0f
        // Dark mode here against light mode in the black blend, again only from the halfway point
        // on.
        if (percent >= 0.5) {
            val activityList = LdGameManager.getInstance().getActivityList()
            StatusBarUtil.setDarkMode(activityList[activityList.size - 1])
        }
        // Clearing isCoverEnter makes later restores pick dark status bar mode.
        if (!isSwitch) {
            isCoverEnter = false
            mixColorText1 = mixColor1
            mixColorText2 = mixColor2
            mixColorText3 = mixColor3
            mixColorText4 = mixColor4
        }
    }

    /**
     * Both branches apply the same saved colors; they differ only in the status bar mode that ends
     * the call.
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
            val activityList = LdGameManager.getInstance().getActivityList()
            StatusBarUtil.setLightMode(activityList[activityList.size - 1])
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
            val activityList = LdGameManager.getInstance().getActivityList()
            StatusBarUtil.setDarkMode(activityList[activityList.size - 1])
        }
    }
}
