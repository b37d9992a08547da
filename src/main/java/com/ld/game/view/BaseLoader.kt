package com.ld.game.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * How MVPager2 makes and fills its pages: createView makes a page (an ImageView unless
 * overridden), display fills it with the page's item.
 */
open class BaseLoader {
    open fun createView(parent: ViewGroup, type: Int): View {
        return ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    }

    open fun display(targetView: View, content: Any, position: Int) {}

    open fun display(cusBaseViewHolder: CusBaseViewHolder, obj: Any, pos: Int) {
        display(cusBaseViewHolder.itemView, obj, pos)
    }
}
