/*
 * Recolours a top bar as a scroll fraction changes. init must run first and stores the five views.
 * Each argb(f) call then blends the icon tints and search text between white and gray, swaps the
 * search box background, and sets the status bar mode on the current activity. If init was
 * skipped, the lateinit access throws, and the catch only prints it.
 */
package com.ld.game.recom

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.jaeger.library.StatusBarUtil
import com.ld.commonlib.manager.AppActivityManager
import com.ld.commonlib.utils.checkContextSafe
import com.ld.gamemodel.R

class RecommCoverHelper {

    /**
     * Opaque ARGB ints. whiteColor80 uses alpha 204 (80% of 255) so the search text starts
     * slightly translucent.
     */
    private val gray333333 = Color.argb(255, 51, 51, 51)
    private val gray999999 = Color.argb(255, 153, 153, 153)
    private val whiteColor = Color.argb(255, 255, 255, 255)
    private val whiteColor80 = Color.argb(204, 255, 255, 255)
    private val whiteColor10 = Color.argb(19, 255, 255, 255)

    private lateinit var mIvAllDownload: ImageView
    private lateinit var mScan: ImageView
    private lateinit var mBgSearch: View
    private var isLight = true
    var percent = 0f
    private lateinit var mTopSearchTv: TextView
    private lateinit var mIcSearch: ImageView

    fun init(
        vAllDownload: ImageView,
        scan: ImageView,
        icSearch: ImageView,
        bgSearch: View,
        top_search_tv: TextView
    ) {
        mIvAllDownload = vAllDownload
        mScan = scan
        mIcSearch = icSearch
        mBgSearch = bgSearch
        mTopSearchTv = top_search_tv
    }

    // Blends the top bar colours from white (f = 0) to gray (f = 1) and switches the status bar mode at half way.
    fun argb(f: Float) {
        try {
            // f is the fraction toward gray; for example, f = 0.5 blends white 255 and 51 to about
            // 153 on each channel.
            val blendARGB = ColorUtils.blendARGB(whiteColor, gray333333, f)
            val blendARGB1 = ColorUtils.blendARGB(whiteColor80, gray999999, f)

            mIvAllDownload.drawable.setTint(blendARGB)
            mScan.drawable.setTint(blendARGB)

            mTopSearchTv.setTextColor(blendARGB1)
            mIcSearch.drawable.setTint(blendARGB1)

            // Only an exact 0 gets the white background, so any positive f switches to the other
            // drawable at once.
            if (f == 0f) {
                mBgSearch.setBackgroundResource(R.drawable.main_top_search_layout_bg_white)
            } else {
                mBgSearch.setBackgroundResource(R.drawable.main_top_search_layout_bg)
            }
            val context = AppActivityManager.getInstance().currentActivity
            if (context.checkContextSafe() && context.window != null) {
                // The status bar icons flip at the midpoint, matching when the bar turns mostly
                // gray.
                if (f >= 0.5f) {
                    StatusBarUtil.setLightMode(context)
                } else {
                    StatusBarUtil.setDarkMode(context)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
