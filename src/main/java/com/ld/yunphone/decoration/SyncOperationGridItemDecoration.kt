/*
 * Adds grid spacing to a RecyclerView. For each adapter position, the left and right insets come
 * from the shared metrics object, which is given the parent's width minus padding, and every item
 * gets the metrics spacing below it.
 */
package com.ld.yunphone.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SyncOperationGridItemDecoration(
    private val gridLayoutMetrics: SyncOperationGridLayoutMetrics
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position gets zero offsets instead of a metrics lookup with an
        // invalid position.
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }

        val contentWidth = parent.width - parent.paddingLeft - parent.paddingRight
        val offsets = gridLayoutMetrics.getOffsets(contentWidth, position)
        outRect.set(
            offsets.left,
            0,
            offsets.right,
            gridLayoutMetrics.spacing
        )
    }
}
