// Stand-in for BRV's HoverGridLayoutManager (com.drake.brv.layoutmanager), not served here: a
// plain GridLayoutManager (no hovering headers).
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

open class HoverGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false
) : GridLayoutManager(context, spanCount, orientation, reverseLayout)
