/*
 * Lets a recommendation request start before its consumer is ready: whichever comes second, the
 * network callback or getResult, delivers the data and then resets both flags. A consumer
 * registered first is held and called from the callback. A response that arrives first is cached
 * until getResult takes and clears it.
 */
package com.ld.game.fragment.data

import com.ld.game.entry.RecommendDataBean
import com.ld.game.network.GameApiManager

object RecommendDataManager {
    private var getResult = false
    private var haveCallback = false
    /**
     * Only one consumer is held, so a second getResult before the response replaces the first.
     */
    private var pendingConsumer: ((List<RecommendDataBean.DataDTO>?) -> Unit)? = null

    private var data: List<RecommendDataBean.DataDTO>? = null

    fun requestRecommendData(){
        GameApiManager.getInstance().getNewRecommendData(null, "LD_ZS_INDEX", "LD_ZS") {
            haveCallback = true
            if (!getResult) {
                data = it
            } else {
                pendingConsumer?.invoke(it)
                pendingConsumer = null
                getResult = false
                haveCallback = false
            }
        }
    }

    fun getResult(method: (List<RecommendDataBean.DataDTO>?) -> Unit) {
        getResult = true
        if (haveCallback) {
            method.invoke(data)
            data = null
            haveCallback = false
            getResult = false
        } else {
            pendingConsumer = method
        }
    }

    const val TAG = "RecommendDataManager"
}
