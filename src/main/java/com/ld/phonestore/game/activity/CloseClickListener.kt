/*
 * Closes the game details activity when the view is clicked. It drops repeat clicks that arrive
 * within the given interval, unless the watched view is Checkable.
 */
package com.ld.phonestore.game.activity

import android.os.SystemClock
import android.view.View
import android.widget.Checkable
import android.widget.ImageView

class CloseClickListener(private val time:Long,private val clickedView: View, private val activity: GameDetailsActivity):View.OnClickListener {
    /**
     * This starts at 0, so the first click passes once the device uptime in milliseconds exceeds
     * time.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentClickTime = SystemClock.elapsedRealtime()
        // Ignore clicks that come within [time] ms of the previous one
        if (currentClickTime - lastClickTime > time || clickedView is Checkable) {
            lastClickTime = currentClickTime
            (clickedView as ImageView).let {
                activity.finish()
            }
        }
    }

}
