package com.ld.phonestore.game.activity

import android.os.SystemClock
import android.view.View
import com.ld.gamemodel.R

/**
 * The detail page's top buttons, with clicks within [interval] ms of the last one ignored:
 * back closes the page, more opens the host's share dialog for the game.
 */
class SingleClickListener(private val interval: Long, private val activity: GameDetailsActivity) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime <= interval) return
        lastClickTime = now
        when (v?.id) {
            R.id.back_img -> activity.finish()
            R.id.more_image -> {
                val info = activity.mGameInfo
                activity.gameModelInterface.showShareDialog(
                    activity, info.app_context, info.gamename, info.id.toString(), info.game_slt_url, true
                )
            }
        }
    }
}
