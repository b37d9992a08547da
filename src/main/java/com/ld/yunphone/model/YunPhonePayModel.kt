/*
 * Fetches cloud phone price lists and places purchase orders as suspend calls, each one running
 * its api request inside executeHttp.
 */
package com.ld.yunphone.model

import com.ld.yunphone.base.BaseHomeModel
import com.ld.sdk.account.api.DeviceInfo

class YunPhonePayModel : BaseHomeModel() {

    /** group 1 the plans, 2 their quantity tiers (batch prices); autoRenew 1 takes the auto-renew plans in. */
    suspend fun getYunPhonePrices(
        uid: String?,
        priceType: Int,
        cardType: Int,
        payType: Int,
        group: Int,
        autoRenew: Int
    ) = executeHttp {
        // Device id and type are read afresh on each call and sent as strings along with the price
        // filters.
        val deviceId = DeviceInfo.getDeviceId().toString()
        val deviceType = DeviceInfo.getDeviceType().toString()
        api.getYunPhonePriceList(uid, priceType, cardType, payType, group, autoRenew, deviceId, deviceType)
    }

    /**
     * All four arguments go unchanged to api.getPhoneBuy, with no checks made here.
     */
    suspend fun getPhoneBuy(uid: String?, token: String?, priceId: Int, num: Int) =
        executeHttp { api.getPhoneBuy(uid, token, priceId, num) }

}
