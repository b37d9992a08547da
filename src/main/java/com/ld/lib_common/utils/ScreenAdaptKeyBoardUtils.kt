/*
 * Keeps a view's bottom above the soft keyboard by recomputing, on each global layout of the root,
 * how much of the window is hidden and scrolling the view to match.
 */
package com.ld.lib_common.utils

import android.graphics.Rect
import android.view.View

object ScreenAdaptKeyBoardUtils {

    @JvmStatic
    fun controlKeyboardLayout(root: View, scrollView: View) {
        root.viewTreeObserver.addOnGlobalLayoutListener {
            updateScrollPosition(root, scrollView)
        }
    }

    private fun updateScrollPosition(root: View, scrollView: View) {
        val rect = Rect()
        root.getWindowVisibleDisplayFrame(rect)

        // 判断当前是否有键盘弹出
        val isKeyboardShown = root.rootView.height - rect.bottom > 500

        if (isKeyboardShown) {
            val location = IntArray(2)
            scrollView.getLocationInWindow(location)
            // The scroll amount is how far the view's bottom passes the visible frame: top 1200,
            // height 600 and frame bottom 1500 give 300.
            val scrollY = location[1] + scrollView.height - rect.bottom

            // 确保滚动位置在合理范围内
            if (scrollY >= 0) {
                scrollView.scrollTo(0, scrollY)
            }
        } else {
            scrollView.scrollTo(0, 0)
        }
    }
}
