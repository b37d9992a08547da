package com.ld.commonlib.ktx

import android.os.SystemClock
import android.view.View
import android.widget.Checkable

/**
 * 扩展函数 防止连续点击
 * @param time 两次点击的最小间隔（毫秒）
 * @param block 点击回调，参数为当前 View
 * @return Unit
 */
fun <T : View> T.singleClick(time: Long = 500, block: (T) -> Unit) {
    // Each listener keeps its own timestamp, so every view throttles independently.
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L
        override fun onClick(v: View?) {
            val currentTime = SystemClock.elapsedRealtime()
            // Checkable views are never throttled
            if ((currentTime - lastClickTime > time || this@singleClick is Checkable)) {
                // Only accepted clicks move the window: with 500, clicks at 1000 and 1400 ms run
                // once.
                lastClickTime = currentTime
                block(this@singleClick)
            }
        }
    })
}
