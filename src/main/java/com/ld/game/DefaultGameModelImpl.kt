/*
 * Supplies default behavior for the game interface: an empty device id, channel ids from
 * ChannelUtils with an empty fallback, fixed theme and progress colors, the interface's own banner
 * icons, and empty jump and login hooks. jumpUtils routes on targetType. It either opens the given
 * url directly or first asks GameApiManager for a share url and opens that in its callback. The
 * class is open so hosts can override single members.
 */
package com.ld.game

import android.content.Context
import android.graphics.Color

import com.ld.game.interfacewrap.IGameModelInterface
import com.ld.game.network.GameApiManager
import com.ld.game.utils.ChannelUtils
import com.ld.game.utils.JumpWebUtils

import kotlin.Pair

open class DefaultGameModelImpl : IGameModelInterface {

    override fun getNewDeviceId(): String {
        return ""
    }

    override fun getSunChannelId(): String {
        // A null from ChannelUtils becomes an empty string, so callers get a non-null String.
        return ChannelUtils.getSunChannelId() ?: ""
    }

    override fun getChannelId(): String {
        return ChannelUtils.getChannelId() ?: ""
    }

    override fun jumpMoreGame(context: Context?, pageConfig: Int, vararg pairs: Pair<String, Any?>) {

    }

    override fun setThemeColor(): Int {
        return Color.parseColor("#ffcc00")
    }

    override fun setProgressColor(): Int {
        return Color.parseColor("#ffe375")
    }

    override fun setBannerNormalIcon(): Int {
        return super.setBannerNormalIcon()
    }

    override fun setBannerSelectIcon(): Int {
        return super.setBannerSelectIcon()
    }

    /**
     * The runnable is ignored and never stored or run.
     */
    override fun addLoginListener(runnable: Runnable) {

    }

    override fun jumpLegendMoreGame(context: Context?, pageConfig: Int, vararg pairs: Pair<String, Any?>) {

    }

    override fun jumpUtils(context: Context, targetType: Any, id: Int, url: String?, title: String, fid: Int) {
        // Int and String codes are handled separately. Int 1 and 6 fetch a share url ("article"
        // for 1, "topic" for 6), and Int 2 and 8 open url. String "3" and "11" open url, and "10"
        // fetches an article share url. Any other code or type does nothing.
        when (targetType) {
            is Int -> {
                when (targetType) {
                    1, 6 -> {
                        GameApiManager.getInstance().getShareUrl(
                                null,
                                id.toString(),
                                if (targetType == 1) "article" else "topic"
                        ) {
                            // The page opens only when getShareUrl invokes this callback, using
                            // the url it passes in.
                            JumpWebUtils.jumpWeb(context, "2", it)
                        }
                    }
                    2, 8 -> {
                        JumpWebUtils.jumpWeb(context, "2", url)
                    }
                }
            }
            is String -> {
                when (targetType) {
                    "3", "11" -> {
                        JumpWebUtils.jumpWeb(context, "2", url)
                    }
                    "10" -> {
                        GameApiManager.getInstance()
                                .getShareUrl(null, id.toString(), "article") {
                                    JumpWebUtils.jumpWeb(context, "2", it)
                                }
                    }
                }
            }
        }
    }
}
