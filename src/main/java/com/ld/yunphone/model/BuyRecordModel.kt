/*
 * Each suspend function here hands its arguments unchanged to one api call run inside the
 * inherited executeHttp, and returns the ApiResponse it gets back.
 */
package com.ld.yunphone.model

import com.ld.lib_common.bean.RechargeRsp
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel

class BuyRecordModel : BaseHomeModel() {


    /**
     * 消费记录
     */
    suspend fun getConsumeRecords(
        uid: String?,
        token: String?,
        page: Int,
        size: Int
    ): ApiResponse<RechargeRsp?> {
        return executeHttp {
            // The page and size values are passed on as given, with no range check here.
            api.getConsumeRecords(uid, token, page, size)
        }
    }

    /**
     * 取消支付订单
     */
    suspend fun cancelPayOrder(
        uid: String?,
        token: String?,
        id: String
    ): ApiResponse<Any> {
        return executeHttp {
            api.cancelPayOrder(uid, token, id)
        }
    }
}
