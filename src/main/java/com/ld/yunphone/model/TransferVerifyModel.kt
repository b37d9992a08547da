/*
 * Looks up a transfer verification task's status by id via the home API.
 */
package com.ld.yunphone.model

import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel
import com.ld.yunphone.bean.TransferVerifyStatusInfo

class TransferVerifyModel : BaseHomeModel() {

    /**
     * Nullable body: callers must handle a missing status.
     */
    suspend fun getTransferVerifyStatus(verifyTaskId: String): ApiResponse<TransferVerifyStatusInfo?> = executeHttp(false) {
        api().getTransferVerifyStatus(verifyTaskId)
    }
}
