package com.ld.game.entry

import java.io.Serializable

/**
 * A comment on a game, with its first replies (subComments).
 */
data class Comment(
    var commentId: String = "",
    var userId: String = "",
    var userName: String = "",
    var userAvatar: String = "",
    var receiverUserName: String = "",
    var content: String = "",
    var createTime: String = "",
    var ipLocation: String = "",
    var images: List<String> = listOf(),
    var likesNum: Int = 0,
    var like: Boolean = false,
    var subCommentNum: Int = 0,
    var subComments: List<Comment> = listOf()
) : Serializable
