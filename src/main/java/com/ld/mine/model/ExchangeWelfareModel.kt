/*
 * Redeems a code through the exchange API, returning a -1 bean that carries the exception message
 * when the call throws.
 */
package com.ld.mine.model

import com.ld.mine.bean.ExchangeWelfareBean
import com.ld.mine.model.base.BaseMineModel

class ExchangeWelfareModel : BaseMineModel() {

    suspend fun exchangeWelfare(
        redemptionCode: String?,
        uid: String?,
        timestamp: String?,
        sign: String?,
    ): ExchangeWelfareBean {

        runCatching {
            // Base URL is read from the ld.baseUrl property on each call; an override needs a
            // trailing slash.
            api().exchangeWelfare(
                System.getProperty("ld.baseUrl", "https://activity.vendor.example/") + "api/external/exchange/coupon",
                redemptionCode,
                uid,
                timestamp,
                sign
            )
        }.onSuccess {
            return it
        }.onFailure {
            return ExchangeWelfareBean(-1, it.message)
        }
        return ExchangeWelfareBean(-1, "出错啦")
    }

}
