/*
 * Turns callback-based GameApiManager requests into suspend functions, so callers can await game,
 * card, search and global data in a coroutine. Every method follows one pattern. It suspends
 * through suspendCancellableCoroutine, starts the request on the GameApiManager singleton with a
 * callback object, and resumes the waiting coroutine when that callback delivers data. Each result
 * is wrapped in Result.success, and no method here produces Result.failure. The class holds no
 * state of its own, so its calls need no particular order.
 */
package com.ld.game.repo

import com.ld.game.entry.CardBean
import com.ld.game.entry.CategoryGameBean
import com.ld.game.entry.GameInfoBean
import com.ld.game.entry.GameListBean
import com.ld.game.entry.HotDataBean
import com.ld.game.entry.RecentUpdateBean
import com.ld.game.entry.RecommendDataBean
import com.ld.game.network.GameApiManager
import com.ld.phonestore.network.api.ResultDataCallback
import com.ld.phonestore.network.entry.ApiResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Every method reaches GameApiManager through getInstance(), so separate HomeRepository instances
 * all talk to the same manager.
 */
class HomeRepository {
    //获取首页数据接口
    suspend fun getRecommendData(page:String): Result<List<RecommendDataBean.DataDTO>> = suspendCancellableCoroutine { continuation ->
        GameApiManager.getInstance().getNewRecommendData(null, page,"LD_ZS",
            object : ResultDataCallback<List<RecommendDataBean.DataDTO>> {
                override fun callback(data: List<RecommendDataBean.DataDTO>) {
                    // A continuation takes only one resume, so a second invocation of this
                    // callback would make resume throw IllegalStateException.
                    continuation.resume(Result.success(data))
                }
            }
        )
    }

    //近期更新
    suspend fun getRecentUpdateData(): Result<List<RecentUpdateBean>> = suspendCancellableCoroutine { continuation ->
        GameApiManager.getInstance().getRecentUpdateData(null, object : ResultDataCallback<List<RecentUpdateBean>> {
            override fun callback(data: List<RecentUpdateBean>) {
                // The caller stays suspended until this callback runs. If the caller's coroutine
                // is cancelled first, the wait ends and a later resume on the cancelled
                // continuation is ignored.
                continuation.resume(Result.success(data))
            }
        })
    }

    /**
     *
     * @param aboutId String
     * @param from Int
     * @param to Int
     */
    suspend fun getGameListData(aboutId:String,from:Int,to:Int): Result<GameListBean> = suspendCancellableCoroutine { continuation ->
        GameApiManager.getInstance().byMenuIdGetGameNewList(null, aboutId , from, to,object : ResultDataCallback<GameListBean> {
            override fun callback(data: GameListBean) {
                // The from and to paging bounds reach the request unchanged, and nothing here
                // checks that from is below to.
                continuation.resume(Result.success(data))
            }
        })
    }

    //获取搜索上方标题数据接口
    suspend fun getSearchTitleData(): Result<List<GameInfoBean>> = suspendCancellableCoroutine { continuation ->
        GameApiManager.getInstance().getSearchDefaultTitle(null, object : ResultDataCallback<List<GameInfoBean>> {
            override fun callback(data: List<GameInfoBean>) {
                continuation.resume(Result.success(data))
            }
        })
    }

    /**
     * Looks up entries for one packageName and hands them back as a list of GameInfoBean.
     */
    suspend fun geGetStoreData(packageName: String): Result<List<GameInfoBean>> = suspendCancellableCoroutine { continuation ->
        GameApiManager.getInstance().byPackageGetStoreData(null, packageName, object : ResultDataCallback<List<GameInfoBean>> {
            override fun callback(data: List<GameInfoBean>) {
                continuation.resume(Result.success(data))
            }
        })
    }

    suspend fun getCardData(page:String,type:String): Result<List<CardBean>> = suspendCancellableCoroutine { continuation->
        GameApiManager.getInstance().getCardData(null,page,type,object : ResultDataCallback<List<CardBean>> {
            override fun callback(data: List<CardBean>) {
                // page and type are forwarded as the caller's strings, with no parsing or defaults
                // applied.
                continuation.resume(Result.success(data))
            }
        })
    }

    suspend fun getGlobalData(uid:String): Result<HotDataBean> = suspendCancellableCoroutine { continuation->
        GameApiManager.getInstance().getGlobalData(null,uid,object : ResultDataCallback<HotDataBean> {
            override fun callback(data: HotDataBean) {
                // uid is forwarded untouched, so an empty uid is sent as it is.
                continuation.resume(Result.success(data))
            }
        })
    }

    /**
     * Unlike the other methods, this one keeps the ApiResponse wrapper, so the caller unwraps the
     * Int itself.
     */
    suspend fun getCommendNumPoint(uid: String,delete:Boolean): Result<ApiResponse<Int>> =
        suspendCancellableCoroutine { continuation ->
            GameApiManager.getInstance().getCommendNumPoint(null, uid,delete,object : ResultDataCallback<ApiResponse<Int>> {
                override fun callback(data: ApiResponse<Int>) {
                    // The delete flag is only passed through, and whatever it changes happens
                    // inside GameApiManager.
                    continuation.resume(Result.success(data))
                }
            }
        )
    }

    /**
     * 加载更多游戏数据
     * @param attr String
     * @param id Int
     * @param from Int
     * @param to Int
     * @return Result<RecommendDataBean.DataDTO>
     */
    suspend fun getMoreGame(
        attr: String, id: Int, from: Int, to: Int
    ): Result<RecommendDataBean.DataDTO> = suspendCancellableCoroutine { continuation ->
        GameApiManager.getInstance().getMoreGame(
            null, attr, id, from, to,
            object : ResultDataCallback<RecommendDataBean.DataDTO> {
                override fun callback(data: RecommendDataBean.DataDTO) {
                    // Resolves to a single DataDTO rather than a list, built for the given attr,
                    // id and from..to range.
                    continuation.resume(Result.success(data))
                }
            }
        )
    }


    /**
     * Makes the same call as getRecommendData, except the third argument is "GAME_CENTER" instead
     * of "LD_ZS", so both methods return lists of RecommendDataBean.DataDTO.
     */
    suspend fun getLegendData(page:String): Result<List<RecommendDataBean.DataDTO>> = suspendCancellableCoroutine { continuation ->
        GameApiManager.getInstance().getNewRecommendData(null, page,"GAME_CENTER",
            object : ResultDataCallback<List<RecommendDataBean.DataDTO>> {
                override fun callback(data: List<RecommendDataBean.DataDTO>) {
                    continuation.resume(Result.success(data))
                }
            }
        )
    }

    /**
     * 根据id获取分类详情
     * @param menuid Int
     * @param from Int
     * @param to Int
     * @return Result<CategoryGameBean>
     */
    suspend fun getCategoryGameData(menuid: Int, from: Int, to: Int):Result<CategoryGameBean> = suspendCancellableCoroutine { continuation ->
        GameApiManager.getInstance().getCategoryGameData(null,menuid, from, to,
            object : ResultDataCallback<CategoryGameBean> {
                override fun callback(data: CategoryGameBean) {
                    // menuid, from and to are forwarded in that order, after the leading null
                    // argument.
                    continuation.resume(Result.success(data))
                }
            })
    }
}
