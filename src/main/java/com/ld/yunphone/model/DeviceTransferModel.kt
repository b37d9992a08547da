/*
 * Sends two requests through the inherited dataCloneApi, each wrapped in executeHttp(false) so
 * callers get an ApiResponse: a device transfer to a buyer, and global data for the signed-in
 * user.
 */
package com.ld.yunphone.model

import app.account.UserManager
import com.google.gson.JsonElement
import com.ld.lib_common.bean.GlobalData
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel

class DeviceTransferModel : BaseHomeModel() {
    suspend fun transferDevice(
        uid: String?,
        token: String?,
        deviceIds: String,
        buyer: String,
        pwd2nd: String
    ): ApiResponse<JsonElement?> {
        return executeHttp(false) {
            dataCloneApi.transferDevice(uid, token, deviceIds, buyer, pwd2nd, 2)
        }
    }

    suspend fun getGlobalData(): ApiResponse<GlobalData?> {
        return executeHttp(false) {
            // The user id comes from UserManager when the call runs, not from a parameter.
            dataCloneApi.getGlobalData("CPH", UserManager.getInstance().getUserId())
        }
    }
}
