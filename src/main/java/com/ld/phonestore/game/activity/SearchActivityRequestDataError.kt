/*
 * Passes a failure's message to searchError, and does nothing when the message is null.
 */
package com.ld.phonestore.game.activity

private fun SearchActivity.showSearchError(it: Throwable) {
    it.message?.run { searchError(this) }
}
