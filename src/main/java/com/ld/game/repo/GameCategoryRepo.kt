/*
 * Fetches game entries by handing the caller's parameter map unchanged to the shared game API
 * service, returning the result as a flow whose list may be null.
 */
package com.ld.game.repo

import com.brinonex.ld.net.ext.responseOrNull
import com.ld.game.entry.GameInfo2
import com.ld.game.network.GameApiManager2
import kotlinx.coroutines.flow.Flow

class GameCategoryRepo {
    fun getGames(map: MutableMap<String, Any?>): Flow<MutableList<GameInfo2>?> {
        return GameApiManager2.gameApiService.getGames(map).responseOrNull()
    }
}
