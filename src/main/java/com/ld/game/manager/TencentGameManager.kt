/*
 * Caches package-name prefixes fetched from a game service and reports whether a string contains
 * any of them; container answers from the cache, or first triggers request when the cache is
 * empty.
 */
package com.ld.game.manager

import com.brinonex.ld.net.ext.request
import com.brinonex.ld.net.ext.responseOrNull
import com.ld.game.network.GameApiManager2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object TencentGameManager {

    const val DOWNLOAD_URL = "https://game-service.ldmnq.com/third-game-download/"

    // 腾讯游戏包名前缀
    private var mData: List<String>? = null

    /**
     * isLong picks gameApiService over gameApiService2; the callback also runs on errors, so
     * callers hear back even when the fetch fails.
     */
    fun request(isLong: Boolean = true, m: (() -> Unit)? = null) {
        GlobalScope.launch {
            if (isLong) {
                responseOrNull(GameApiManager2.gameApiService.getThirdGameInfo()).onEach { bean ->
                    mData = bean?.tencentGamePackageNamePrefix
                    m?.invoke()
                }.catch {
                    m?.invoke()
                }.request(this)
            } else {
                responseOrNull(GameApiManager2.gameApiService2.getThirdGameInfo()).onEach { bean ->
                    mData = bean?.tencentGamePackageNamePrefix
                    m?.invoke()
                }.catch {
                    m?.invoke()
                }.request(this)
            }
        }
    }

    fun container(str: String, m: ((Boolean) -> Unit)? = null) {
        if (mData == null || mData?.isEmpty() == true) {
            request(false) {
                // If the fetch left the list null or empty, the answer is false.
                m?.invoke(mData?.any { str.contains(it) } == true)
            }
        } else {
            m?.invoke(mData!!.any { str.contains(it) })
        }
    }

    const val TAG = "TencentGameManager"
}
