/*
 * Attaches the SnapHelper to a RecyclerView and reports the snapped page once scrolling settles.
 * Pages are only reported when they differ from the last one reported.
 */
package com.ld.game.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * 绑定分页监听。
 * 滚动停止时回调当前对齐页的位置及其偏移比例。
 */
fun SnapHelper.attachWithPageListener(
    recyclerView: RecyclerView,
    onPageSelected: (position: Int, positionOffset: Float) -> Unit
) {
    // 绑定 SnapHelper
    attachToRecyclerView(recyclerView)

    // 滚动监听，计算相对偏移
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Starts at NO_POSITION so the first settled page is always reported.
        private var currentPage = RecyclerView.NO_POSITION

        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return

            val lm = rv.layoutManager ?: return
            val snapView: View = findSnapView(lm) ?: return
            val pos = lm.getPosition(snapView)
            // 计算对齐页左边缘相对其宽度的偏移比例

            var offset = 0f
            if (pos >= 0) {
                val prevView = lm.findViewByPosition(pos)
                // The offset is left edge divided by width: left -50 with width 500 gives -0.1.
                offset = (prevView?.left!! / prevView?.width!!.toFloat())
            }
            // If the scroll settles again on the same page, nothing is reported, even if the
            // offset changed.
            if (pos != currentPage) {
                currentPage = pos
                onPageSelected(pos, offset)
            }
        }
    })
}
