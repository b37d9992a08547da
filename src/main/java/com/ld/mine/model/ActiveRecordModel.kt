/*
 * Fetches activation records with a request body built by the caller, run through executeHttp with
 * false passed.
 */
package com.ld.mine.model

import com.ld.mine.bean.ActiveRecordBean
import com.ld.mine.model.base.BaseMineModel
import com.ld.network.entity.ApiResponse
import okhttp3.RequestBody

class ActiveRecordModel : BaseMineModel() {
    suspend fun getActiveRecords(
        requestBody: RequestBody
    ): ApiResponse<ActiveRecordBean?> = executeHttp(false) {
        mineApi().getActiveRecords(requestBody)
    }
}
