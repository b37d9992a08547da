package com.ld.game.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Pulls the neighbouring pages of a ViewPager2 in by offsetPx so their edges show beside the
 * current one.
 */
class ScrollOffsetTransformer(private val offsetPx: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -offsetPx * position
    }
}
