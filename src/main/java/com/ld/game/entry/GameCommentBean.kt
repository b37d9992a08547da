package com.ld.game.entry

/**
 * A page of a game's comments; total counts all of them.
 */
data class GameCommentBean(
    var total: Int = 0,
    var comments: List<Comment> = listOf()
)
