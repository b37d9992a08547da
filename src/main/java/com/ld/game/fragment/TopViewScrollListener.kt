/*
 * On each scroll, reads the first visible banner position, sizes the header big or small by the
 * item's h flag, and records currentPosition. It animates the background to the item's color when
 * the first visible item has changed. A fully visible last item takes over as the current item, so
 * the final banner gets its color and indicator.
 */
package com.ld.game.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.game.adapter.GameDetailBannerAdapter
import com.ld.game.entry.GameDetailBannerBean

/**
 * RecyclerView滑动监听，根据首个可见项切换大小、背景色与指示器
 */
class TopViewScrollListener(
    private val gameDetailBannerAdapter: GameDetailBannerAdapter,
    private val fragment: GameDetailFragment
) : RecyclerView.OnScrollListener() {

    /**
     * Item from the previous callback; null before the first one, so the first scroll animates
     * only through the last-item branch.
     */
    private var mGameDetailBannerBean: GameDetailBannerBean? = null

    //滑动监听
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager: LinearLayoutManager? =
            recyclerView.layoutManager as LinearLayoutManager?
        val position = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        if (position != RecyclerView.NO_POSITION) {
            val item = gameDetailBannerAdapter.getItem(position)
            if (!item.h) {
                fragment.becomeSmall(recyclerView)
            } else {
                fragment.becomeBig(recyclerView)
            }
            fragment.currentPosition = position
            // Animate only when the first visible item differs from the one seen last time,
            // unless the last item is fully visible.
            if (mGameDetailBannerBean != null && mGameDetailBannerBean !== item &&
                layoutManager!!.findLastCompletelyVisibleItemPosition() != gameDetailBannerAdapter.itemCount - 1
            ) {
                fragment.colorAnimator(item.color)
            } else {
                // Example: with 5 items, a fully visible index 4 becomes current even while index
                // 3 is first visible.
                val last = layoutManager!!.findLastCompletelyVisibleItemPosition()
                if (last == gameDetailBannerAdapter.itemCount - 1) {
                    fragment.colorAnimator(gameDetailBannerAdapter.getItem(last).color)
                    fragment.currentPosition = last
                    mGameDetailBannerBean = gameDetailBannerAdapter.getItem(last)
                    fragment.selectIndicator(fragment.currentPosition)
                    // Returns early so the remembered item stays the last one and not the first
                    // visible one.
                    return
                }
            }
            mGameDetailBannerBean = item
            fragment.selectIndicator(fragment.currentPosition)
        }
    }
}
