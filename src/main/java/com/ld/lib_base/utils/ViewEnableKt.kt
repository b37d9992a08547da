/*
 * Disables a view for the given milliseconds, then re-enables it through a delayed post on that
 * view.
 */
package com.ld.lib_base.utils

import android.view.View

/**
 * 简单禁用一下view，800ms内不能再次点击。
 */
fun ViewNoEnable(view: View) {
    ViewNoEnableUntilSometime(view, 800L)
}

/**
 * 禁用view。
 * @param time ms，指定的时间内禁用。
 */
fun ViewNoEnableUntilSometime(view: View, time: Long) {
    // 先禁用点击
    view.isEnabled = false
    view.postDelayed({
        // 最后放开点击
        view.isEnabled = true
    }, time)
}
