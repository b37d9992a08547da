/*
 * Caps the height of a RecyclerView by rewriting the height measure spec before the normal measure
 * pass. The width spec is never changed.
 */
package com.ld.lib_common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView whose height stops growing at [maxHeight] px (0: no limit); the popups' lists use it.
 */
class CommonMaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * A value of 0 or less turns the cap off and passes the parent's spec through unchanged.
     */
    var maxHeight: Int = 0

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val spec = if (maxHeight > 0) {
            val mode = View.MeasureSpec.getMode(heightSpec)
            val size = View.MeasureSpec.getSize(heightSpec)
            // With maxHeight 600, an UNSPECIFIED spec becomes AT_MOST 600, so the list wraps its
            // content up to the cap. EXACTLY 800 becomes EXACTLY 600, and AT_MOST 400 stays
            // AT_MOST 400.
            if (mode == View.MeasureSpec.UNSPECIFIED) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
            else View.MeasureSpec.makeMeasureSpec(minOf(size, maxHeight), mode)
        } else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}
