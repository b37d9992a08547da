/*
 * Exposes the game comment, comment thumb, sub-comment, new-comment, game config and user trial
 * requests to the UI. Each method hands its request body unchanged to a lazily created GameRepo
 * and returns that repository's Flow as is.
 */
package com.ld.game.vm

import com.brinonex.ld.net.bean.NetResponse
import com.ld.commonlib.base.LdViewModel
import com.ld.game.entry.Comment
import com.ld.game.entry.GameCommentBean
import com.ld.game.entry.GameConfigBean
import com.ld.game.vm.repo.GameRepo
import kotlinx.coroutines.flow.Flow

class GameViewModel : LdViewModel() {

    /**
     * Created on first use and then shared by every call made on this ViewModel instance.
     */
    private val mRepo by lazy { GameRepo() }

    fun getComment(body: MutableMap<String, Any?>): Flow<GameCommentBean?> {
        return mRepo.getGameComment(body)
    }

    fun gameCommendThumb(body: MutableMap<String, Any?>): Flow<Any?> {
        return mRepo.gameCommendThumb(body)
    }

    fun getSubComment(body: MutableMap<String, Any?>): Flow<GameCommentBean?> {
        return mRepo.getGameSubComment(body)
    }

    fun addGameComment(body: MutableMap<String, Any?>): Flow<Comment?> {
        return mRepo.addGameComment(body)
    }

    fun getGameConfig(body: MutableMap<String, Any?>): Flow<GameConfigBean?> {
        return mRepo.getGameConfig(body)
    }

    /**
     * This is the only method here that returns the whole NetResponse wrapper instead of just the
     * nullable payload.
     */
    fun userTrial(body: MutableMap<String, Any?>): Flow<NetResponse<GameConfigBean?>> {
        return mRepo.userTrial(body)
    }
}
