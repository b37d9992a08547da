/*
 * Declares a file-private FlowCollector extension over comments that takes a Throwable and has an
 * empty body.
 */
package com.ld.game.fragment

import com.ld.game.entry.GameCommentBean
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<GameCommentBean>.getCommentError(e: Throwable) {

}
