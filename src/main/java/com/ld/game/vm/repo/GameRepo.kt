/*
 * Maps each game request body onto a call from GameApiManager2. Comment calls use ldApiService,
 * while config and trial calls use ldqServiceApi. Five of the six methods wrap the service result
 * in responseOrNull, which gives a Flow of the nullable payload type. userTrial returns the
 * service's NetResponse flow untouched.
 */
package com.ld.game.vm.repo

import com.brinonex.ld.net.bean.NetResponse
import com.brinonex.ld.net.ext.responseOrNull
import com.ld.game.entry.Comment
import com.ld.game.entry.GameCommentBean
import com.ld.game.entry.GameConfigBean
import com.ld.game.network.GameApiManager2
import kotlinx.coroutines.flow.Flow

class GameRepo {

    fun getGameComment(body: MutableMap<String, Any?>): Flow<GameCommentBean?> {
        return responseOrNull(GameApiManager2.ldApiService.getGameComment(body))
    }

    fun gameCommendThumb(body: MutableMap<String, Any?>): Flow<Any?> {
        return responseOrNull(GameApiManager2.ldApiService.gameCommendThumb(body))
    }

    fun getGameSubComment(body: MutableMap<String, Any?>): Flow<GameCommentBean?> {
        return responseOrNull(GameApiManager2.ldApiService.getGameSubComment(body))
    }

    fun addGameComment(body: MutableMap<String, Any?>): Flow<Comment?> {
        return responseOrNull(GameApiManager2.ldApiService.addGameComment(body))
    }

    fun getGameConfig(body: MutableMap<String, Any?>): Flow<GameConfigBean?> {
        return responseOrNull(GameApiManager2.ldqServiceApi.getGameConfig(body))
    }

    /**
     * There is no responseOrNull here, so the caller gets the NetResponse wrapper and must read
     * the payload out of it.
     */
    fun userTrial(body: MutableMap<String, Any?>): Flow<NetResponse<GameConfigBean?>> {
        return GameApiManager2.ldqServiceApi.userTrial(body)
    }
}
