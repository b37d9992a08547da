package com.ld.yunphone.model

import com.ld.yunphone.base.BaseHomeModel

class YunPhonePayModel : BaseHomeModel() {

    suspend fun getYunPP(
        uid: String?,
        priceType: Int,
        cardType: Int,
        payType: Int
    ) = executeHttp {
        api.getYunPP(uid, priceType, cardType, payType, null, null, null)
    }

    suspend fun getPhoneBuy(uid: String?, token: String?, priceId: Int, num: Int) =
        executeHttp { api.getPhoneBuy(uid, token, priceId, num) }

}
