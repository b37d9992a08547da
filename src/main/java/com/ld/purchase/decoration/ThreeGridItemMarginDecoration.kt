package com.ld.purchase.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Margins of the cells of a three-column grid: left/right/bottom on every cell, top from the
 * second row on.
 */
class ThreeGridItemMarginDecoration(
    private val left: Int, private val top: Int, private val right: Int, private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(left, if (position >= 3) top else 0, right, bottom)
    }
}
