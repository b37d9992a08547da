/*
 * Spaces the items of a GridLayoutManager list so that inner column boundaries share one margin
 * while the outermost columns take a separate edge inset. Row and column come from the adapter
 * position alone, without span sizes. Side insets are mirrored for a right-to-left default locale,
 * and any other layout manager gets the default offsets.
 */
package com.ld.lib_common.decoration

import android.graphics.Rect
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class AverageMarginDecoration @JvmOverloads constructor(private val top: Int, private val left: Int, private val margin: Int, private val bottom: Int = 0, private val hasBottom: Boolean = false) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)

        // Each side of an inner boundary takes half, so neighbouring items add up to the full gap:
        // a margin of 10 gives 5 + 5. An odd margin loses its remainder, so 11 still gives 10.
        val tempMargin = margin / 2

        when (parent.layoutManager) {
            is GridLayoutManager -> {
                val gridLayoutManager: GridLayoutManager? = parent.layoutManager as GridLayoutManager?

                val spanCount: Int? = gridLayoutManager?.spanCount
                if (spanCount != null) {
                    // Only items past the first row get the top inset: with spanCount 3, position
                    // 4 gives 5 > 3, while positions 0 to 2 get 0.
                    if ((position + 1) > spanCount) {
                        outRect.top = top
                    } else {
                        outRect.top = 0
                    }
                }
                if(hasBottom){
                    outRect.bottom = bottom
                }
                when (position % spanCount!!) {
                    0 -> {//左
                        // Direction comes from the default locale, not from the RecyclerView's own
                        // layout direction.
                        if (isRTL()) {
                            outRect.right = left
                            outRect.left = tempMargin
                        } else {
                            outRect.left = left
                            outRect.right = tempMargin
                        }
                    }
                    spanCount.minus(1) -> {//右
                        if (isRTL()) {
                            outRect.right = tempMargin
                            outRect.left = left
                        } else {
                            outRect.left = tempMargin
                            outRect.right = left
                        }
                    }
                    else -> {
                        outRect.left = tempMargin
                        outRect.right = tempMargin
                    }
                }
            }

            else -> {
                // The default ItemDecoration offsets are all zero.
                super.getItemOffsets(outRect, view, parent, state)
            }
        }

    }

    private fun isRTL(): Boolean {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }


}
