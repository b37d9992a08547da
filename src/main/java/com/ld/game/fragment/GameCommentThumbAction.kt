/*
 * Holds a file-private suspend function that takes any value and has an empty body.
 */
package com.ld.game.fragment

private suspend fun gameCommentThumbAction(it: Any?) {

}
