/*
 * Redeems a code for a coupon through a fixed activity endpoint and turns any thrown error into a
 * result bean, so callers get an ExchangeWelfareBean rather than an exception.
 */
package com.ld.yunphone.model

import com.ld.yunphone.base.BaseHomeModel
import com.ld.yunphone.bean.ExchangeWelfareBean

class ExchangeWelfareModel : BaseHomeModel() {
    suspend fun exchangeWelfare(
        redemptionCode: String?,
        uid: String?,
        timestamp: String?,
        sign: String?
    ): ExchangeWelfareBean {
        val result = runCatching {
            api.exchangeCoupon("https://activity.company.example/api/external/exchange/coupon",redemptionCode, uid, timestamp, sign)
        }
        if (result.isSuccess) {
            return result.getOrThrow()
        }
        // Failures are reported as a bean with code -1 instead of being thrown
        val error = result.exceptionOrNull() ?: return ExchangeWelfareBean(-1, "出错啦")
        // The exception's message becomes the bean's text, so that text may be null.
        return ExchangeWelfareBean(-1, error.message)
    }


}
