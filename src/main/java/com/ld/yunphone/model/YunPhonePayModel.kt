package com.ld.yunphone.model

import com.ld.yunphone.base.BaseHomeModel
import o6.DeviceInfo

class YunPhonePayModel : BaseHomeModel() {

    suspend fun getYunPP(
        uid: String?,
        priceType: Int,
        cardType: Int,
        payType: Int
    ) = executeHttp {
        // Read inside executeHttp, so each price request sends the device id and type current at
        // that moment, converted to strings.
        val deviceId = DeviceInfo.getDeviceId().toString()
        val deviceType = DeviceInfo.getDeviceType().toString()
        api.getYunPhonePriceList(uid, priceType, cardType, payType, deviceId, deviceType)
    }

    suspend fun getPhoneBuy(uid: String?, token: String?, priceId: Int, num: Int) =
        executeHttp { api.getPhoneBuy(uid, token, priceId, num) }

}
