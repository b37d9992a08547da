/*
 * Adapts a gesture function into a touch listener, returning its result as event consumption.
 */
package com.ld.lib_sdk.preview

import android.view.MotionEvent
import android.view.View

/**
 * 手势处理触摸事件后，在抬起时补发点击回调。
 */
internal class TouchHandleListener(
    private val gesture: (MotionEvent) -> Boolean
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val handled = gesture.invoke(event)
        // Only a handled ACTION_UP calls performClick, so the view's click handling still runs.
        if (handled && event.actionMasked == MotionEvent.ACTION_UP) {
            view.performClick()
        }
        return handled
    }
}
