package com.ld.phonestore.game.activity

import com.brinonex.ld.net.ext.submitOrNull
import com.ld.game.entry.SearchInfo3

/**
 * Fetches page 1 with up to 20 results; yields null instead of a result when the call does not
 * succeed.
 */
private suspend fun SearchActivity.searchGameModel3(searchText: String): SearchInfo3? {
    return mViewModel.getSearchGame(
        mutableMapOf(
            "searchName" to searchText,
            "current" to 1,
            "size" to 20,
            "type" to 2,
            "mode" to 3
        )
    ).submitOrNull()
}
