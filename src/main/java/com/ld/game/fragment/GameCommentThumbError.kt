/*
 * Declares a file-private FlowCollector extension that takes a Throwable and has an empty body.
 */
package com.ld.game.fragment

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any?>.gameCommentThumbError(e: Throwable) {

}
