/*
 * Wraps two home API calls, a price lookup and a device renewal, in executeHttp, so each suspends
 * and returns an ApiResponse.
 */
package com.ld.yunphone.model

import com.ld.lib_common.bean.YunPhonePayBean
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel
import device.DeviceInfo

class MealModel : BaseHomeModel() {
    suspend fun getYunPP(
        uid: String?, priceType: Int, cardType: Int, payType: Int
    ): ApiResponse<List<YunPhonePriceBean>> {
        return executeHttp {
            // The client type and version come from DeviceInfo and are sent as strings alongside
            // the caller's filters.
            api.getYunPrices(
                uid,
                priceType,
                cardType,
                payType,
                DeviceInfo.getClientType().toString(),
                DeviceInfo.getClientVersion().toString()
            )
        }
    }

    suspend fun renewDevices(
        uid: String,
        token: String,
        priceId: String?,
        deviceIds: String
    ): ApiResponse<YunPhonePayBean> {
        // Unlike getYunPP, this passes false to executeHttp; what that flag changes is decided
        // inside executeHttp.
        return executeHttp(false) {
            api.renewDevices(uid, token, priceId, deviceIds)
        }
    }
}
