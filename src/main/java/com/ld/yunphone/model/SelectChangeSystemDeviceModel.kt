/*
 * Forwards a caller-built request body to apiService.requestYunPhoneList through the inherited
 * executeHttp helper.
 */
package com.ld.yunphone.model

import com.ld.lib_common.bean.PhoneRsp
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel
import okhttp3.RequestBody

class SelectChangeSystemDeviceModel : BaseHomeModel() {
    /**
    @param body 请求体
     */
    suspend fun requestYunPhoneList(body: RequestBody?): ApiResponse<PhoneRsp?> {
        // Passes isShowToast as false, and the nullable body goes to the service unchanged.
        return executeHttp(isShowToast = false) {
            apiService.requestYunPhoneList(body)
        }
    }
}
