/*
 * Opens the comment input for the current game on a click, using the same click-interval check as
 * the close listener.
 */
package com.ld.phonestore.game.activity

import android.os.SystemClock
import android.view.View
import android.widget.Checkable
import android.widget.ImageView

class CommentClickListener(private val time:Long,private val clickedView: View, private val activity: GameDetailsActivity):View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentClickTime = SystemClock.elapsedRealtime()
        // Ignore clicks that come within [time] ms of the previous one
        if (currentClickTime - lastClickTime > time || clickedView is Checkable) {
            lastClickTime = currentClickTime
            (clickedView as ImageView).let {
                // The game info must exist and its app_context must be non-empty. Otherwise the
                // click still resets the interval timer but does nothing else.
                if(activity.mGameInfo != null && activity.mGameInfo!!.app_context!=null &&activity.mGameInfo!!.app_context!!.isNotEmpty()){
                    if(activity.mGameInfo!!.app_context!!.length>0){
                        // Hands the game's app_context, name, id as a string and game_slt_url to
                        // the game model interface's comment input.
                        activity.gameModelInterface.showInputComment(activity,activity.mGameInfo!!.app_context!!,activity.mGameInfo!!.gamename,activity.mGameInfo!!.id.toString(),activity.mGameInfo!!.game_slt_url,true)
                    }
                }
            }
        }
    }

}
