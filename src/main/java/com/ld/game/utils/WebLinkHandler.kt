/*
 * Sends a link to an in-app destination and reports whether it was consumed, so a caller can fall
 * back to its own handling on false. handle tries its rules in a fixed order and the first match
 * wins: the group-link prefix, the two forum URL shapes, then whatever the game-model interface
 * says it can navigate.
 */
package com.ld.game.utils

import android.content.Context

object WebLinkHandler {

    // 论坛帖子详情链接规则（/bbs/thread-236562-1-1.html）
    private val FORUM_POST_DETAILS_REGEX =
        "https://www\\.forum-site\\.example/bbs/thread-(\\d*)-1-1\\.html".toRegex()

    // 论坛帖子节点评论链接规则（/forum/131487.html）
    private val FORUM_POST_PARENT_COMMENT_REGEX =
        "https://www\\.forum-site\\.example/forum/(\\d*)\\.html".toRegex()

    fun handle(context: Context, url: String,dealHttp:Boolean = false):Boolean {
        val iGameModelInterface = ApplicationUtils.getGameModelInterface()
        when {
            url.startsWith("https://jq.qq.com") -> {
                JumpWebUtils.jumpWeb(context, "2", url)
                return true;
            }
            // Each forum pattern must match the whole URL, and its digits are passed on as the id,
            // e.g. .../forum/131487.html opens 131487.
            FORUM_POST_PARENT_COMMENT_REGEX.matches(url) -> {
                val threadId = FORUM_POST_PARENT_COMMENT_REGEX.find(url)?.groups?.get(1)?.value
                if (threadId != null) {
                    // 跳转论坛帖子详情
                    iGameModelInterface.postDetailsActivityStartActivity(
                        context,
                        threadId.toInt()
                    )
                    return true
                }

                return false
            }
            FORUM_POST_DETAILS_REGEX.matches(url) -> {
                val threadId = FORUM_POST_DETAILS_REGEX.find(url)?.groups?.get(1)?.value
                if (threadId != null) {
                    // 跳转论坛帖子详情
                    iGameModelInterface.postDetailsActivityStartActivity(
                        context,
                        threadId.toInt()
                    )
                    return true
                }
                return false
            }
            // This is checked after the forum patterns, so forum links open the native post screen
            // even if nav could handle them.
            iGameModelInterface.canNavScheme(url) -> {
                iGameModelInterface.nav(context, url)
                return true
            }
            else -> {
                // Other links go to nav only when dealHttp is set, and nav's result is returned.
                return if (dealHttp) {
                    iGameModelInterface.nav(context, url)
                }else false;
            }
        }
    }
}
