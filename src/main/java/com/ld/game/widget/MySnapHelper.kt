package com.ld.game.widget

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snaps the detail page's banner one item at a time. [ViewWrapper] lets an animator change a
 * view's height ("height" property).
 */
class MySnapHelper : PagerSnapHelper() {
    class ViewWrapper(private val view: View) {
        fun getHeight(): Int = view.layoutParams.height

        fun setHeight(height: Int) {
            view.layoutParams.height = height
            view.requestLayout()
        }
    }
}
