package com.ld.game.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Scrolling helpers of the store's pages.
 */
object ScrollerUtil {
    /**
     * A vertical list inside a scrolling page: it lays out all rows and leaves scrolling to the
     * page.
     */
    class AdjustLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean = false
    }
}
