/*
 * Releases the shared player when a row playing the current video is detached from the window,
 * unless that player is full screen. Rows without a video_view, or whose data source lacks the
 * current URL, are left alone.
 */
package com.ld.game.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.ld.gamemodel.R

class TopViewAttachListener : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) = Unit
    override fun onChildViewDetachedFromWindow(view: View) {
        // Null when the detached row has no video_view, so the let block does not run.
        val jzvdView = view.findViewById<Jzvd>(R.id.video_view)
        jzvdView?.let {
            //移出的是当前播放的视频时，screen 不为 1 则释放
            if (Jzvd.CURRENT_JZVD != null && jzvdView.jzDataSource != null && jzvdView.jzDataSource
                    .containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)
            ) {
                // A full-screen player keeps playing after its row leaves.
                if (Jzvd.CURRENT_JZVD != null
                    && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN
                ) {
                    Jzvd.releaseAllVideos()
                }
            }
        }
    }

}
