/*
 * Suspending request for transfer history through the home API.
 */
package com.ld.yunphone.model

import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel
import com.ld.yunphone.bean.TransferHistoryBean

class TransferHistoryModel: BaseHomeModel() {

    suspend fun transferHistory(map: Map<String, String>): ApiResponse<TransferHistoryBean> = executeHttp {
        // Forwards the caller's map unchanged, plus a literal true.
        api().transferHistory(map, true)
    }
}
