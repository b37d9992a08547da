/*
 * Guesses whether the soft keyboard is open by measuring the gap between the decor view's bottom
 * and the bottom of the window's visible frame. A gap no larger than the status bar plus the
 * navigation bar counts as bars only, and that gap is kept in shared state and subtracted from
 * later, larger gaps.
 */
package com.ld.lib_base.utils

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import com.blankj.utilcode.util.BarUtils

/**
 * description: 软键盘显示等辅助工具
 */
object LdKeyBoardUtils {

    /**
     * 判断软键盘是否显示
     *
     * 通过对比 decorView 的底部坐标和可视区域底部坐标来判断：
     * 两者之差大于导航栏高度与顶部高度之和时，说明软键盘显示
     */

    private var sDecorViewDelta = 0

    @JvmStatic
    fun isSoftInputVisible(activity: Activity): Boolean {
        return getDecorViewInvisibleHeight(activity) > 0
    }

    /**
     * 获取 DecorView 距离底部的高度
     * <p>
     * 获取 content 视图的底部到 window 底部（真正显示内容区域的底部）的距离
     * </p>
     */
    private fun getDecorViewInvisibleHeight(activity: Activity): Int {
        val decorView = activity.window.decorView

        // 获取当前应用可见区域
        val outRect = Rect()
        decorView.getWindowVisibleDisplayFrame(outRect)
        decorView.bottom
        // 取当前窗口底部到当前应用窗口内容区域底部之间的绝对距离
        var delta = Math.abs(decorView.bottom - outRect.bottom)
        val bottomNavigationHeight = BarUtils.getNavBarHeight()

        val top = BarUtils.getStatusBarHeight()
        if (outRect.top >= top) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode) {
                // 分屏模式下 decorView 底部在可视区域底部之上时，delta = | decorView.bottom + outRect.top - outRect.bottom |
                if (decorView.bottom < outRect.bottom) {
                    delta = Math.abs(decorView.bottom + outRect.top - outRect.bottom)
                }
            }
        }
        // Example: a status bar of 60 and a nav bar of 120 give a limit of 180. A gap of 120 is
        // stored and reported as hidden, and a later gap of 900 returns 780.
        if (delta <= top + bottomNavigationHeight) {
            sDecorViewDelta = delta
            //说明软键盘没有显示
            return 0
        }
        return delta - sDecorViewDelta
    }
}
