/*
 * Sends a device-lending request to the home API and returns the authorization result, which may
 * be null.
 */
package com.ld.yunphone.model

import com.ld.lib_common.bean.AuthorizeResult
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel

class YunPhoneAuthorizeModel : BaseHomeModel() {

    /**
     * 出租设备
     */
    suspend fun lendDevice(
        uid: String?,
        token: String?,
        deviceIds: String,
        borrower: String,
        hours: String,
        canReplace: Int,
        canReset: Int
    ): ApiResponse<AuthorizeResult?> = executeHttp(false) {
        // All seven arguments, including the nullable uid and token, are forwarded unchanged in
        // declaration order.
        api().lendDevice(uid, token, deviceIds, borrower, hours, canReplace, canReset)
    }
}
